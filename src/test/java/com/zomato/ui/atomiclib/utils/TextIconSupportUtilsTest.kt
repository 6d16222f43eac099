/*
 * Tests TextIconSupportUtils.getTextForTV, which replaces each "$" marker in turn with the next
 * icon string. Each icon is wrapped in a TypefaceSpan using its own colour and size, or the given
 * defaults when the arrays are shorter. When icons are missing or fewer markers exist than icons,
 * the input comes back unchanged.
 */
package com.zomato.ui.atomiclib.utils

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TextIconSupportUtilsTest {

    @Test
    fun markersBecomeStyledIcons() {
        TestHost.start()
        val ctx = TestHost.context()
        // The underline on "Go" checks that existing spans survive the replacement.
        val source = SpannableString("Go $ now $").apply { setSpan(UnderlineSpan(), 0, 2, 0) }
        val out = TextIconSupportUtils.getTextForTV(ctx, source, arrayOf("ab", "c"), intArrayOf(Color.RED), floatArrayOf(20f),
            false, 10f, Color.BLUE) as Spanned
        assertEquals("Go ab now c", out.toString())
        val icons = out.getSpans(0, out.length, TypefaceSpan::class.java).sortedBy { out.getSpanStart(it) }
        // In "Go ab now c", "ab" lands at 3..5 and "c" at 10..11.
        assertEquals(listOf(3 to 5, 10 to 11), icons.map { out.getSpanStart(it) to out.getSpanEnd(it) })
        // The second icon is past the one-entry colour and size arrays, so it takes the defaults
        // BLUE and 10.
        assertEquals(listOf(Color.RED, Color.BLUE), icons.map { it.color })
        assertEquals(listOf(20f, 10f), icons.map { it.textSize })
        assertNotNull(icons[0].typeface)
        val underline = out.getSpans(0, out.length, UnderlineSpan::class.java).single()
        assertEquals(0 to 2, out.getSpanStart(underline) to out.getSpanEnd(underline))
        // With the flag true, the whole result is upper-cased, the icon included.
        assertEquals("GO X", TextIconSupportUtils.getTextForTV(ctx, "go $", arrayOf("x"), null, null, true, 10f, 0).toString())
    }

    @Test
    fun textStaysWithoutIconsOrEnoughMarkers() {
        TestHost.start()
        val ctx = TestHost.context()
        val text = "Go $"
        assertSame(text, TextIconSupportUtils.getTextForTV(ctx, text, null, null, null, false, 10f, 0))
        // Two icons but only one marker, so the same text instance is returned.
        assertSame(text, TextIconSupportUtils.getTextForTV(ctx, text, arrayOf("a", "b"), null, null, false, 10f, 0))
        assertSame("", TextIconSupportUtils.getTextForTV(ctx, "", arrayOf("a"), null, null, false, 10f, 0))
    }
}
