/*
 * Lays out a circular text view at 40 by 60 px and records its drawCircle calls to check a stroked
 * ring under a solid fill. The ring is drawn first, in the stroke colour at full radius. The fill
 * follows, with its radius reduced by the stroke width in pixels.
 */
package com.zomato.ui.atomiclib.atom

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZCircularTextViewTest {

    /**
     * Records the centre, radius and paint colour of each circle, in draw order.
     */
    private class CircleCanvas : Canvas() {
        val circles = mutableListOf<FloatArray>()
        val colors = mutableListOf<Int>()
        override fun drawCircle(cx: Float, cy: Float, radius: Float, paint: Paint) {
            circles += floatArrayOf(cx, cy, radius)
            colors += paint.color
        }
    }

    @Test
    fun ringOfStrokeWidthAroundSolidCircleOnLargerSide() {
        TestHost.start()
        val view = ZCircularTextView(TestHost.context())
        view.text = "3"
        view.setStrokeWidth(2)
        view.setStrokeColor("#0000FF")
        view.setSolidColor(Color.RED)
        view.layout(0, 0, 40, 60)
        val canvas = CircleCanvas()
        view.draw(canvas)
        // setStrokeWidth takes dp, so 2 is multiplied by the density to get pixels.
        val stroke = 2 * view.resources.displayMetrics.density
        assertEquals(listOf(Color.BLUE, Color.RED), canvas.colors)
        // The radius is half the larger side, 60, so 30, and both centre coordinates are 30 as
        // well.
        assertEquals(listOf(30f, 30f, 30f), canvas.circles[0].toList())
        assertEquals(listOf(30f, 30f, 30f - stroke), canvas.circles[1].toList())
    }
}
