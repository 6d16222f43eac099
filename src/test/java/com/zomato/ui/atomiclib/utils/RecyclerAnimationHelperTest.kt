/*
 * Tests that RecyclerAnimationHelper calls its listener once, only after the RecyclerView's
 * running item animations end. The test pauses the choreographer so frames come only as the looper
 * clock moves. It then inserts an item to start an animation, begins waiting, and steps time to
 * check the callback is held back and then fires exactly once.
 */
package com.zomato.ui.atomiclib.utils

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RecyclerAnimationHelperTest {

    /**
     * Every item is a fixed 100x100 view, so three items lay out and the insert animates.
     */
    private class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var count = 3
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(View(parent.context).apply { layoutParams = ViewGroup.LayoutParams(100, 100) }) {}
        override fun getItemCount() = count
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
    }

    @Test
    fun listenerWaitsForItemAnimations() {
        TestHost.start()
        // frames come only as the clock moves, so the item animations are still running below
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = Adapter()
        val rv = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(rv)
        val looper = shadowOf(Looper.getMainLooper())
        // Lets the first layout finish before any change is animated.
        looper.idleFor(Duration.ofMillis(100))
        var finished = 0
        val helper = RecyclerAnimationHelper(rv)
        helper.setAnimationListener(object : RecyclerAnimationHelper.OnItemAnimatorListener {
            override fun onRecyclerViewAnimationsFinished() { finished++ }
        })

        // The count must change before the notify call so the adapter reports the new item.
        adapter.count = 4
        adapter.notifyItemInserted(0)
        looper.idleFor(Duration.ofMillis(20))
        // Confirms an animation is really running, so the wait is not met at once.
        assertTrue(rv.isAnimating)
        helper.waitForAnimationToFinish()
        looper.idleFor(Duration.ofMillis(20))
        // Twenty more milliseconds are not enough for the animation to end.
        assertEquals(0, finished)
        // Twenty steps of 50 ms, 1000 ms in total, let the animation finish and the listener run.
        repeat(20) { looper.idleFor(Duration.ofMillis(50)) }
        assertEquals(1, finished)
    }
}
