/*
 * Checks that the text snippet type 3 view renderer turns parsed JSON into a card with a title,
 * one row per vertical subtitle and a right icon, and that clicks reach the interaction object.
 * The first test follows one bind through card and icon clicks and through the API listener's
 * start and failure callbacks. The second rebinds a single holder three times, so stale parts must
 * be hidden and subtitle rows replaced rather than appended. TestHost.start runs before any view
 * is built, and the bridge it returns exposes a tracker whose events the first test reads.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.zomato.ui.lib.utils.rv.viewrenderer.TextSnippetType3VR
import com.zomato.ui.snippet.commons.R
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TextSnippetType3Test {

    /**
     * Keeps every card click in order but only the latest right-icon action and listener, so the
     * test can drive that listener's callbacks itself afterwards.
     */
    private class Recorder : TextSnippetType3Interaction {
        val clicks = mutableListOf<TextSnippetType3Data?>()
        var action: ActionItemData? = null
        var listener: ApiCallActionListener? = null
        override fun onTextSnippetType3Click(data: TextSnippetType3Data?) { clicks += data }
        override fun onTextSnippetType3RightIconClick(clickAction: ActionItemData?, apiCallActionListener: ApiCallActionListener?) {
            action = clickAction; listener = apiCallActionListener
        }
    }

    /**
     * Parses through TestHost's Gson, so each test covers the mapping of snake_case keys such as
     * vertical_subtitles and right_icon as well as the binding.
     */
    private fun parse(json: String) = TestHost.gson().fromJson(json, TextSnippetType3Data::class.java)

    @Test
    fun showsCardAndRoutesClicksWithIconDisabledDuringCall() {
        // The bridge is kept because its tracker must record the "clicked" event after the right
        // icon is tapped.
        val bridge = TestHost.start()
        val recorder = Recorder()
        val vr = TextSnippetType3VR(recorder)
        val holder = vr.createViewHolder(FrameLayout(TestHost.context()))
        val data = parse("""{"id":"notes","title":{"text":"Delivery notes"},"corner_radius":8,
            "vertical_subtitles":[{"text":"Leave at door"},{"text":"Ring bell","prefix_icon":{"code":"e9a1"}}],
            "right_icon":{"code":"e902","click_action":{"type":"deeplink"}}}""")
        vr.bindView(data, holder)
        val view = holder.itemView
        val title = view.findViewById<ZTextView>(R.id.title)
        val subtitles = view.findViewById<LinearLayout>(R.id.vertical_subtitles_container)
        val rightIcon = view.findViewById<View>(R.id.right_icon)

        assertEquals(View.VISIBLE, title.visibility)
        // Only the start of the title text is compared, so content appended after the title does
        // not fail the check.
        assertTrue(title.text.toString().startsWith("Delivery notes"))
        assertEquals(2, subtitles.childCount)
        assertEquals("Leave at door", (subtitles.getChildAt(0) as ZTextView).text.toString())
        // The second subtitle carries a prefix icon, so only containment is checked: the icon
        // glyph is joined into the same text.
        assertTrue((subtitles.getChildAt(1) as ZTextView).text.toString().contains("Ring bell"))
        assertEquals(View.VISIBLE, rightIcon.visibility)

        view.performClick()
        // single() also fails if the card click was delivered twice or not at all, and assertSame
        // requires the bound data object itself.
        assertSame(data, recorder.clicks.single())

        rightIcon.performClick()
        // The exact click action object from the parsed data must be handed to the interaction,
        // not an equal copy.
        assertSame(data.rightIcon?.clickAction, recorder.action)
        assertTrue("clicked" in bridge.tracker.events)
        // onStarted followed by onFailure stands for an API call that fails: the icon is disabled
        // while the call is pending and enabled again once it fails.
        recorder.listener!!.onStarted()
        assertFalse(rightIcon.isEnabled)
        recorder.listener!!.onFailure(null, null)
        assertTrue(rightIcon.isEnabled)
    }

    @Test
    fun rebindHidesMissingPartsWithoutStackingRows() {
        TestHost.start()
        // No interaction is passed here, so the final performClick only has to run without
        // throwing.
        val vr = TextSnippetType3VR()
        val holder = vr.createViewHolder(FrameLayout(TestHost.context()))
        val view = holder.itemView
        vr.bindView(parse("""{"title":{"text":"T"},"vertical_subtitles":[{"text":"a"}],"right_icon":{"code":"e902"}}"""), holder)
        // An empty title text counts as missing, and the missing right_icon must hide the icon
        // that the previous bind showed.
        vr.bindView(parse("""{"title":{"text":""},"vertical_subtitles":[{"text":"b"}]}"""), holder)

        assertEquals(View.GONE, view.findViewById<View>(R.id.title).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.right_icon).visibility)
        val subtitles = view.findViewById<LinearLayout>(R.id.vertical_subtitles_container)
        // One child after two binds shows that the container is emptied before each bind's rows
        // are added.
        assertEquals(1, subtitles.childCount)
        assertEquals("b", (subtitles.getChildAt(0) as ZTextView).text.toString())

        // An empty subtitle list hides the whole subtitle container, not just its rows.
        vr.bindView(parse("""{"vertical_subtitles":[]}"""), holder)
        assertEquals(View.GONE, subtitles.visibility)
        view.performClick()
    }
}
