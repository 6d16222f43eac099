/*
 * Robolectric tests for StaticTextView fed with ZTextData. They check text, size, colour, letter
 * spacing, content description and line count. They also check the visibility rules for missing or
 * empty text, the two ways of showing a start icon, and markdown parsing whose link clicks reach
 * the test bridge as deeplinks.
 */
package com.zomato.ui.atomiclib.atom.staticviews

import android.graphics.Typeface
import android.text.Spanned
import android.text.TextPaint
import android.text.style.StyleSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.atom.staticviews.textlayoutbuilder.TextLayoutBuilder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.markdown.LinkSpan
import com.zomato.ui.atomiclib.utils.TypefaceSpan
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StaticTextViewTest {

    /**
     * Parses with TestHost's Gson so keys such as letter_spacing and is_markdown reach TextData.
     */
    private fun text(json: String) = TestHost.gson().fromJson(json, TextData::class.java)

    /**
     * Uses reflection to read the private paint of TextLayoutBuilder, which holds the applied
     * letter spacing.
     */
    private fun StaticTextView.paint() =
        TextLayoutBuilder::class.java.getDeclaredField("paint").apply { isAccessible = true }.get(layoutBuilder) as TextPaint

    @Test
    fun textDataSetsTextSizeColourAndSpacing() {
        TestHost.start()
        val ctx = TestHost.context()
        val view = StaticTextView(ctx)
        // Type 23 is expected to give the sushi_textsize_300 dimension, and letter_spacing 2 a
        // paint letter spacing of 0.2.
        view.setTextData(ZTextData.create(23, text("""{"text":"hi","letter_spacing":2}"""), colorRes = R.color.sushi_grey_700))
        assertEquals("hi", view.getText().toString())
        assertEquals(View.VISIBLE, view.visibility)
        assertEquals(ctx.resources.getDimensionPixelOffset(R.dimen.sushi_textsize_300).toFloat(), view.getTextSize(), 0f)
        assertEquals(ContextCompat.getColor(ctx, R.color.sushi_grey_700), view.getTextColor())
        assertEquals(0.2f, view.paint().letterSpacing, 1e-6f)
        assertEquals("hi", view.contentDescription.toString())
        // The view is measured first so that getLineCount has a layout to count.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        assertEquals(1, view.getLineCount())
    }

    @Test
    fun missingTextHidesTheView() {
        TestHost.start()
        val view = StaticTextView(TestHost.context())
        // Null data hides the view with GONE by default, and nullVisibility can choose INVISIBLE.
        view.setTextData(null)
        assertEquals(View.GONE, view.visibility)
        view.setTextData(null, nullVisibility = View.INVISIBLE)
        assertEquals(View.INVISIBLE, view.visibility)
        // Empty text also hides the view, but minLines = 2 keeps it visible.
        view.setTextData(ZTextData.create(23, text = ""))
        assertEquals(View.GONE, view.visibility)
        view.setTextData(ZTextData.create(23, text = ""), minLines = 2)
        assertEquals(View.VISIBLE, view.visibility)
    }

    @Test
    fun iconsShowInlineOrAsDrawables() {
        TestHost.start()
        val ctx = TestHost.context()
        val data = ZTextData.create(23, text = "hi", iconStart = "\ue900", iconStartColorRes = R.color.sushi_white)
        // With setupContinuousIcon, the icon glyph is put inline before a space, and a
        // TypefaceSpan at index 0 carries the icon colour.
        val inline = StaticTextView(ctx).apply { setTextData(data, setupContinuousIcon = true) }
        val shown = inline.getText() as Spanned
        assertEquals("\ue900 hi", shown.toString())
        assertEquals(ContextCompat.getColor(ctx, R.color.sushi_white), shown.getSpans(0, 1, TypefaceSpan::class.java).single().color)

        val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        // Without it, the glyph is not in the text, but the measured width grows, so the icon is
        // drawn as a drawable.
        val withDrawable = StaticTextView(ctx).apply { setTextData(data); measure(unspecified, unspecified) }
        val plain = StaticTextView(ctx).apply { setTextData(ZTextData.create(23, text = "hi")); measure(unspecified, unspecified) }
        assertEquals("hi", withDrawable.getText().toString())
        assertTrue(withDrawable.measuredWidth > plain.measuredWidth)
    }

    @Test
    fun markdownTextIsParsedWithClickableLinks() {
        // start() returns the bridge, which records the deeplinks that link clicks send to it.
        val bridge = TestHost.start()
        val ctx = TestHost.context()
        val view = StaticTextView(ctx)
        // is_markdown 1 turns **b** into bold "b" at index 2 and [c](d) into a LinkSpan on "c" at
        // index 4, giving "a b c".
        view.setTextData(ZTextData.create(23, text("""{"text":"a **b** [c](d)","is_markdown":1,"is_clickable":true}""")))
        val shown = view.getText() as Spanned
        assertEquals("a b c", shown.toString())
        assertEquals(Typeface.BOLD, shown.getSpans(2, 3, StyleSpan::class.java).single().style)
        shown.getSpans(4, 5, LinkSpan::class.java).single().onClick(view)
        assertEquals(listOf("d"), bridge.deeplinks)
    }
}
