/*
 * Checks the type 22 v2 card through ImageTextViewRendererV2Type22. Data is parsed and then
 * converted with getFromNetworkData before binding, just as the renderer receives it. The tests
 * check which parts show or hide, how taps on the card and on the top-right toggle reach the
 * interaction, and how a rebind with payloads changes only the toggle. A null setData leaves the
 * shown content but clears the stored data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.zomato.ui.atomiclib.data.togglebutton.TogglePayload
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererV2Type22
import com.zomato.ui.snippet.commons.R
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZV2ImageTextSnippetType22Test {

    /**
     * Records callbacks as strings in call order, so one list assertion checks both the order and
     * the content.
     */
    private val calls = mutableListOf<String>()
    private val interaction = object : ZV2ImageTextSnippetType22.Interaction {
        override fun onZV2ImageTextSnippetType22Clicked(currentData: ZV2ImageTextSnippetDataType22?) {
            calls += "card:${currentData?.titleData?.text}"
        }
        // Records the toggle's isSelected as it is when the callback fires, which shows whether
        // the model was flipped before reporting.
        override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String, view: View?) {
            calls += "toggle:${data?.isSelected}"
        }
    }
    private val vr = ImageTextViewRendererV2Type22(interaction)

    /**
     * Converts the parsed JSON just like network data, so the prefix-icon handling of the
     * conversion also applies here.
     */
    private fun item(json: String) = ZV2ImageTextSnippetDataType22.getFromNetworkData(
        TestHost.gson().fromJson(json, V2ImageTextSnippetDataType22::class.java))

    @Test
    fun bindsCardTogglesAndAppliesTogglePayload() {
        // The returned bridge exposes the tracker events checked after the clicks.
        val bridge = TestHost.start()
        val holder = vr.createViewHolder(FrameLayout(TestHost.context()))
        val data = item("""{"title":{"text":"Hotel"},"subtitle":{"text":"Near","prefix_icon":{"code":"e901"}},"subtitle2":{"text":"4 km"},
            "image":{"url":"https://x/h.png"},"tags":[{"title":{"text":"New"}}],
            "top_right_toggle_button":{"toggle_button_type":"bookmark","is_selected":false}}""")
        vr.bindView(data, holder)
        val view = holder.itemView
        assertEquals("Hotel", view.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("Near", view.findViewById<TextView>(R.id.subtitle).text.toString())
        // The subtitle's prefix icon ends up in the separate subtitleIcon view, which becomes
        // visible.
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.subtitleIcon).visibility)
        // Subtitle3 has no data and is hidden.
        assertEquals(View.GONE, view.findViewById<View>(R.id.subtitle3).visibility)
        val tags = view.findViewById<ViewGroup>(R.id.tagsFlexBox)
        assertEquals(View.VISIBLE, tags.visibility)
        // One tag in the JSON gives one child in the flex box.
        assertEquals(1, tags.childCount)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.toggleButtonContainer).visibility)
        // the toggle is a small icon on the image's corner
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        assertTrue(view.findViewById<View>(R.id.toggleButton).measuredWidth < view.findViewById<View>(R.id.image).measuredWidth / 2)

        // Card tap first, then the toggle tap. By the time the toggle reports, the model is
        // already selected, hence "toggle:true".
        view.performClick()
        view.findViewById<View>(R.id.toggleButton).performClick()
        assertTrue(data.rightToggleButton!!.isSelected)
        assertEquals(listOf("card:Hotel", "toggle:true"), calls)
        // The check only needs a "clicked" event to be among the tracked events, not its position.
        assertTrue(bridge.tracker.events.contains("clicked"))

        // The TogglePayload sets isSelected back to false. The unknown string payload has no
        // effect, and the title is not rebound or cleared.
        vr.rebindView(data, holder, listOf(TogglePayload(false, "x"), "unknown"))
        assertFalse(data.rightToggleButton!!.isSelected)
        assertEquals("Hotel", view.findViewById<TextView>(R.id.title).text.toString())
    }

    @Test
    fun hidesMissingPartsAndStoresNull() {
        TestHost.start()
        val holder = vr.createViewHolder(FrameLayout(TestHost.context()))
        // An empty tags list hides the flex box just as a missing one would.
        vr.bindView(item("""{"title":{"text":"Plain"},"tags":[]}"""), holder)
        val view = holder.itemView as ZV2ImageTextSnippetType22
        assertEquals(View.GONE, view.findViewById<View>(R.id.tagsFlexBox).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.toggleButtonContainer).visibility)
        // Without an image, both the gradient overlay and the image view are hidden.
        assertEquals(View.GONE, view.findViewById<View>(R.id.gradientView).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.image).visibility)

        view.setData(null)
        // setData(null) clears currentData but does not reset the bound views.
        assertNull(view.currentData)
        assertEquals("Plain", view.findViewById<TextView>(R.id.title).text.toString())
        view.performClick()
        // The card click still reports, now with null data, so the title reads as "null".
        assertEquals(listOf("card:null"), calls)
    }
}
