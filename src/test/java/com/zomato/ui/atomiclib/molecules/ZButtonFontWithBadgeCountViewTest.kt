/*
 * Checks that ZButtonFontWithBadgeCountView, given data parsed from JSON, shows its icon font
 * glyph and one badge: a dot for the type dot, or a tag with the given title for the type tag.
 * Clicks go to the optional interaction along with the data's click_action. Without an
 * interaction, a click must not throw.
 */
package com.zomato.ui.atomiclib.molecules

import android.view.View
import android.widget.TextView
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.data.ZButtonFontWithBadgeCountData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZButtonFontWithBadgeCountViewTest {

    /**
     * Builds view data from JSON with TestHost's Gson instance.
     */
    private fun data(json: String) = TestHost.gson().fromJson(json, ZButtonFontWithBadgeCountData::class.java)

    @Test
    fun dotBadgeAndClickReportsAction() {
        TestHost.start()
        val clicked = mutableListOf<ActionItemData?>()
        val view = ZButtonFontWithBadgeCountView(TestHost.context(), interaction = object : ZButtonFontWithBadgeCountView.ZButtonFontWithBadgeCountInteraction {
            override fun onZButtonClicked(clickAction: ActionItemData?) { clicked += clickAction }
        })
        view.setData(data("""{"icon":{"code":"e900"},"badge_data":{"type":"dot"},"click_action":{"type":"open_cart"}}"""))
        val icon = view.findViewById<TextView>(R.id.icon_font)
        assertEquals(View.VISIBLE, icon.visibility)
        // The hex code in the data becomes the single character with that code point.
        assertEquals("\ue900", icon.text.toString())
        val dot = view.findViewById<View>(R.id.notification_dot)
        assertEquals(View.VISIBLE, dot.visibility)
        // the dot is wider than its white ring on both sides, so its colour shows
        assertTrue(dot.layoutParams.width > 2 * view.resources.getDimensionPixelSize(R.dimen.sushi_spacing_nano))
        // With a dot badge, the tag stays hidden.
        assertEquals(View.GONE, view.findViewById<View>(R.id.icon_tag).visibility)
        view.performClick()
        // The click passes on the data's click_action, whose type is open_cart.
        assertEquals("open_cart", clicked.single()?.actionType)
    }

    @Test
    fun tagBadgeShowsCountAndClickWithoutInteractionIsNoOp() {
        TestHost.start()
        val view = ZButtonFontWithBadgeCountView(TestHost.context())
        view.setData(data("""{"icon":{"code":"e900"},"badge_data":{"type":"tag","tag":{"title":{"text":"3"}}}}"""))
        val tag = view.findViewById<TextView>(R.id.icon_tag)
        assertEquals(View.VISIBLE, tag.visibility)
        assertEquals("3", tag.text.toString())
        // With a tag badge, the dot is hidden.
        assertEquals(View.GONE, view.findViewById<View>(R.id.notification_dot).visibility)
        // No interaction was given, so this passes as long as the click does not throw.
        view.performClick()
    }
}
