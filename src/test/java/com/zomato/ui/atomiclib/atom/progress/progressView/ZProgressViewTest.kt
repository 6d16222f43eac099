/*
 * Robolectric tests for ZProgressView. Each view is placed in a FrameLayout and given a
 * global-layout pass. The tests then check the size it writes into its layout params and the
 * drawables it installs for each type. A recording canvas counts the arcs and rectangles that
 * those drawables draw.
 */
package com.zomato.ui.atomiclib.atom.progress.progressView

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.R
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZProgressViewTest {

    /**
     * Counts drawArc and drawRect calls and records each paint colour, in order.
     */
    private class ShapeCanvas : Canvas() {
        val colors = mutableListOf<Int>()
        var arcs = 0
        var rects = 0
        override fun drawArc(oval: RectF, startAngle: Float, sweepAngle: Float, useCenter: Boolean, paint: Paint) {
            arcs++; colors += paint.color
        }
        override fun drawRect(rect: RectF, paint: Paint) {
            rects++; colors += paint.color
        }
    }

    /**
     * Adds the view to a parent with 1x1 params and dispatches a global layout. The view applies
     * its size to the layout params only during this pass.
     */
    private fun inParent(view: ZProgressView): ZProgressView = view.also {
        FrameLayout(it.context).addView(it, ViewGroup.LayoutParams(1, 1))
        it.viewTreeObserver.dispatchOnGlobalLayout()
    }

    @Test
    fun circularRingInColourAtDefaultSize() {
        val context = TestHost.context()
        val view = inParent(ZProgressView(context, R.color.sushi_red_500, ZProgressView.SIZE_DEFAULT, ZProgressView.TYPE_CIRCULAR))
        val size = context.resources.getDimension(R.dimen.z_progressview_size_default).toInt()
        // The circular type sets both width and height to the default size dimension.
        assertEquals(size, view.layoutParams.width)
        assertEquals(size, view.layoutParams.height)
        val ring = view.indeterminateDrawable as IndeterminateProgressDrawable
        ring.setBounds(0, 0, 42, 42)
        val canvas = ShapeCanvas()
        ring.draw(canvas)
        // One draw gives a single arc in the colour resource passed to the constructor.
        assertEquals(1, canvas.arcs)
        assertEquals(listOf(ContextCompat.getColor(context, R.color.sushi_red_500)), canvas.colors)
    }

    @Test
    fun horizontalForcesOnlyHeightAndUnknownTypeHasNoDrawable() {
        val context = TestHost.context()
        val view = inParent(ZProgressView(context, R.color.sushi_red_500, ZProgressView.SIZE_MINI, ZProgressView.TYPE_HORIZONTAL))
        // The horizontal type keeps the width of 1 from inParent and sets only the height, from
        // the mini dimension.
        assertEquals(1, view.layoutParams.width)
        assertEquals(context.resources.getDimension(R.dimen.z_progressview_horizontal_height_mini).toInt(), view.layoutParams.height)
        val bar = view.indeterminateDrawable as IndeterminateHorizontalProgressDrawable
        assertTrue(view.progressDrawable is HorizontalProgressDrawable)
        bar.setBounds(0, 0, 100, 4)
        // Sets a sweep of 0.5 before drawing so that a sliding segment is drawn over the track.
        bar.setSweep(0.5f)
        val canvas = ShapeCanvas()
        bar.draw(canvas)
        // The faint track, then the sliding segment.
        assertEquals(2, canvas.rects)

        // 5 is not one of the type constants, and refreshing leaves no progress drawable.
        view.type = 5
        view.refreshDrawable()
        assertNull(view.progressDrawable)
    }
}
