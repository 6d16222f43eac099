/*
 * Checks ZSeparator across its types: evenly spaced dotted rows, straight lines with optional
 * page-side insets, vertical lines, the menu triangle path and an unknown type. The tests run at
 * xhdpi, density 2, so dp sizes double into pixels. Each case sets a type, measures with an
 * unspecified height, lays out and draws into DotCanvas, which counts lines and keeps circle
 * centres.
 */
package com.zomato.ui.atomiclib.atom

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View.MeasureSpec
import android.view.ViewGroup
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.atom.ZSeparator.ZSeparatorTypes
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "xhdpi")
class ZSeparatorTest {

    private class DotCanvas : Canvas() {
        val centres = mutableListOf<Float>()
        var lines = 0
        override fun drawCircle(cx: Float, cy: Float, radius: Float, paint: Paint) { centres += cx }
        override fun drawLine(startX: Float, startY: Float, stopX: Float, stopY: Float, paint: Paint) { lines++ }
    }

    /**
     * Builds a separator and sets its type before any measuring.
     */
    private fun separator(type: Int) = ZSeparator(TestHost.context()).apply { setZSeparatorType(type) }

    /**
     * Measures at the given width and mode, lays out at the measured size and returns the
     * recording canvas.
     */
    private fun ZSeparator.measureAndDraw(width: Int, mode: Int = MeasureSpec.EXACTLY): DotCanvas {
        measure(MeasureSpec.makeMeasureSpec(width, mode), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        layout(0, 0, measuredWidth, measuredHeight)
        return DotCanvas().also { draw(it) }
    }

    @Test
    fun dotsFillWidthEvenly() {
        // Density 2: dot radius 3, so 100px holds 11 dots from x 5 in steps of 9.
        val canvas = separator(ZSeparatorTypes.DOTTED).measureAndDraw(100)
        // The centres run 5, 14, … 95, and (95 − 5) / 9 + 1 gives 11.
        assertEquals(11, canvas.centres.size)
        assertEquals(5f, canvas.centres.first())
        assertEquals(95f, canvas.centres.last())
    }

    @Test
    fun typesSizeTheirLineAndUnknownTypeCollapses() {
        val context = TestHost.context()
        val straight = separator(ZSeparatorTypes.STRAIGHT)
        // setBothSideIntented turns on the page-side insets.
        straight.setBothSideIntented(true)
        // Margin layout params give the insets margins to be written into.
        straight.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // A straight separator draws exactly one line.
        assertEquals(1, straight.measureAndDraw(100).lines)
        straight.measureAndDraw(100)
        // The height is the pico spacing.
        assertEquals(context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico), straight.measuredHeight)
        // Page-side insets go into the margins once, however often it measures.
        val side = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
        assertEquals(side, (straight.layoutParams as ViewGroup.MarginLayoutParams).leftMargin)
        assertEquals(side, (straight.layoutParams as ViewGroup.MarginLayoutParams).rightMargin)

        val vertical = separator(ZSeparatorTypes.VERTICAL)
        vertical.measureAndDraw(100, MeasureSpec.AT_MOST)
        // A vertical separator takes the straight separator thickness as its width.
        assertEquals(context.resources.getDimensionPixelOffset(R.dimen.z_straight_separator_height), vertical.measuredWidth)
        // vertical padding stays inside an exact height
        vertical.setPadding(0, 10, 0, 10)
        vertical.measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(50, MeasureSpec.EXACTLY))
        assertEquals(50, vertical.measuredHeight)

        val menu = separator(ZSeparatorTypes.MENU)
        menu.measureAndDraw(100)
        val bounds = RectF().also { menu.getMenuSeparatorPath()!!.computeBounds(it, true) }
        // The menu path spans the full width and, from the top, the triangle height.
        assertEquals(RectF(0f, 0f, 100f, context.resources.getDimensionPixelOffset(R.dimen.z_triangle_height).toFloat()), bounds)

        val unknown = separator(42)
        assertEquals(0, unknown.measureAndDraw(100).centres.size)
        // An unknown type draws no dots and measures to zero width.
        assertEquals(0, unknown.measuredWidth)
    }
}
