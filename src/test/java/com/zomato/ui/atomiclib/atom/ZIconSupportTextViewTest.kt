/*
 * Checks that the icon-support text view replaces each $ marker with a stored icon glyph carried
 * by a TypefaceSpan in the given colour. The icons passed to setupIconText stay stored, so later
 * plain text assignments reuse them, including with all caps on. The visibility helpers hide the
 * view when the text is empty.
 */
package com.zomato.ui.atomiclib.atom

import android.graphics.Color
import android.text.Spanned
import android.view.View
import android.widget.TextView
import com.zomato.ui.atomiclib.utils.TypefaceSpan
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZIconSupportTextViewTest {

    /**
     * Returns the start and colour of the one icon span. single() fails the test if there is not
     * exactly one span.
     */
    private fun ZIconSupportTextView.icon() = (text as Spanned).let { t ->
        t.getSpans(0, t.length, TypefaceSpan::class.java).single().let { t.getSpanStart(it) to it.color }
    }

    @Test
    fun markersShowTheStoredIcons() {
        TestHost.start()
        val view = ZIconSupportTextView(TestHost.context())
        view.setupIconText("Go $", arrayOf("\ue900"), intArrayOf(Color.RED))
        assertEquals("Go \ue900", view.text.toString())
        // The span starts where the marker was, at index 3 in "Go $".
        assertEquals(3 to Color.RED, view.icon())
        view.text = "Back $"
        assertEquals("Back \ue900", view.text.toString())
        // A plain text assignment reuses the stored icon, now at index 5.
        assertEquals(5 to Color.RED, view.icon())
        view.setAllCaps(true)
        view.text = "go $"
        // All caps uppercases the words but leaves the glyph unchanged.
        assertEquals("GO \ue900", view.text.toString())
    }

    @Test
    fun visibilityFollowsText() {
        TestHost.start()
        val view = ZIconSupportTextView(TestHost.context())
        view.setTextAndSetVisibility("", TextView.BufferType.NORMAL)
        assertEquals(View.GONE, view.visibility)
        view.setTextAndSetVisibility("a", TextView.BufferType.NORMAL)
        assertEquals(View.VISIBLE, view.visibility)
        // Empty text hides the view even when an icon is supplied.
        view.setUpIconTextAndSetVisibility("", arrayOf("x"))
        assertEquals(View.GONE, view.visibility)
    }
}
