/*
 * Checks that MarkdownParser turns [text](target) markup into a LinkSpan over the visible text,
 * and that the span passes its target to the test host's bridge when clicked. TestHost.start
 * returns the bridge that records deeplinks, so each test starts the host before parsing and reads
 * bridge.deeplinks after clicking.
 */
package com.zomato.ui.atomiclib.markdown

import android.text.Spanned
import android.text.TextPaint
import android.view.View
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LinkProcessorTest {

    @Test
    fun linkTextOpensItsTargetOnClick() {
        val bridge = TestHost.start()
        val ctx = TestHost.context()
        val out = MarkdownParser.parse("See [Menu](abc) now", true, ctx) as Spanned
        assertEquals("See Menu now", out.toString())
        val link = out.getSpans(0, out.length, LinkSpan::class.java).single()
        // The brackets and target are removed, so "Menu" sits at 4 to 8 in "See Menu now".
        assertEquals(4 to 8, out.getSpanStart(link) to out.getSpanEnd(link))
        link.onClick(View(ctx))
        assertEquals(listOf("abc"), bridge.deeplinks)
        val paint = TextPaint().apply { isUnderlineText = true }
        link.updateDrawState(paint)
        // The link draws without an underline even when the paint asked for one.
        assertFalse(paint.isUnderlineText)
    }

    @Test
    fun linksNeedLinkifyAndATarget() {
        val bridge = TestHost.start()
        val ctx = TestHost.context()
        // With linkify false, the markup stays as literal text.
        assertEquals("[Menu](abc)", MarkdownParser.parse("[Menu](abc)", false, ctx).toString())
        // Under version 3, link text may span a newline.
        val v3 = MarkdownParser.parseData("[a\nb](x)", true, ctx, MarkdownParser.PARSER_VERSION_3, null) as Spanned
        assertEquals("a\nb", v3.toString())
        v3.getSpans(0, v3.length, LinkSpan::class.java).single().onClick(View(ctx))
        // A span with an empty target records nothing, so "x" is the only target that reaches the
        // bridge.
        LinkSpan("").onClick(View(ctx))
        assertEquals(listOf("x"), bridge.deeplinks)
    }
}
