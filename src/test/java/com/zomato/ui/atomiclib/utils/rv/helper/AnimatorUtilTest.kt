/*
 * Drives AnimatorUtil's factory methods under Robolectric, advancing the paused main-looper clock
 * so that animations reach their end. The fades, rotateFlip and translateX return animators that
 * the caller starts. flipCard and playButtonShimmer start their work themselves. The tests check
 * end states: visibility, alpha, rotation, callback order, and that customReverse mirrors the
 * interpolator.
 */
package com.zomato.ui.atomiclib.utils.rv.helper

import android.os.Looper
import android.view.View
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil.Companion.customReverse
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AnimatorUtilTest {

    /**
     * Animators are driven by the main looper, so advancing its clock by ms past an animation's
     * duration lets it finish at its end values.
     */
    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun fadesAreUnstartedAndEndWhereTheySay() {
        TestHost.start()
        val view = View(TestHost.context()).apply { visibility = View.GONE }
        val fadeIn = AnimatorUtil.fadeIn(view, 100)
        // fadeIn makes a GONE view visible as soon as it is created, before start is called.
        assertEquals(View.VISIBLE, view.visibility)
        assertFalse(fadeIn.isStarted)
        fadeIn.start()
        // 200 ms is twice the 100 ms duration, which leaves margin for the fade to complete.
        idleFor(200)
        assertEquals(1f, view.alpha, 0f)

        var ended = false
        AnimatorUtil.fadeOut(view, 100, viewGoneAfter = true) { ended = true }.start()
        idleFor(200)
        assertTrue(ended)
        assertEquals(View.GONE, view.visibility)
        assertEquals(0f, view.alpha, 0f)

        val events = mutableListOf<String>()
        // The mid callback must fire before done. At the end rotationY is back at 0.
        AnimatorUtil.rotateFlip(view, 200, { events += "mid" }, { events += "done" }).start()
        idleFor(300)
        assertEquals(listOf("mid", "done"), events)
        assertEquals(0f, view.rotationY, 0f)

        val reversed = AnimatorUtil.translateX(view, 100, AnimatorUtil.INTERPOLATOR_LINEAR, 0f, 10f).customReverse()
        // For a linear interpolator the reversed one maps t to 1 − t, so 0.25 becomes 0.75.
        assertEquals(0.75f, reversed.interpolator.getInterpolation(0.25f), 0.0001f)
    }

    @Test
    fun selfStartingAnimations() {
        val bridge = TestHost.start()
        val context = TestHost.context()
        val front = View(context).apply { visibility = View.GONE }
        val back = View(context)
        AnimatorUtil.flipCard(context, front, back)
        assertEquals(View.VISIBLE, front.visibility)
        // flipCard runs on its own. After 500 ms the back view is gone and the bridge has logged
        // nothing.
        idleFor(500)
        assertEquals(View.GONE, back.visibility)
        assertTrue(bridge.logs.isEmpty())

        val shimmer = AnimatorUtil.playButtonShimmer(front, 100)
        // The shimmer is returned and also set as the view's animation, so the same object is
        // expected in both places.
        assertSame(shimmer, front.animation)
    }
}
