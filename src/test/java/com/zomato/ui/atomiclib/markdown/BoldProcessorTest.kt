/*
 * Checks bold markup in the markdown pipeline. BoldProcessor turns a <b|text> marker into its
 * inner text carrying a bold StyleSpan. MarkdownParser.parse with a context maps a sized style
 * such as bold-300 to an AbsoluteSizeSpan of the matching dimension plus a TextAppearanceSpan.
 * Parser versions differ in whether the marked text may cross a line break.
 */
package com.zomato.ui.atomiclib.markdown

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.text.style.TextAppearanceSpan
import com.zomato.ui.atomiclib.R
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BoldProcessorTest {

    @Test
    fun styleMarkerBecomesBoldText() {
        TestHost.start()
        // The marker is removed, and the bold span covers 50% off, from index 4 to 11 of the
        // output, since Get plus a space is 4 characters.
        val out = BoldProcessor(MarkdownParser.PARSER_VERSION_1).transform(SpannableStringBuilder("Get <b|50% off> now"))
        assertEquals("Get 50% off now", out.toString())
        val bold = out.getSpans(0, out.length, StyleSpan::class.java).single()
        assertEquals(Typeface.BOLD, bold.style)
        assertEquals(4 to 11, out.getSpanStart(bold) to out.getSpanEnd(bold))
        // only version 3 lets the text run over a line break
        assertEquals("<b|x\ny>", BoldProcessor(MarkdownParser.PARSER_VERSION_1).transform(SpannableStringBuilder("<b|x\ny>")).toString())
        assertEquals("x\ny", BoldProcessor(MarkdownParser.PARSER_VERSION_3).transform(SpannableStringBuilder("<b|x\ny>")).toString())
    }

    @Test
    fun withContextTheStyleSetsSizeAndWeight() {
        TestHost.start()
        val ctx = TestHost.context()
        // Passing a context lets the style name resolve to a dimension and a text appearance.
        val out = MarkdownParser.parse("Get <bold-300|big> now", false, ctx) as Spanned
        assertEquals("Get big now", out.toString())
        val size = out.getSpans(0, out.length, AbsoluteSizeSpan::class.java).single()
        // The size comes from sushi_textsize_300 through the context and covers big, at 4 to 7.
        assertEquals(ctx.resources.getDimensionPixelSize(R.dimen.sushi_textsize_300), size.size)
        assertEquals(4 to 7, out.getSpanStart(size) to out.getSpanEnd(size))
        assertEquals(1, out.getSpans(4, 7, TextAppearanceSpan::class.java).size)
    }
}
