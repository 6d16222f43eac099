/*
 * Drives CustomRatingSwitchView under Robolectric with toggle data parsed from TOGGLE_JSON. It
 * checks what setData draws for the off state, what a tap on the track changes, and which
 * callbacks and tracker events follow. Other switch tests in this package reuse toggleData, so
 * editing TOGGLE_JSON changes their expected titles and states. The thumb animates on the paused
 * main looper, so tests idle it before reading the thumb position.
 */
package com.zomato.ui.atomiclib.snippets

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import com.zomato.ui.atomiclib.data.ToggleRatingState
import com.zomato.ui.snippet.commons.R
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Starts off at small size; only the on state has a bottom button with a click action, so the
 * button can show only after a flip to on.
 */
internal const val TOGGLE_JSON = """{"state":"off","size":"small",
    "on_state_data":{"title":{"text":"Veg"},"bg_color":{"hex":"#00FF00"},"icon":{"code":"e1"},"bottom_button":{"text":"Undo","click_action":{"type":"undo"}}},
    "off_state_data":{"title":{"text":"All"},"bg_color":{"hex":"#888888"},"icon":{"code":"e2"}}}"""

/**
 * Parses a fresh object on each call, so one test's mutations through the view cannot leak into
 * another.
 */
internal fun toggleData(): ToggleRatingData = TestHost.gson().fromJson(TOGGLE_JSON, ToggleRatingData::class.java)

@RunWith(RobolectricTestRunner::class)
class CustomRatingSwitchViewTest {

    // Keeps callbacks in arrival order so the test can check both which methods fired and their
    // sequence.
    private class Calls : CustomRatingSwitchView.ToggleRatingInteraction {
        val log = mutableListOf<String>()
        override fun onToggleChanged(isVisible: Boolean) { log += "toggle:$isVisible" }
        override fun onBottomButtonClicked(data: ToggleRatingData?) { log += "button:${data?.state}" }
    }

    // Runs the main looper forward half a second so the thumb animation has settled before
    // translationX is read.
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    @Test
    fun tapFlipsStateAnimatesThumbAndReports() {
        val host = TestHost.start()
        val view = CustomRatingSwitchView(TestHost.context())
        val calls = Calls()
        view.setInteraction(calls)
        val data = toggleData()
        view.setData(data)
        val res = view.resources
        val track = view.findViewById<View>(R.id.track)
        val thumb = view.findViewById<View>(R.id.thumb_icon_container)
        assertEquals(res.getDimension(R.dimen.size_42).toInt(), track.layoutParams.width)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.tail_text_right).visibility)
        assertEquals("All", view.findViewById<View>(R.id.tail_text_right).shownText())
        assertEquals(Color.parseColor("#888888"), (track.background as GradientDrawable).color!!.defaultColor)
        // the icon without a colour takes the state's background colour, in the caller's data
        assertSame(data.offStateData?.bgColorData, data.offStateData?.icon?.color)

        // Flips off to on and writes ON back into the same data object that was passed to setData.
        track.performClick()
        idle()
        assertEquals(ToggleRatingState.ON, data.state)
        // End of travel is the track width, less the micro spacing inset, less the thumb's extent
        // of nano spacing plus the 14 dimension.
        val end = res.getDimension(R.dimen.size_42).toInt() - res.getDimensionPixelOffset(R.dimen.sushi_spacing_micro) -
            (res.getDimension(R.dimen.sushi_spacing_nano) + res.getDimension(R.dimen.dimen_14))
        assertEquals(end, thumb.translationX, 0.01f)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.tail_text_left).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.tail_text_right).visibility)
        assertEquals(Color.GREEN, (track.background as GradientDrawable).color!!.defaultColor)
        assertEquals(true, view.isBottomButtonVisible())

        view.findViewById<View>(R.id.bottom_button).performClick()
        // The toggle callback reports true, then the button callback receives data already in ON.
        assertEquals(listOf("toggle:true", "button:ON"), calls.log)
        // The track click and the button click each reach the host tracker once.
        assertEquals(listOf("clicked", "clicked"), host.tracker.events)
    }

    @Test
    fun rebindCancelsRunningAnimationAndNullIsIgnored() {
        TestHost.start()
        val view = CustomRatingSwitchView(TestHost.context())
        view.setData(toggleData())
        // Starts an animation toward on but leaves it pending, because the looper has not run yet.
        view.toggleSwitch(ToggleRatingState.ON)
        // The rebind must cancel the pending animation, or idling would move the thumb off zero.
        view.setData(toggleData())
        idle()
        val thumb = view.findViewById<View>(R.id.thumb_icon_container)
        assertEquals(0f, thumb.translationX)
        // Null is ignored, so the last off-state layout stays: right tail text shown, no bottom
        // button.
        view.setData(null)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.tail_text_right).visibility)
        assertEquals(false, view.isBottomButtonVisible())
    }
}
