/*
 * Tests ZSnippetHeaderType4V2 through its renderer and also as a bare view. With title and
 * subtitle data, the subtitle's suffix button text is appended after the subtitle. Separators
 * follow the hide flags and take separator_color, and border_color produces a background. Header
 * clicks report the bound data, while the suffix span reports the subtitle TextData. A header with
 * separators off and no border has no background, and a null bind keeps its text.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import android.graphics.drawable.ColorDrawable
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import com.zomato.ui.lib.utils.rv.viewrenderer.ZSnippetHeaderType4V2ViewRenderer
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZSnippetHeaderType4V2Test {

    private fun parse(json: String) = TestHost.gson().fromJson(json, SnippetHeaderType4DataV2::class.java)

    @Test
    fun headerShowsTextsSeparatorsAndReportsClicks() {
        TestHost.start()
        val events = mutableListOf<Any?>()
        // Both callbacks write to one list, so the order of the two kinds of report can be
        // checked.
        val vr = ZSnippetHeaderType4V2ViewRenderer(interaction = object : ZSnippetHeaderType4V2.ZSnippetHeaderType4V2Interaction {
            override fun onHeaderType4Clicked(currentData: SnippetHeaderType4DataV2?) { events += currentData }
            override fun onSuffixButtonClicked(textData: TextData?) { events += textData }
        })
        val holder = vr.createViewHolder(FrameLayout(TestHost.context()))
        val data = parse("""{"id":"h","title":{"text":"Top picks"},"subtitle1":{"text":"For you","suffix_button":{"text":"See all"}},
            "should_hide_left_separator":true,"separator_color":{"type":"red","tint":"500"},"border_color":{"type":"grey","tint":"200"}}""")
        vr.bindView(data, holder)
        val header = holder.itemView as ZSnippetHeaderType4V2

        assertEquals("Top picks", header.title.text.toString())
        // The suffix text follows the subtitle after one space: "For you" plus "See all".
        assertEquals("For you See all", header.subtitle.text.toString())
        assertEquals(View.GONE, header.leftImage.visibility)
        assertEquals(View.GONE, header.rightImage.visibility)
        assertEquals(View.GONE, header.leftSeparator.visibility)
        assertEquals(View.VISIBLE, header.rightSeparator.visibility)
        // The right separator's ColorDrawable holds the colour that getColorFromData resolves from
        // separator_color.
        assertEquals(header.context.getColorFromData(data.separatorColor), (header.rightSeparator.background as ColorDrawable).color)
        // border_color gives a non-null background, in contrast to the null background when no
        // border is set.
        assertNotNull(header.background)

        header.performClick()
        assertSame(data, events.single())
        (header.subtitle.text as Spanned).getSpans(0, header.subtitle.text.length, ClickableSpan::class.java).single().onClick(header.subtitle)
        assertSame(data.subtitle, events.last())
    }

    @Test
    fun hiddenSeparatorsNoBorderAndNullData() {
        TestHost.start()
        // Built without a renderer, so inflate is called before setData.
        val header = ZSnippetHeaderType4V2(TestHost.context()).apply { inflate() }
        header.setData(parse("""{"title":{"text":"Plain"},"should_show_separator":false}"""))
        assertEquals(View.GONE, header.leftSeparator.visibility)
        assertEquals(View.GONE, header.rightSeparator.visibility)
        assertEquals(View.GONE, header.subtitle.visibility)
        // No border colour leaves the header with no background at all.
        assertNull(header.background)
        // The test passes only if a click with no interaction does not throw.
        header.performClick()

        header.setData(null)
        // A null bind keeps the title from the earlier data.
        assertEquals("Plain", header.title.text.toString())
    }
}
