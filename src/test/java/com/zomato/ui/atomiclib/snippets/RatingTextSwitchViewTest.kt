/*
 * Checks that RatingTextSwitchView shows the title of the current toggle state, follows each state
 * its switch writes into the data, and ignores a null bind.
 */
package com.zomato.ui.atomiclib.snippets

import android.os.Looper
import android.view.View
import com.zomato.ui.atomiclib.data.ToggleRatingState
import com.zomato.ui.snippet.commons.R
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RatingTextSwitchViewTest {

    @Test
    fun titleFollowsStateAndNullIsIgnored() {
        TestHost.start()
        val view = RatingTextSwitchView(TestHost.context())
        val text = view.findViewById<View>(R.id.rating_text_view)
        val data = toggleData()
        view.setData(data)
        assertEquals("All", text.shownText())

        // the state is given by the switch, and the text moves to its title
        view.toggleSwitch(ToggleRatingState.ON)
        // Runs the looper forward 400 ms so the pending switch animation completes before the
        // title is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertEquals("Veg", text.shownText())
        assertEquals(ToggleRatingState.ON, data.state)
        // Switching back restores the off-state title, so the text tracks the state in both
        // directions.
        view.toggleSwitch(ToggleRatingState.OFF)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertEquals("All", text.shownText())

        // Null leaves the last bound title in place.
        view.setData(null)
        assertEquals("All", text.shownText())
    }
}
