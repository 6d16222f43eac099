/*
 * Checks the two-arc loader. The arcs rotate in opposite directions and size to the loader; their
 * animation stops when the loader is hidden or removed and restarts when it is shown. The first
 * test needs a real activity so that attach and visibility changes fire. The second draws each arc
 * into a recording canvas and compares its sweep angle with the loader's constants.
 */
package com.zomato.ui.atomiclib.atom

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.zomato.ui.snippet.commons.R
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ZProgressLoaderTest {

    @Test
    fun arcsTurnOppositeWaysAndStopWhenHiddenOrDetached() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup so the activity's views are built with it.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val root = FrameLayout(activity)
        activity.setContentView(root)
        val loader = ZProgressLoader(activity)
        // The animator itself: its timing can't be stepped here, but whether it runs can be read.
        val animator = ZProgressLoader::class.java.getDeclaredField("rotationAnimator")
            .apply { isAccessible = true }.get(loader) as ValueAnimator
        root.addView(loader, ViewGroup.LayoutParams(200, 200))
        // Idling the main looper lets the started animation apply a first rotation.
        shadowOf(Looper.getMainLooper()).idle()
        val outer = loader.getChildAt(0)
        val inner = loader.getChildAt(1)
        assertNotEquals(0f, outer.rotation)
        // The inner arc's rotation is the negative of the outer arc's.
        assertEquals(-outer.rotation, inner.rotation, 0.01f)
        // The arcs follow the loader's size, the inner one at 75%.
        assertEquals(200, outer.layoutParams.width)
        // 75% of 200 gives 150.
        assertEquals(150, inner.layoutParams.width)

        loader.visibility = View.GONE
        // Hiding stops the animator, and showing starts it again.
        assertFalse(animator.isStarted)
        loader.visibility = View.VISIBLE
        assertTrue(animator.isStarted)
        root.removeView(loader)
        // Removal from the window stops it too.
        assertFalse(animator.isStarted)
    }

    @Test
    fun outerArcSweepsWiderThanInner() {
        val loader = ZProgressLoader(TestHost.context())
        val sweeps = mutableListOf<Float>()
        val canvas = object : Canvas() {
            override fun drawArc(oval: RectF, startAngle: Float, sweepAngle: Float, useCenter: Boolean, paint: Paint) {
                sweeps += sweepAngle
            }
        }
        // Each arc is laid out at 100 px and drawn alone; the outer arc is child 0 and the inner
        // arc child 1.
        for (i in 0..1) loader.getChildAt(i).run { layout(0, 0, 100, 100); draw(canvas) }
        assertEquals(listOf(ZProgressLoader.OUTER_ARC_SWEEP_ANGLE, ZProgressLoader.INNER_ARC_SWEEP_ANGLE), sweeps)
    }
}
