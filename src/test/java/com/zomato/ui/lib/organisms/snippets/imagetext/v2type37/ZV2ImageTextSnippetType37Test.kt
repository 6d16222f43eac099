/*
 * Checks the type 37 v2 snippet through V2ImageTextViewRendererType37. The first test binds full
 * data and checks that a card tap and a right-button tap reach separate callbacks with their own
 * click actions. The second compares the dummy container's margins and the view background with
 * and without a gradient and border. It then measures, lays out and draws the view so the border
 * can be checked.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type37

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextViewRendererType37
import com.zomato.ui.snippet.commons.R
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZV2ImageTextSnippetType37Test {

    /**
     * Call order plus ids and action types, joined into strings so one list comparison checks them
     * all.
     */
    private val calls = mutableListOf<String>()
    private val vr = V2ImageTextViewRendererType37(object : V2ImageTextSnippetType37Interaction {
        override fun onV2ImageTextSnippetType37RightButtonClicked(data: V2ImageTextSnippetDataType37?, clickAction: ActionItemData?) {
            calls += "button:${data?.id}:${clickAction?.actionType}"
        }
        override fun onV2ImageTextSnippetType37SnippetClicked(clickAction: ActionItemData?) {
            calls += "snippet:${clickAction?.actionType}"
        }
    })
    private val holder by lazy { vr.createViewHolder(FrameLayout(TestHost.context())) }
    private val view: View get() = holder.itemView

    /**
     * Each bind reuses the same holder, so the second test's rebind replaces the first bind's
     * state.
     */
    private fun bind(json: String) = vr.bindView(TestHost.gson().fromJson(json, V2ImageTextSnippetDataType37::class.java), holder)

    @Test
    fun bindsTextsAndReportsBothClicks() {
        // The bridge gives access to the tracker events recorded by the clicks.
        val bridge = TestHost.start()
        bind("""{"id":"g1","title":{"text":"Gold"},"subtitle":{"text":"Member"},"subtitle2":{"text":"till Dec"},
            "image":{"url":"https://x/i.png"},"right_button":{"text":"Renew","click_action":{"type":"open_url"}},
            "click_action":{"type":"deeplink"},"bg_color":{"type":"white","tint":"500"}}""")
        assertEquals("Gold", view.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("Member", view.findViewById<TextView>(R.id.subtitle).text.toString())
        assertEquals("till Dec", view.findViewById<TextView>(R.id.subtitle2).text.toString())
        assertEquals("Renew", view.findViewById<TextView>(R.id.rightButton).text.toString())
        // A bg_color alone is enough to give the view a background.
        assertNotNull(view.background)

        // The card tap reports the top-level click_action. The right button reports the snippet
        // data together with its own click_action.
        view.performClick()
        view.findViewById<View>(R.id.rightButton).performClick()
        assertEquals(listOf("snippet:deeplink", "button:g1:open_url"), calls)
        // Two taps give exactly one tracked event.
        assertEquals(listOf("clicked"), bridge.tracker.events)
    }

    @Test
    fun backgroundBranchesAndGradientBorder() {
        TestHost.start()
        // The margins are compared with resource dimensions, not fixed pixels, so the check holds
        // at any density.
        val sp = view.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        val sp6 = view.resources.getDimensionPixelOffset(R.dimen.size_6)
        // No gradient, border or bg_color: no background, hidden subtitle and button, and a top
        // margin of size_6.
        bind("""{"id":"g2","title":{"text":"T"}}""")
        val dummy = view.findViewById<View>(R.id.dummy_container).layoutParams as ViewGroup.MarginLayoutParams
        assertNull(view.background)
        assertEquals(View.GONE, view.findViewById<View>(R.id.subtitle).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.rightButton).visibility)
        assertEquals(listOf(sp, sp6), listOf(dummy.leftMargin, dummy.topMargin))

        // A gradient and a border set a background and change the top margin to
        // sushi_spacing_base, matching the left one.
        bind("""{"id":"g3","title":{"text":"T"},"gradient":{"colors":[{"type":"red","tint":"500"},{"type":"blue","tint":"500"}]},
            "border":{"width":2,"colors":[{"type":"red","tint":"500"},{"type":"blue","tint":"500"}]}}""")
        val dummy2 = view.findViewById<View>(R.id.dummy_container).layoutParams as ViewGroup.MarginLayoutParams
        assertNotNull(view.background)
        assertEquals(listOf(sp, sp), listOf(dummy2.leftMargin, dummy2.topMargin))

        // A fixed 400x120 size gives the border a real area before drawing to an ARGB bitmap.
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 400, 120)
        view.draw(Canvas(Bitmap.createBitmap(400, 120, Bitmap.Config.ARGB_8888)))
        // The border gradient is checked only after the full measure, layout and draw pass.
        assertNotNull((view as ZV2ImageTextSnippetType37).borderGradient)
    }
}
