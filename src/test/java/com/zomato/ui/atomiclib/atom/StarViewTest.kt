/*
 * Checks StarView's drawing with a Canvas subclass that records each path's paint colour and
 * bounds, and the right edge of the last clip. A right edge of -1 means no clip happened. A half
 * star draws the empty body, the border, then the fill clipped at half the star's width plus
 * padding. A full star draws only the fill, and an empty star draws the body and border without a
 * clip. Redrawing after a resize uses only the new size.
 */
package com.zomato.ui.atomiclib.atom

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.math.sin
import kotlin.math.tan

@RunWith(RobolectricTestRunner::class)
class StarViewTest {

    private class StarCanvas : Canvas() {
        val colors = mutableListOf<Int>()
        val bounds = mutableListOf<RectF>()
        var clipRight = -1f
        override fun drawPath(path: Path, paint: Paint) {
            colors += paint.color
            bounds += RectF().also { path.computeBounds(it, true) }
        }
        override fun clipRect(rect: RectF): Boolean {
            clipRight = rect.right
            return true
        }
    }

    /**
     * Lays the view out as a size×size square and draws it into a new recording canvas, so each
     * call records one draw only.
     */
    private fun StarView.drawn(size: Int) = StarCanvas().also { layout(0, 0, size, size); draw(it) }

    // For a 100px view: padding 10 and a star 2 * (AB + d) wide.
    private val starWidth = 31.0.let { h -> 2 * (h / tan(Math.toRadians(72.0)) + h / sin(Math.toRadians(72.0))) }

    @Test
    fun halfStarClipsFillAtHalfWidthPlusPadding() {
        val star = StarView(TestHost.context())
        star.setStar(0.5, Color.WHITE, Color.YELLOW, Color.GRAY, 2f)
        val canvas = star.drawn(100)
        // Empty body, border, then the clipped fill.
        assertEquals(listOf(Color.WHITE, Color.GRAY, Color.YELLOW), canvas.colors)
        // 85.3 × 0.5 + 10 gives a clip edge at about 52.7.
        assertEquals((starWidth * 0.5 + 10).toFloat(), canvas.clipRight, 0.01f)
    }

    @Test
    fun fullAndEmptyStarsAndRedrawAfterResize() {
        val star = StarView(TestHost.context())
        star.setStar(1.0, Color.WHITE, Color.YELLOW, Color.GRAY, 2f)
        val full = star.drawn(100)
        assertEquals(listOf(Color.YELLOW), full.colors)
        // The full star's clip edge is about 85.3 + 20 = 105.3, which lies past the 100 px view.
        assertEquals((starWidth + 20).toFloat(), full.clipRight, 0.01f)

        star.setStar(0.0, Color.WHITE, Color.YELLOW, Color.GRAY, 2f)
        // Drawing once at 100 px before drawing at 50 px is what lets the bounds check catch paths
        // left over from the larger size.
        star.drawn(100)
        val small = star.drawn(50)
        assertEquals(listOf(Color.WHITE, Color.GRAY), small.colors)
        assertEquals(-1f, small.clipRight)
        // A resized star is drawn at its new size only.
        small.bounds.forEach { assertTrue("$it", it.right <= 50f && it.bottom <= 50f) }
    }
}
