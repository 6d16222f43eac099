/*
 * Builds a RatingSnippetItem around a toggle rating by calling RatingItemJsonDeserializer
 * directly. It then checks that the inner switch's taps are forwarded only when the item's
 * interaction is a CustomRatingSwitchView.ToggleRatingInteraction. State changes from earlier taps
 * persist, which fixes the order of the logged values.
 */
package com.zomato.ui.atomiclib.snippets

import android.view.View
import com.google.gson.JsonParser
import com.zomato.ui.snippet.commons.R
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RatingSnippetItemToggleInteractionTest {

    private fun item(): RatingSnippetItem {
        // Wraps the shared toggle JSON under the toggle_rating type key.
        val json = JsonParser.parseString("""{"type":"toggle_rating","toggle_rating":$TOGGLE_JSON}""")
        // The type and context arguments are null; the test relies on deserialize not needing
        // them.
        val data = RatingItemJsonDeserializer().deserialize(json, null, null)
        return RatingSnippetItem(TestHost.context()).apply { setRatingSnippetItem(data) }
    }

    @Test
    fun toggleCallbacksReachOnlyAToggleInteraction() {
        TestHost.start()
        val log = mutableListOf<String>()
        val item = item()
        // an interaction of another kind silently gets nothing
        item.interaction = object : RatingSnippetItem.RatingSnippetInteraction {}
        // This tap still flips the switch to on, which is why the button later reports ON and the
        // second tap reports false.
        item.findViewById<View>(R.id.track).performClick()

        item.interaction = object : CustomRatingSwitchView.ToggleRatingInteraction {
            override fun onToggleChanged(isVisible: Boolean) { log += "toggle:$isVisible" }
            override fun onBottomButtonClicked(data: ToggleRatingData?) { log += "button:${data?.state}" }
        }
        item.findViewById<View>(R.id.bottom_button).performClick()
        item.findViewById<View>(R.id.track).performClick()
        assertEquals(listOf("button:ON", "toggle:false"), log)
    }
}
