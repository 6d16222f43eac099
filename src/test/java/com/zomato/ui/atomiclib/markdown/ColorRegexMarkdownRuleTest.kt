/*
 * Checks the colour markup handled by MarkdownParser. {colour|text} becomes a ForegroundColorSpan
 * and ==colour|text== becomes a BackgroundColorSpan, each with the markers removed. A colour may
 * be a hex value, which works even without a context, or a name like red-500 that resolves through
 * the theme attribute color_base_red_500. As with bold, only parser version 3 handles a marked run
 * containing a line break.
 */
package com.zomato.ui.atomiclib.markdown

import android.content.Context
import android.graphics.Color
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import com.zomato.ui.atomiclib.R
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ColorRegexMarkdownRuleTest {

    /**
     * Reads a theme attribute as a colour and recycles the TypedArray after the single read.
     */
    private fun Context.attrColor(attr: Int) = obtainStyledAttributes(intArrayOf(attr)).run { getColor(0, 0).also { recycle() } }

    @Test
    fun colourMarkersBecomeColourSpans() {
        TestHost.start()
        val ctx = TestHost.context()
        // With the markers removed from a red b hi c, red spans 2 to 5 and hi spans 8 to 10.
        val out = MarkdownParser.parse("a {#FF0000|red} b ==#00FF00|hi== c", false, ctx) as Spanned
        assertEquals("a red b hi c", out.toString())
        val fg = out.getSpans(0, out.length, ForegroundColorSpan::class.java).single()
        assertEquals(Color.RED, fg.foregroundColor)
        assertEquals(2 to 5, out.getSpanStart(fg) to out.getSpanEnd(fg))
        val bg = out.getSpans(0, out.length, BackgroundColorSpan::class.java).single()
        assertEquals(Color.GREEN, bg.backgroundColor)
        assertEquals(8 to 10, out.getSpanStart(bg) to out.getSpanEnd(bg))
    }

    @Test
    fun namedColoursAndLineBreaks() {
        TestHost.start()
        val ctx = TestHost.context()
        val red500 = ctx.attrColor(R.attr.color_base_red_500)
        // The name red-500 resolves to the same colour as the theme attribute read above.
        val named = MarkdownParser.parse("{red-500|x}", false, ctx) as Spanned
        assertEquals(red500, named.getSpans(0, 1, ForegroundColorSpan::class.java).single().foregroundColor)
        // Parsing without a context still handles hex colours.
        val noContext = MarkdownParser.parse("{#0000FF|x}") as Spanned
        assertEquals(Color.BLUE, noContext.getSpans(0, 1, ForegroundColorSpan::class.java).single().foregroundColor)
        // The default parse leaves a colour marker with a newline as literal text, while parseData
        // with version 3 applies it.
        assertEquals("{#FF0000|a\nb}", MarkdownParser.parse("{#FF0000|a\nb}", false, ctx).toString())
        assertEquals("a\nb", MarkdownParser.parseData("{#FF0000|a\nb}", false, ctx, MarkdownParser.PARSER_VERSION_3, null).toString())
    }
}
