/*
 * Checks GlobalTimer's per-id registry and its countdown on Robolectric's main looper: getInstance
 * hands out one shared timer per snippet id, subscribers get ticks until it finishes, and a timer
 * that has ended is dropped from the registry. INSTANCE_LIST is shared static state, so clear runs
 * after every test to stop ids carrying over between tests.
 */
package com.zomato.ui.lib.utils

import android.os.Looper
import com.zomato.ui.lib.data.TimerData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class GlobalTimerTest {

    private class Recorder : GlobalTimer.GlobalTimerTickListener {
        val ticks = mutableListOf<Long>()
        var finished: TimerData? = null
        override fun onTick(millisUntilFinished: Long, timerData: TimerData) { ticks += millisUntilFinished }
        override fun onFinish(timerData: TimerData) { finished = timerData }
    }

    /**
     * Advances the main looper's virtual clock, so posted delays run without real waiting.
     */
    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @After
    fun clear() = GlobalTimer.INSTANCE_LIST.clear()

    @Test
    fun oneSharedCountdownPerSnippetUntilFinish() {
        val model = GlobalTimer.InitModel(TimerData(startTime = 10, lastCurrentTime = 3), GlobalTimer.DELAY_1_SEC, "s1")
        val timer = GlobalTimer.getInstance(model)!!
        // A second request for s1 with other data returns the same instance, so the first data
        // wins.
        assertSame(timer, GlobalTimer.getInstance(GlobalTimer.InitModel(TimerData(startTime = 99), GlobalTimer.DELAY_1_SEC, "s1")))
        assertSame(timer, GlobalTimer.getExistingInstance("s1"))
        // getInstance writes the snippet id into the TimerData as its timerId.
        assertEquals("s1", model.timerData.timerId)
        val first = Recorder()
        val second = Recorder()
        timer.subscribe(first)
        // Subscribing the same listener twice must not double its ticks, which the distinct check
        // below confirms.
        timer.subscribe(first)
        timer.subscribe(second)
        idleFor(1000)
        timer.unSubscribe(second)
        idleFor(3000)
        assertTrue(first.ticks.isNotEmpty())
        assertEquals(first.ticks.distinct(), first.ticks)
        // second, removed after one second, gets fewer ticks than first and never sees onFinish.
        assertTrue(second.ticks.size < first.ticks.size)
        assertSame(model.timerData, first.finished)
        assertNull(second.finished)
        // Once finished, the timer is no longer returned for s1.
        assertNull(GlobalTimer.getExistingInstance("s1"))
    }

    @Test
    fun oneSecondOrLessNeverTicks() {
        // A start time of 1 with a one-second delay finishes with no tick and no onFinish.
        val timer = GlobalTimer.getInstance(GlobalTimer.InitModel(TimerData(startTime = 1), GlobalTimer.DELAY_1_SEC, "s2"))!!
        val recorder = Recorder()
        timer.subscribe(recorder)
        idleFor(5000)
        assertTrue(recorder.ticks.isEmpty())
        assertNull(recorder.finished)
        // the dead timer is not kept, so the id counts down with later data
        assertNull(GlobalTimer.getExistingInstance("s2"))
        val later = GlobalTimer.getInstance(GlobalTimer.InitModel(TimerData(startTime = 3), GlobalTimer.DELAY_1_SEC, "s2"))!!
        later.subscribe(recorder)
        idleFor(1000)
        assertTrue(recorder.ticks.isNotEmpty())
    }
}
