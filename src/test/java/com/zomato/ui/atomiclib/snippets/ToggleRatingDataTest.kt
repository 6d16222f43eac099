/*
 * Checks which state data ToggleRatingData exposes for each state, and the track width each size
 * gives.
 */
package com.zomato.ui.atomiclib.snippets

import com.zomato.ui.atomiclib.data.ToggleRatingState
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ToggleRatingDataTest {

    @Test
    fun stateAndSizePickShownDataAndTrackWidth() {
        TestHost.start()
        val data = TestHost.gson().fromJson(
            """{"state":"on","size":"large","on_state_data":{"title":{"text":"On"}},"off_state_data":{"title":{"text":"Off"}}}""",
            ToggleRatingData::class.java
        )
        assertEquals("On", data.currentToggleStateData?.title?.text)
        // Large size gives a track width of 54.
        assertEquals(54, data.currentTrackWidth)
        // A null state falls back to the off-state data, the same as OFF.
        data.state = null
        assertEquals("Off", data.currentToggleStateData?.title?.text)
        data.state = ToggleRatingState.OFF
        assertEquals("Off", data.currentToggleStateData?.title?.text)
        assertEquals(40, data.copy(size = ToggleRatingSize.small).currentTrackWidth)
        // Small gives 40, and a missing size gives 46, between small and large.
        assertEquals(46, data.copy(size = null).currentTrackWidth)
    }
}
