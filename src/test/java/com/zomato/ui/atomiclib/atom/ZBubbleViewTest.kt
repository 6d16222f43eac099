/*
 * Draws three custom views into a Canvas subclass that records each path's paint colour and
 * bounds. The bubble draws its fill and then its border, and its fill path is inset by half the
 * pico spacing except at the bottom. The wave draws one fill path that touches the top edge when
 * upwards and the bottom edge otherwise. BottomCroppedImageView's image matrix is checked by
 * mapping drawable points onto the view.
 */
package com.zomato.ui.atomiclib.atom

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** ZBubbleView, WaveView and BottomCroppedImageView. */
@RunWith(RobolectricTestRunner::class)
class ZBubbleViewTest {

    private class PathCanvas : Canvas() {
        val colors = mutableListOf<Int>()
        val bounds = mutableListOf<RectF>()
        override fun drawPath(path: Path, paint: Paint) {
            colors += paint.color
            bounds += RectF().also { path.computeBounds(it, true) }
        }
    }

    /**
     * Lays out at width×height and draws into a new canvas, so each call records only that one
     * draw.
     */
    private fun android.view.View.drawn(width: Int, height: Int) = PathCanvas().also { layout(0, 0, width, height); draw(it) }

    @Test
    fun bubbleFillThenBorderWithTipAtBottomCentre() {
        val bubble = ZBubbleView(TestHost.context())
        bubble.setBackgroundColorToView(Color.RED)
        bubble.setBorderColorToView(Color.BLUE)
        // The first draw at 100x40 makes sure the 80x30 check sees paths rebuilt for the new size.
        bubble.drawn(100, 40)
        val canvas = bubble.drawn(80, 30)
        assertEquals(listOf(Color.RED, Color.BLUE), canvas.colors)
        // The tip reaches the full height; a redraw at a new size leaves no trace of the old one.
        val half = bubble.resources.getDimensionPixelOffset(com.zomato.ui.atomiclib.R.dimen.sushi_spacing_pico) / 2f
        // If pico spacing were 4 px, half would be 2 and the fill bounds would be (2, 2, 78, 30).
        assertEquals(RectF(half, half, 80 - half, 30f), canvas.bounds[0])
    }

    @Test
    fun waveFillsAboveOrBelowTheCurve() {
        val wave = WaveView(TestHost.context())
        wave.setWave(Color.GREEN, 0f, upwards = true)
        val up = wave.drawn(200, 100)
        assertEquals(Color.GREEN, up.colors.single())
        // Drawn upwards, the fill path reaches y 0. Drawn downwards, it reaches y 100, the view's
        // height.
        assertEquals(0f, up.bounds[0].top)
        wave.setWave(Color.GREEN, 0f, upwards = false)
        assertEquals(100f, wave.drawn(200, 100).bounds[0].bottom)
    }

    @Test
    fun croppedImageShowsDrawableBottom() {
        val view = BottomCroppedImageView(TestHost.context())
        // The drawable is 100 wide and 200 tall, twice the height of the 100x100 view.
        val image = android.graphics.drawable.ShapeDrawable().apply { intrinsicWidth = 100; intrinsicHeight = 200 }
        view.setImageDrawable(image)
        view.measure(android.view.View.MeasureSpec.makeMeasureSpec(100, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(100, android.view.View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 100, 100)
        // The bottom half of the drawable (y 100..200) maps onto the view.
        val top = floatArrayOf(0f, 100f).also { view.imageMatrix.mapPoints(it) }
        // Drawable y 100 lands at 0 and y 200 lands at 100, so the scale is 1 and the matrix
        // shifts the drawable up by 100.
        assertEquals(0f, top[1], 0.01f)
        val bottom = floatArrayOf(0f, 200f).also { view.imageMatrix.mapPoints(it) }
        assertEquals(100f, bottom[1], 0.01f)
    }
}
