/*
 * Tests ZIconTextSnippetType1 through IconTextViewRendererType1 and as a bare view. The first test
 * checks default colours, maxLines, icon and underline visibility, and minimum height when the
 * JSON sets no styling. The second checks what happens when the icon and subtitle are missing,
 * when the underline is off and when shouldHaveMinHeight is null. It also checks that a null bind
 * keeps the last text.
 */
package com.zomato.ui.lib.organisms.snippets.icontext

import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.snippet.commons.R
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZIconTextSnippetType1Test {

    @Test
    fun showsIconTitleSubtitleWithGreyFallbacks() {
        TestHost.start()
        val vr = IconTextViewRendererType1()
        val holder = vr.createViewHolder(FrameLayout(TestHost.context()))
        val data = TestHost.gson().fromJson(
            """{"left_icon":{"code":"e903"},"title":{"text":"Home"},"subtitle1":{"text":"12 Park Street"}}""",
            ZIconTextSnippetType1Data::class.java)
        vr.bindView(data, holder)
        val view = holder.itemView as ZIconTextSnippetType1
        val ctx = view.context

        assertEquals("Home", view.titleView.text.toString())
        assertEquals("12 Park Street", view.subtitleView.text.toString())
        // With no colours given, the title falls back to sushi_grey_900 and the subtitle to
        // sushi_grey_600.
        assertEquals(ContextCompat.getColor(ctx, R.color.sushi_grey_900), view.titleView.currentTextColor)
        assertEquals(ContextCompat.getColor(ctx, R.color.sushi_grey_600), view.subtitleView.currentTextColor)
        assertEquals(1, view.titleView.maxLines)
        assertEquals(View.VISIBLE, view.leftIconView.visibility)
        // The dashed underline shows when the JSON leaves its flag out.
        assertEquals(View.VISIBLE, view.dashedUnderlineView.visibility)
        // The minimum height is size_52 when the flag is absent from the JSON.
        assertEquals(ctx.resources.getDimensionPixelOffset(R.dimen.size_52), view.minimumHeight)
    }

    @Test
    fun flagsOffMissingIconAndNullData() {
        TestHost.start()
        val view = ZIconTextSnippetType1(TestHost.context())
        // Both flags are passed explicitly: shouldHaveMinHeight as null and the underline as
        // false.
        view.setData(ZIconTextSnippetType1Data(title = TextData("Work"), shouldHaveMinHeight = null, shouldShowDashedUnderline = false))
        assertEquals(View.GONE, view.leftIconView.visibility)
        assertEquals(View.GONE, view.subtitleView.visibility)
        assertEquals(View.GONE, view.dashedUnderlineView.visibility)
        // A null shouldHaveMinHeight gives the sushi_spacing_femto minimum height, not the size_52
        // seen in the first test.
        assertEquals(view.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto), view.minimumHeight)

        view.setData(null)
        // A null bind keeps the title "Work".
        assertEquals("Work", view.titleView.text.toString())
    }
}
