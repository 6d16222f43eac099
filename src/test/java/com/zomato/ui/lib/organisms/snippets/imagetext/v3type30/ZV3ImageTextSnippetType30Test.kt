/*
 * Checks the type 30 v3 product card through V3ImageTextViewRendererType30. Data is bound, laid
 * out at 360 px wide so positions can be compared, and tapped through its stepper, both buttons
 * and the card itself. Each tap is recorded with the item id and its addToCart flag. The tests
 * also check that a stepper without its own click action reports a plain click. Padding and
 * background follow whether a stepper or border is present, and a null bind stops all reporting.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type30

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.snippet.commons.R
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Native graphics mode gives real text measurement, which the layout position checks depend on.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ZV3ImageTextSnippetType30Test {

    /**
     * One entry per callback, holding the item id and, where given, the addToCart flag.
     */
    private val calls = mutableListOf<String>()
    private val vr = V3ImageTextViewRendererType30(object : ZV3ImageTextSnippetType30.V3ImageTextSnippetType30Interaction {
        override fun onV3ImageTextSnippetType30LeftButtonClicked(item: V3ImageTextSnippetDataType30) { calls += "left:${item.id}" }
        override fun onV3ImageTextSnippetType30Clicked(item: V3ImageTextSnippetDataType30, addToCart: Boolean) { calls += "clicked:${item.id}:$addToCart" }
        override fun onV3ImageTextSnippetType30StepperClicked(item: V3ImageTextSnippetDataType30, addToCart: Boolean) { calls += "stepper:${item.id}:$addToCart" }
        override fun onV3ImageTextSnippetType30RightButtonClicked(item: V3ImageTextSnippetDataType30) { calls += "right:${item.id}" }
    })
    private val holder by lazy { vr.createViewHolder(FrameLayout(TestHost.context())) }
    private val view: View get() = holder.itemView

    private fun bind(json: String) = vr.bindView(TestHost.gson().fromJson(json, V3ImageTextSnippetDataType30::class.java), holder)

    /** Lays the card out as wide as a phone screen. */
    private fun layOut() {
        // Exact width with an unspecified height, so the card takes its natural height before
        // layout uses it.
        view.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        view.layout(0, 0, 360, view.measuredHeight)
    }

    /** Taps the stepper's "+" the way a user does. */
    private fun tapPlus() = ((view.findViewById<ZStepper>(R.id.stepper).getChildAt(0) as ViewGroup).getChildAt(2)).performClick()

    @Test
    fun bindsCardAndRoutesStepperButtonsAndCardTaps() {
        val bridge = TestHost.start()
        // The stepper starts at count 0 and has its own click action, which sends the "+" tap to
        // the stepper callback.
        bind("""{"id":"p1","title":{"text":"Paneer"},"subtitle3":{"text":"Rs 120"},"left_container":{"image":{"url":"https://x/p.png"}},
            "stepper":{"count":0,"click_action":{"type":"add"}},"right_button":{"text":"Customise and add"},"left_button":{"text":"Info"}}""")
        assertEquals("Paneer", view.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("Rs 120", view.findViewById<TextView>(R.id.subtitle3).text.toString())
        assertEquals("Customise and add", view.findViewById<TextView>(R.id.right_button).text.toString())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.bg_view).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.bg_image).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.stepper).visibility)
        // the right button stays inside the card
        layOut()
        // The right edge is compared with the width minus right padding, not the full width.
        assertTrue(view.findViewById<View>(R.id.right_button).right <= view.width - view.paddingRight)

        // Expected order: stepper, right button, left button, then the card, which also reports
        // addToCart as true.
        tapPlus()
        view.findViewById<View>(R.id.right_button).performClick()
        view.findViewById<View>(R.id.left_button).performClick()
        view.performClick()
        assertEquals(listOf("stepper:p1:true", "right:p1", "left:p1", "clicked:p1:true"), calls)
        // Only the first tracked event is checked, so more events may follow.
        assertEquals("clicked", bridge.tracker.events.first())
    }

    @Test
    fun guardsAndBorderPadding() {
        TestHost.start()
        // A stepper with a count and a border give the larger dimen_12 top padding.
        bind("""{"id":"p2","title":{"text":"T"},"stepper":{"count":1},"border":{"width":1}}""")
        val large = view.resources.getDimensionPixelOffset(R.dimen.dimen_12)
        assertEquals(large, view.paddingTop)
        // No left_container image hides the background view and the left guideline. No rating
        // hides the rating snippet.
        assertEquals(View.GONE, view.findViewById<View>(R.id.bg_view).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.guideline_left).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.ratingSnippet).visibility)
        // without the image the stepper sits inside the card, below the title
        layOut()
        val stepper = view.findViewById<View>(R.id.stepper)
        // The stepper is checked to start at or after the left edge and at or below the title's
        // bottom.
        assertTrue(stepper.left >= 0 && stepper.top >= view.findViewById<View>(R.id.title).bottom)
        // a stepper without its own click action reports a plain click
        tapPlus()
        assertEquals(listOf("clicked:p2:true"), calls)

        // With neither stepper nor border, the top padding falls to the femto spacing and no
        // background is set.
        bind("""{"id":"p3","title":{"text":"T"}}""")
        assertEquals(View.GONE, view.findViewById<View>(R.id.stepper).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.right_button).visibility)
        assertNull(view.background)
        assertEquals(view.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto), view.paddingTop)

        // null data unbinds: taps report nothing
        (view as ZV3ImageTextSnippetType30).setData(null)
        // The list still holds only the earlier entry, so the null bind stopped all reporting.
        view.performClick()
        assertEquals(listOf("clicked:p2:true"), calls)
    }
}
