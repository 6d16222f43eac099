/*
 * Tests the SpannableStringBuilder helpers and builders that apply colour, font size, markdown
 * bold and click handling. attrColor reads a theme colour. colour() and size() return the one span
 * of their type, and single fails if there are none or several, so each assertion also proves
 * exactly one span was added. The tests cover which colour and size source wins, and how TextData,
 * ZTextData and ButtonData turn into styled text.
 */
package com.zomato.ui.atomiclib.utils

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SpannableUtilsKtTest {

    /**
     * Reads the first attribute's colour, falling back to 0, and recycles the TypedArray.
     */
    private fun Context.attrColor(attr: Int) = obtainStyledAttributes(intArrayOf(attr)).run { getColor(0, 0).also { recycle() } }

    private fun Spanned.colour() = getSpans(0, length, ForegroundColorSpan::class.java).single().foregroundColor

    private fun Spanned.size() = getSpans(0, length, AbsoluteSizeSpan::class.java).single().size

    @Test
    fun setColorCoversTheWholeBuilder() {
        TestHost.start()
        val ctx = TestHost.context()
        val sb = SpannableStringBuilder("abc").apply { setColor(ctx, color = Color.RED) }
        val span = sb.getSpans(0, 3, ForegroundColorSpan::class.java).single()
        assertEquals(Color.RED, span.foregroundColor)
        assertEquals(0 to 3, sb.getSpanStart(span) to sb.getSpanEnd(span))
        // The colour span spans the whole builder, 0..3, with SPAN_EXCLUSIVE_EXCLUSIVE so it does
        // not grow over text inserted at its edges.
        assertEquals(Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, sb.getSpanFlags(span))
        val blue = ColorData(hex = "#0000FF")
        // An explicit colour wins over ColorData.
        assertEquals(Color.RED, SpannableStringBuilder("a").apply { setColor(ctx, blue, Color.RED) }.colour())
        // Without an explicit colour, the ColorData hex is used.
        assertEquals(Color.BLUE, SpannableStringBuilder("a").apply { setColor(ctx, blue) }.colour())
        // With neither given, the theme's color_text_secondary is used.
        assertEquals(ctx.attrColor(R.attr.color_text_secondary), SpannableStringBuilder("a").apply { setColor(ctx) }.colour())
        (null as SpannableStringBuilder?).setColor(ctx, color = Color.RED)
    }

    @Test
    fun setFontSizesFromFontBeforeType() {
        TestHost.start()
        val ctx = TestHost.context()
        val res = ctx.resources
        val none = SpannableStringBuilder("a").apply { setFont(ctx) }
        // With no size data and no type, no size span is added.
        assertEquals(0, none.getSpans(0, 1, AbsoluteSizeSpan::class.java).size)
        assertEquals(res.getDimensionPixelSize(R.dimen.sushi_textsize_300),
            SpannableStringBuilder("a").apply { setFont(ctx, TextSizeData("bold", "300"), 11) }.size())
        assertEquals(res.getDimensionPixelSize(R.dimen.sushi_textsize_200),
            SpannableStringBuilder("a").apply { setFont(ctx, zTextViewType = 22) }.size())
    }

    @Test
    fun buildersStyleTheirSourceText() {
        TestHost.start()
        val ctx = TestHost.context()
        val data = TestHost.gson().fromJson("""{"text":"a**b**","color":{"hex":"#FF0000"},"font":{"weight":"bold","size":"300"}}""", TextData::class.java)
        val fromData = getSpannableStringBuilder(ctx, data, parseMarkdown = true)
        // The ** markers are removed from the output text.
        assertEquals("ab", fromData.toString())
        // The bold span covers just "b", at 1..2.
        assertEquals(Typeface.BOLD, fromData.getSpans(1, 2, StyleSpan::class.java).single().style)
        assertEquals(Color.RED, fromData.colour())
        assertEquals(ctx.resources.getDimensionPixelSize(R.dimen.sushi_textsize_300), fromData.size())

        val fromZText = getSpannableStringBuilder(ctx, ZTextData.create(22, text = "x", colorRes = R.color.sushi_white))
        assertEquals("x", fromZText.toString())
        assertEquals(ContextCompat.getColor(ctx, R.color.sushi_white), fromZText.colour())

        var clicks = 0
        val button = getSpannableStringBuilder(ctx, ButtonData().apply { text = "Go" }, { clicks++ })
        assertEquals("Go", button.toString())
        button.getSpans(0, 2, ClickableSpan::class.java).single().onClick(View(ctx))
        assertEquals(1, clicks)
        // Without a click callback, no ClickableSpan is added.
        assertTrue(getSpannableStringBuilder(ctx, ButtonData().apply { text = "Go" }).getSpans(0, 2, ClickableSpan::class.java).isEmpty())
    }
}
