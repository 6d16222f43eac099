/*
 * Robolectric tests for ZTriangle. A recording canvas captures each path's bounds and paint
 * colour, so the tests can check fill and border colours and the direction-dependent geometry.
 * They cover a triangle configured from XML attributes and one built in code with defaults.
 */
package com.zomato.ui.atomiclib.atom

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import com.zomato.ui.atomiclib.R
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZTriangleTest {

    /**
     * Records instead of drawing: the bounds of each drawPath call and the colour of its paint, in
     * call order.
     */
    private class PathCanvas : Canvas() {
        val bounds = mutableListOf<RectF>()
        val colors = mutableListOf<Int>()
        override fun drawPath(path: Path, paint: Paint) {
            bounds += RectF().also { path.computeBounds(it, true) }
            colors += paint.color
        }
    }

    /**
     * Lays the triangle out at the given size first, because the drawn path depends on the view's
     * bounds.
     */
    private fun drawn(triangle: ZTriangle, width: Int, height: Int) =
        PathCanvas().also { triangle.layout(0, 0, width, height); triangle.draw(it) }

    @Test
    fun triangleFillsBoundsTowardDirectionWithBorder() {
        // Attributes are given as strings: the direction name "north" and the colour "#FF0000".
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.triangle_type, "north")
            .addAttribute(R.attr.triangle_color, "#FF0000")
            .build()
        val triangle = ZTriangle(TestHost.context(), attrs)
        assertEquals(ZTriangle.Direction.NORTH, triangle.direction)
        triangle.setBorderColor(Color.BLUE)
        val canvas = drawn(triangle, 40, 20)
        // Two paths are drawn: the fill first, then the border.
        assertEquals(listOf(Color.RED, Color.BLUE), canvas.colors)
        // The fill path spans the whole 40x20 view.
        assertEquals(RectF(0f, 0f, 40f, 20f), canvas.bounds[0])

        // East: apex at the right middle, base on the left edge.
        triangle.setDirection(ZTriangle.Direction.EAST)
        triangle.setColor(Color.GREEN)
        val east = drawn(triangle, 10, 30)
        assertEquals(Color.GREEN, east.colors[0])
        assertEquals(RectF(0f, 0f, 10f, 30f), east.bounds[0])
    }

    @Test
    fun codeBuiltTriangleIsSushiBlackPointingSouth() {
        val triangle = ZTriangle(TestHost.context())
        assertEquals(ZTriangle.Direction.SOUTH, triangle.direction)
        val canvas = drawn(triangle, 12, 6)
        assertEquals(triangle.resources.getColor(com.zomato.sushilib.R.color.sushi_black), canvas.colors[0])
        // Without setBorderColor, the second path is still drawn but with a fully transparent
        // colour.
        assertEquals(0, Color.alpha(canvas.colors[1]))
        assertEquals(RectF(0f, 0f, 12f, 6f), canvas.bounds[0])
    }
}
