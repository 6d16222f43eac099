/*
 * Tests ToggleButtonActionHelper.setUpRightAction and handleBookmarkLottieState. A PayloadTracker
 * installed through a custom TestHost.Bridge records the "state" value sent on each toggle click.
 * An Interaction records the selection and source id it is told about. The tests cover bookmark
 * clicks that flip the selection and log a "bounce", text and styling per toggle type, and hiding
 * when data is missing. They also cover handing a bookmark to a Lottie view when a wrapper is
 * given, and the wrapper's animation-state steps.
 */
package com.zomato.ui.lib.organisms.snippets.helper

import android.view.View
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.init.providers.UiDataTrackerProvider
import com.zomato.ui.atomiclib.uitracking.TrackingDataProvider
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.interactions.ToggleActionInteraction
import com.zomato.ui.lib.organisms.snippets.rescards.IToggleButtonWrapper
import com.zomato.ui.snippet.commons.R
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ToggleButtonActionHelperTest {

    /**
     * Delegates all of UiDataTrackerProvider to a TestHost.Tracker and overrides only
     * trackSnippetClicked, keeping the "state" entry of the Jumbo map.
     */
    private class PayloadTracker : UiDataTrackerProvider by TestHost.Tracker() {
        val states = mutableListOf<Any?>()
        override fun trackSnippetClicked(trackingDataProvider: TrackingDataProvider?, appSideHashMapForJumbo: Map<String, *>?,
                                         appSideHashMapForCleverTap: Map<String, *>?, appSideHashMapForAppsFlyer: Map<String, *>?) {
            states += appSideHashMapForJumbo?.get("state")
        }
    }

    private class Interaction : ToggleActionInteraction {
        val seen = mutableListOf<Pair<Boolean?, String>>()
        /**
         * Records isSelected as it stands when the callback runs, paired with the source id.
         */
        override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String, view: View?) { seen += data?.isSelected to sourceId }
    }

    private class Wrapper(override val rightToggleButton: ToggleButtonData?) : IToggleButtonWrapper {
        /**
         * The state starts at -1, so any value seen later was set by the helper.
         */
        override var currentAnimationState = -1
    }

    /**
     * JUnit builds a new test instance per test, so each test starts with an empty states list.
     */
    private val tracker = PayloadTracker()

    private fun start(): TestHost.Bridge {
        val payloads = tracker
        // Installs a bridge whose tracker provider is this test's PayloadTracker, so toggle clicks
        // are recorded there.
        return TestHost.start(object : TestHost.Bridge() {
            override fun getUIDataTrackerProvider(): UiDataTrackerProvider = payloads
        })
    }

    @Test
    fun bookmarkClickFlipsTracksAndNotifies() {
        val bridge = start()
        // The button starts hidden, to show that setup makes it visible.
        val button = ZButton(TestHost.context()).apply { visibility = View.GONE }
        val data = ToggleButtonData(toggleType = ToggleButtonData.TYPE_BOOKMARK)
        val interaction = Interaction()
        ToggleButtonActionHelper.setUpRightAction(button, data, interaction, "res_1")
        assertEquals(View.VISIBLE, button.visibility)
        button.performClick()
        button.performClick()
        assertFalse(data.isSelected)
        // Two clicks flip false to true to false, and the tracked states follow as 1 then 0.
        assertEquals(listOf<Any?>(1, 0), tracker.states)
        assertEquals(listOf(true to "res_1", false to "res_1"), interaction.seen)
        // Each bookmark click adds one "bounce" entry to the bridge logs.
        assertEquals(listOf("bounce", "bounce"), bridge.logs)
    }

    @Test
    fun typesAndMissingDataRenderTheirWay() {
        start()
        val context = TestHost.context()
        val button = ZButton(context)
        ToggleButtonActionHelper.setUpRightAction(button, null)
        // Null data hides the button.
        assertEquals(View.GONE, button.visibility)

        val follow = ToggleButtonData(isSelected = true, toggleType = ToggleButtonData.TYPE_FOLLOW)
        ToggleButtonActionHelper.setUpRightAction(button, follow)
        assertEquals(context.getString(R.string.toggle_text_follow_selected), follow.text)
        // setUpRightAction writes the selected-follow text and the "solid" type into the data
        // object itself.
        assertEquals("solid", follow.type)
        ToggleButtonActionHelper.setUpRightAction(button, ToggleButtonData(toggleType = ToggleButtonData.TYPE_NOTIFY_ME))
        // An unselected notify-me toggle hides the button.
        assertEquals(View.GONE, button.visibility)

        val collection = ToggleButtonData(toggleType = ToggleButtonData.TYPE_COLLECTION)
        val interaction = Interaction()
        ToggleButtonActionHelper.setUpRightAction(button, collection, interaction, "c")
        button.performClick()
        // A collection click leaves isSelected false, yet still tracks state 0 and reports false
        // with source "c".
        assertFalse(collection.isSelected)
        assertEquals(listOf<Any?>(0), tracker.states)
        assertEquals(listOf(false to "c"), interaction.seen)
    }

    @Test
    fun wrapperHandsToggleToLottie() {
        start()
        val context = TestHost.context()
        val button = ZButton(context)
        // the bookmark animations are assets of the host app
        val lottie = ZLottieAnimationView(context).apply { setFailureListener { } }
        val data = ToggleButtonData(isSelected = true, toggleType = ToggleButtonData.TYPE_BOOKMARK)
        val wrapper = Wrapper(data)
        val interaction = Interaction()
        ToggleButtonActionHelper.setUpRightAction(button, data, interaction, lottieAnimationView = lottie, toggleButtonDataHandler = wrapper)
        assertEquals(View.GONE, button.visibility)
        assertEquals(View.VISIBLE, lottie.visibility)
        // With a Lottie view and a wrapper, the button hides, the Lottie view shows, and selected
        // data sets the wrapper state to 2.
        assertEquals(2, wrapper.currentAnimationState)
        lottie.performClick()
        assertFalse(data.isSelected)
        // No sourceId is passed, so the report uses the data's uniqueId.
        assertEquals(listOf(false to data.uniqueId), interaction.seen)

        wrapper.currentAnimationState = 0
        ToggleButtonActionHelper.handleBookmarkLottieState(wrapper, lottie, true)
        ToggleButtonActionHelper.handleBookmarkLottieState(wrapper, lottie, true)
        // From state 0, two calls with true end at 3.
        assertEquals(3, wrapper.currentAnimationState)
        ToggleButtonActionHelper.handleBookmarkLottieState(wrapper, lottie, false)
        // A call with false puts the state back to 0.
        assertEquals(0, wrapper.currentAnimationState)
    }
}
