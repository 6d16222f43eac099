/*
 * Binds BlockRatingItemData to ZBlockRatingView and checks the star colour, title, subtitle link
 * and separator. It also checks the click path to ZBlockRatingViewInteraction and what a rebind or
 * null does. The block acts as a link only when both an interaction and a subtitle click action
 * are present; the separator follows the same rule.
 */
package com.zomato.ui.atomiclib.snippets

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.snippet.commons.R
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZBlockRatingViewTest {

    /**
     * The subtitle's click_action is the only action here; the rebind deletes exactly that
     * substring to get a block without a link.
     */
    private val json = """{"title":{"text":"4.2"},"subtitle":{"text":"See reviews","click_action":{"type":"open_reviews"}},
        "icon":{"code":"e8","color":{"hex":"#000000"}},"star_bg_color":{"hex":"#00FF00"}}"""

    @Test
    fun blockShowsStarTitleAndLinkThatReportsClick() {
        TestHost.start()
        val clicked = mutableListOf<ActionItemData>()
        val view = ZBlockRatingView(TestHost.context(), interaction = object : ZBlockRatingView.ZBlockRatingViewInteraction {
            override fun onBlockRatingClicked(data: ActionItemData) { clicked += data }
        })
        val data = TestHost.gson().fromJson(json, BlockRatingItemData::class.java)
        view.setRatingSnippetData(data)
        // the star takes the star colour, written into the caller's icon data
        assertEquals("#00FF00", data.iconData?.color?.hex)
        // The star icon is drawn in the star background colour, green, not in the icon's own
        // black.
        assertEquals(Color.GREEN, view.findViewById<TextView>(R.id.ratingStarItemFont).currentTextColor)
        assertEquals("4.2", view.findViewById<TextView>(R.id.ratingStarItemTitle).text.toString())
        assertEquals("See reviews", view.findViewById<TextView>(R.id.ratingSubtitle).text.toString())
        // The separator is visible because there is both an interaction and a click action.
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.ratingSubtitleSeparator).visibility)
        // A tap on the block delivers the subtitle's action exactly once.
        view.performClick()
        assertEquals("open_reviews", clicked.single().actionType)

        // a rebind without a link leaves neither the old action nor the separator
        view.setRatingSnippetData(TestHost.gson().fromJson(json.replace(",\"click_action\":{\"type\":\"open_reviews\"}", ""), BlockRatingItemData::class.java))
        // Rebinding removes the earlier listener, so the old action cannot fire.
        assertFalse(view.hasOnClickListeners())
        assertEquals(View.GONE, view.findViewById<View>(R.id.ratingSubtitleSeparator).visibility)

        view.setRatingSnippetData(null)
        // Null data hides the whole block.
        assertEquals(View.GONE, view.visibility)
    }

    @Test
    fun withoutInteractionTheBlockIsNotALink() {
        TestHost.start()
        val view = ZBlockRatingView(TestHost.context())
        view.setRatingSnippetData(TestHost.gson().fromJson(json, BlockRatingItemData::class.java))
        // Even with a click action, a view without an interaction gets no listener and no
        // separator.
        assertFalse(view.hasOnClickListeners())
        assertEquals(View.GONE, view.findViewById<View>(R.id.ratingSubtitleSeparator).visibility)
    }
}
