/*
 * Robolectric tests for the squircle helpers. They set partial squircle backgrounds on views from
 * gradient or solid colours and draw the SquircleShapeDrawable on a canvas that records each path.
 * They check the drawable's corner and gradient data, the fill and stroke paints, and the path
 * bounds. They also check that SquircleOutlineProvider and SquricleCornerTreatment follow the size
 * they are given.
 */
package com.zomato.ui.atomiclib.atom.squircle

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.view.View
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.ShapePath
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SquircleShapeDrawableTest {

    /**
     * Copies each Paint when it is drawn, so later changes to the same Paint object cannot alter
     * what was recorded.
     */
    private class PathCanvas : Canvas() {
        val paints = mutableListOf<Paint>()
        val bounds = mutableListOf<RectF>()
        override fun drawPath(path: Path, paint: Paint) {
            paints += Paint(paint)
            bounds += RectF().also { path.computeBounds(it, true) }
        }
    }

    // Legacy graphics keep a paint's alpha apart from its colour (0 until set), and ShapeDrawable
    // skips drawing at alpha 0; on a device the colour gives alpha 255.
    private fun SquircleShapeDrawable.drawn(width: Int, height: Int) =
        PathCanvas().also { paint.alpha = 255; setBounds(0, 0, width, height); draw(it) }

    @Test
    fun partialSquircleBackgroundFillsGradientAndStrokesInside() {
        val view = View(TestHost.context())
        // Eight radii, with the first four 8 and the last four 0, are expected to round the top
        // corners only, with a radius of 8.
        view.setPartialSquircleBackgroundDrawable(
            GradientColorData(colors = listOf(ColorData(hex = "#FF0000"), ColorData(hex = "#0000FF"))),
            floatArrayOf(8f, 8f, 8f, 8f, 0f, 0f, 0f, 0f), strokeColor = Color.GREEN, strokeWidth = 4
        )
        val drawable = view.background as SquircleShapeDrawable
        val corners = drawable.squircleData.cornerData
        assertEquals(8f, corners.cornerRadius)
        assertTrue(corners.shouldRoundTopLeft && corners.shouldRoundTopRight)
        assertFalse(corners.shouldRoundBottomLeft || corners.shouldRoundBottomRight)
        // The hex strings become the colour ints red and blue, in list order.
        assertArrayEquals(intArrayOf(Color.RED, Color.BLUE), drawable.squircleData.gradientColors)

        val canvas = drawable.drawn(100, 50)
        // Exactly two paths are drawn: a fill with a LinearGradient shader, then a green stroke of
        // width 4.
        assertEquals(2, canvas.paints.size)
        assertTrue(canvas.paints[0].shader is LinearGradient)
        assertEquals(Paint.Style.STROKE, canvas.paints[1].style)
        assertEquals(Color.GREEN, canvas.paints[1].color)
        assertEquals(RectF(0f, 0f, 100f, 50f), canvas.bounds[0])
        // The stroke runs half its width inside the edge.
        assertEquals(RectF(2f, 2f, 98f, 48f), canvas.bounds[1])
    }

    @Test
    fun nullViewOrNoColoursChangeNothingAndSolidNeedsNoGradient() {
        (null as View?).setPartialSquircleBackgroundDrawable(GradientColorData(colors = listOf(ColorData(hex = "#FF0000"))), floatArrayOf(4f))
        // The null-receiver call above must return without throwing.
        val view = View(TestHost.context())
        val before = ColorDrawable(Color.BLACK).also { view.background = it }
        // An empty colour list leaves the existing background as the same instance.
        view.setPartialSquircleBackgroundDrawable(GradientColorData(colors = emptyList()), floatArrayOf(4f, 4f, 4f, 4f))
        assertSame(before, view.background)

        // The solid-colour overload is given a border colour but a border width of 0.
        view.setPartialSquircleBackgroundDrawable(Color.YELLOW, floatArrayOf(4f, 4f, 4f, 4f), Color.BLACK, 0)
        val solid = view.background as SquircleShapeDrawable
        val canvas = solid.drawn(40, 40)
        // No border width: only the fill, in the solid colour.
        assertEquals(1, canvas.paints.size)
        assertEquals(Color.YELLOW, canvas.paints[0].color)
    }

    @Test
    fun outlineAndCornerTreatmentFollowTheSize() {
        val view = View(TestHost.context())
        view.layout(0, 0, 100, 30)
        // Radius 20 with all four corner flags set.
        val provider = SquircleOutlineProvider(20f, true, true, true, true)
        val outline = Outline()
        provider.getOutline(view, outline)
        assertFalse(outline.isEmpty)
        // The outline path spans the whole 100x30 view.
        assertEquals(RectF(0f, 0f, 100f, 30f), RectF().also { provider.path.computeBounds(it, true) })

        // The corner shrinks to half the shorter side: 15 for a 100x30 corner box.
        val shapePath = ShapePath()
        // With a corner box of 100x30, the curve is expected to start at y 15 on the left edge and
        // end at (15, 0) on the top edge.
        SquricleCornerTreatment(20f).getCornerPath(shapePath, 180f, 1f, RectF(0f, 0f, 100f, 30f), CornerSize { 20f })
        assertEquals(15f, shapePath.startY)
        assertEquals(15f, shapePath.endX)
        assertEquals(0f, shapePath.endY)
    }
}
