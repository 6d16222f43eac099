/*
 * Binds V4RatingData to V4RatingItemView and checks its top container colour, title, star icon and
 * wrap-content measuring. It also checks that a click hands the data's action to the
 * ZBlockRatingView interaction and to the host tracker. The second test covers an unresolvable
 * colour, null binds, and a tap when there is no action.
 */
package com.zomato.ui.atomiclib.snippets

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.snippet.commons.R
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class V4RatingItemViewTest {

    private fun data(json: String) = TestHost.gson().fromJson(json, V4RatingData::class.java)

    /**
     * The top container background is a plain ColorDrawable taken from the color data.
     */
    private fun V4RatingItemView.topColor() = (findViewById<View>(R.id.topContainer).background as ColorDrawable).color

    @Test
    fun chipShowsDataAndClickReportsAction() {
        val host = TestHost.start()
        val clicked = mutableListOf<ActionItemData>()
        val view = V4RatingItemView(TestHost.context(), interaction = object : ZBlockRatingView.ZBlockRatingViewInteraction {
            override fun onBlockRatingClicked(data: ActionItemData) { clicked += data }
        })
        view.setData(data("""{"title":{"text":"Good","suffix_icon":{"code":"e8"}},"color":{"hex":"#FF0000"},"click_action":{"type":"rate"}}"""))
        assertEquals(Color.RED, view.topColor())
        assertEquals("Good", view.findViewById<View>(R.id.title).shownText())
        // The star view shows because the title has a suffix icon; without one it is GONE, as the
        // second test shows.
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.star_view).visibility)
        // as wide as its content where nothing gives it a width
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // The title must get a real width that fits inside the chip's own measured width.
        assertTrue(view.findViewById<View>(R.id.title).measuredWidth in 1..view.measuredWidth)
        view.performClick()
        // The interaction receives the click_action data, here of type rate, once.
        assertEquals("rate", clicked.single().actionType)
        assertEquals(listOf("clicked"), host.tracker.events)
    }

    @Test
    fun nullKeepsBindingUnresolvedColourIsTransparent() {
        TestHost.start()
        val view = V4RatingItemView(TestHost.context())
        // A colour type that resolves to nothing falls back to transparent.
        view.setData(data("""{"title":{"text":"Okay"},"color":{"type":"nope"}}"""))
        assertEquals(Color.TRANSPARENT, view.topColor())
        assertEquals(View.GONE, view.findViewById<View>(R.id.star_view).visibility)
        // setData with null keeps the current binding, while setDataWithVisibility with null hides
        // the view.
        view.setData(null)
        assertEquals("Okay", view.findViewById<View>(R.id.title).shownText())
        view.setDataWithVisibility(null)
        assertEquals(View.GONE, view.visibility)
        // no click action: the tap reaches no one and does not crash
        view.performClick()
    }
}
