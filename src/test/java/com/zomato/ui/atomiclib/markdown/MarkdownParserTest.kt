/*
 * Checks how MarkdownParser strips inline markers and replaces them with spans over the remaining
 * text: double asterisks give bold, tildes give strikethrough, underscores give italics and <u>
 * gives a dashed underline. Positions are asserted on the stripped string, so a span's start and
 * end count characters after the markers are gone.
 */
package com.zomato.ui.atomiclib.markdown

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import com.zomato.ui.atomiclib.utils.DashedUnderlineSpan
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MarkdownParserTest {

    /**
     * Lists the start and end of every span of the given type, in the order getSpans returns them.
     */
    private fun Spanned.range(type: Class<*>) = getSpans(0, length, type).map { getSpanStart(it) to getSpanEnd(it) }

    @Test
    fun markersAreStrippedIntoSpans() {
        TestHost.start()
        val bold = MarkdownParser.parse("a**bc**d") as Spanned
        assertEquals("abcd", bold.toString())
        val span = bold.getSpans(0, bold.length, StyleSpan::class.java).single()
        assertEquals(Typeface.BOLD, span.style)
        // In "abcd" the bold covers "bc", from index 1 to 3.
        assertEquals(1 to 3, bold.getSpanStart(span) to bold.getSpanEnd(span))

        // The second <u> closes the underline; in "s i u", s is at 0, i at 2 and u at 4.
        val mixed = MarkdownParser.parse("~~s~~ _i_ <u>u<u>", false, TestHost.context()) as Spanned
        assertEquals("s i u", mixed.toString())
        assertEquals(listOf(0 to 1), mixed.range(StrikethroughSpan::class.java))
        assertEquals(listOf(2 to 3), mixed.range(StyleSpan::class.java))
        assertEquals(Typeface.ITALIC, mixed.getSpans(0, 5, StyleSpan::class.java).single().style)
        assertEquals(listOf(4 to 5), mixed.range(DashedUnderlineSpan::class.java))
    }

    @Test
    fun laterVersionsItaliciseWithTheirOwnTag() {
        TestHost.start()
        val v2 = MarkdownParser.parseData("_a_ <i><i>b<i><i>", false, null, MarkdownParser.PARSER_VERSION_2, null) as Spanned
        // Under version 2 the underscores stay as text and every <i> tag is removed, so b at index
        // 4 is the only italic character.
        assertEquals("_a_ b", v2.toString())
        assertEquals(listOf(4 to 5), v2.range(StyleSpan::class.java))
    }

    @Test
    fun emptyAndUnclosedInput() {
        TestHost.start()
        // Empty input gives empty output.
        assertEquals("", MarkdownParser.parse("").toString())
        // An unclosed marker is still removed but produces no span.
        val open = MarkdownParser.parse("a**b") as Spanned
        assertEquals("ab", open.toString())
        assertEquals(emptyList<Pair<Int, Int>>(), open.range(StyleSpan::class.java))
    }
}
