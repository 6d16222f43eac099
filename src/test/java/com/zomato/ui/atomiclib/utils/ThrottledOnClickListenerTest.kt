/*
 * Checks that ThrottledOnClickListener passes a click on only when at least 500 ms have passed
 * since the last accepted click.
 */
package com.zomato.ui.atomiclib.utils

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ThrottledOnClickListenerTest {

    @Test
    fun clicksWithinIntervalAreDropped() {
        var clicks = 0
        val view = View(RuntimeEnvironment.getApplication())
        view.setOnClickListener(object : ThrottledOnClickListener(500) {
            override fun onThrottledClick(v: View?) {
                clicks++
            }
        })
        view.performClick()
        ShadowSystemClock.advanceBy(Duration.ofMillis(400))
        view.performClick()
        // 400 ms is under the 500 ms interval, so the second click is dropped.
        assertEquals(1, clicks)
        ShadowSystemClock.advanceBy(Duration.ofMillis(200))
        view.performClick()
        // 600 ms have now passed since the first accepted click. The dropped click did not restart
        // the interval, so this click goes through.
        assertEquals(2, clicks)
    }
}
