/*
 * Tests FadeTouchListener on a laid-out view by sending it synthetic touch events and stepping the
 * main looper clock so its animations advance. view() hosts a 100x100 view in a fresh activity.
 * Its click listener appends the view's scaleX to the shared clicks list, so the list shows
 * whether each click came while shrunk or after the scale-back. The tests check the press shrink
 * and the restore, when the click fires, and what happens on release outside, on cancel and when
 * the view is disabled.
 */
package com.zomato.ui.atomiclib.utils

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FadeTouchListenerTest {

    /** The view's scale at each click: a click on release comes while it is still shrunk. */
    private val clicks = mutableListOf<Float>()

    private fun view(listener: FadeTouchListener): View {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = View(activity).apply { setOnClickListener { clicks += it.scaleX }; setOnTouchListener(listener) }
        activity.setContentView(FrameLayout(activity).apply { addView(view, FrameLayout.LayoutParams(100, 100)) })
        // Runs the pending layout so the view has a position on screen before any touch.
        idle(0)
        return view
    }

    /**
     * Moves the paused main looper's clock forward, running posted work and animation frames that
     * fall due.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun touch(view: View, action: Int, inside: Boolean = true): Boolean {
        val loc = IntArray(2).also { view.getLocationOnScreen(it) }
        // A 50 px offset falls inside the 100x100 view and 150 px falls past it. This is how
        // inside decides whether the event counts as a release on the view.
        val offset = if (inside) 50f else 150f
        val now = SystemClock.uptimeMillis()
        return view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, loc[0] + offset, loc[1] + offset, 0))
    }

    @Test
    fun pressShrinksAndReleaseInsideClicks() {
        // Scale 0.9 with the last argument true, which is the clickOnRelease case.
        val view = view(FadeTouchListener(0.9f, 50, true))
        touch(view, MotionEvent.ACTION_DOWN)
        idle(100)
        assertEquals(0.9f, view.scaleX, 0.001f)
        touch(view, MotionEvent.ACTION_UP)
        // Even with clickOnRelease, the click is not delivered during the ACTION_UP dispatch. It
        // runs later, during the idle below.
        assertEquals(0, clicks.size)
        idle(400)
        assertEquals(1f, view.scaleX, 0.001f)

        // without clickOnRelease the click waits for the scale-back to end
        val late = view(FadeTouchListener(0.9f, 50, false))
        touch(late, MotionEvent.ACTION_DOWN)
        idle(100)
        touch(late, MotionEvent.ACTION_UP)
        idle(400)
        // clicks is shared by both views. 0.9 is the first view's click, which came while it was
        // still shrunk. 1 is the late view's click, which came after its scale-back ended.
        assertEquals(listOf(0.9f, 1f), clicks)
    }

    @Test
    fun releaseOutsideOrCancelRestoresWithoutClick() {
        val view = view(FadeTouchListener(0.9f, 50, true))
        touch(view, MotionEvent.ACTION_DOWN)
        // This release falls outside the view, so it must restore the scale without clicking.
        touch(view, MotionEvent.ACTION_UP, inside = false)
        touch(view, MotionEvent.ACTION_DOWN)
        touch(view, MotionEvent.ACTION_CANCEL)
        idle(500)
        assertEquals(0, clicks.size)
        assertEquals(1f, view.scaleX, 0.001f)
        view.isEnabled = false
        // A disabled view's touch is not consumed, so onTouch returns false.
        assertFalse(FadeTouchListener(0.9f, 50, true).onTouch(view, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0)))
    }
}
