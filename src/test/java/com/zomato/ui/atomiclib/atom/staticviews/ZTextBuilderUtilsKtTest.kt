/*
 * Tests for the StaticTextView max-lines helper and for two free functions. resolveTextAlignment
 * maps alignment names to Layout.Alignment, and regexValidation checks text against an optional
 * pattern.
 */
package com.zomato.ui.atomiclib.atom.staticviews

import android.text.Layout
import android.text.SpannableStringBuilder
import android.view.View
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZTextBuilderUtilsKtTest {

    /**
     * Measures at an exact width with unbounded height, then returns the line count of that
     * layout.
     */
    private fun StaticTextView.linesAt(width: Int): Int {
        measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        return getLineCount()
    }

    @Test
    fun maxLinesFromDataOrAttribute() {
        TestHost.start()
        val view = StaticTextView(TestHost.context())
        view.setText("a\nb\nc\nd")
        // A maximum of 2 caps the four lines at 2, and 0 removes the cap so all 4 show.
        view.setMaxLinesAndEllipsize(2)
        assertEquals(2, view.linesAt(100))
        view.setMaxLinesAndEllipsize(0)
        assertEquals(4, view.linesAt(100))
    }

    @Test
    fun alignmentNames() {
        assertEquals(Layout.Alignment.ALIGN_CENTER, resolveTextAlignment("center"))
        assertEquals(Layout.Alignment.ALIGN_OPPOSITE, resolveTextAlignment("opposite"))
        // A null name falls back to ALIGN_NORMAL.
        assertEquals(Layout.Alignment.ALIGN_NORMAL, resolveTextAlignment(null))
    }

    @Test
    fun regexValidationNeedsNonBlankMatchingText() {
        // The whole text must match, so "12a" fails; blank text fails; a null pattern accepts any
        // non-blank text; null text passes.
        assertTrue(regexValidation("[0-9]+", SpannableStringBuilder("12")))
        assertFalse(regexValidation("[0-9]+", SpannableStringBuilder("12a")))
        assertFalse(regexValidation("[0-9]+", SpannableStringBuilder("  ")))
        assertFalse(regexValidation(null, SpannableStringBuilder("")))
        assertTrue(regexValidation(null, SpannableStringBuilder("abc")))
        assertTrue(regexValidation("[0-9]+", null))
    }
}
