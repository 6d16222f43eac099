/*
 * Checks how FlowLayout places children from left to right and starts a new row when the next
 * child would not fit. It also covers spacing between children and rows, padding, margins, gravity
 * and a line limit. Each test builds children with fixed widths and a height of 20. It measures at
 * an exact width and a height of at most 1000, then lays out at the measured height so that child
 * positions can be read.
 */
package com.zomato.ui.atomiclib.molecules

import android.view.Gravity
import android.view.View
import android.view.View.MeasureSpec
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FlowLayoutTest {

    /**
     * Every child is 20 high; each child's width is given separately.
     */
    private fun flow(vararg widths: Int) = FlowLayout(TestHost.context()).apply {
        widths.forEach { addView(View(context), FlowLayout.LayoutParams(it, 20)) }
    }

    private fun FlowLayout.lay(width: Int) {
        measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1000, MeasureSpec.AT_MOST))
        layout(0, 0, width, measuredHeight)
    }

    @Test
    fun childrenWrapIntoRows() {
        val flow = flow(100, 100, 100)
        flow.setHorizontalSpacing(10)
        flow.setVerticalSpacing(5)
        flow.lay(250)
        // 100 + 10 + 100 fills 210 of the 250. The third child would need 320, so it wraps to a
        // second row at x 0.
        assertEquals(listOf(0, 110, 0), (0..2).map { flow.getChildAt(it).left })
        // The second row starts after the first row's 20 plus the vertical spacing of 5.
        assertEquals(listOf(0, 0, 25), (0..2).map { flow.getChildAt(it).top })
        assertEquals(2, flow.rows.size)
        // Two rows of 20 plus one gap of 5 make 45.
        assertEquals(45, flow.measuredHeight)
    }

    @Test
    fun goneChildrenMaxLinesAndGravity() {
        val flow = flow(100, 100, 100)
        flow.getChildAt(1).visibility = View.GONE
        flow.setGravity(Gravity.CENTER_HORIZONTAL)
        flow.lay(300)
        // the gone child takes no room, and the row of 200 is centred in 300
        assertEquals(listOf(50, 150), listOf(flow.getChildAt(0).left, flow.getChildAt(2).left))

        val limited = flow(200, 200, 200)
        limited.setMaxLines(2)
        // Each child 200 wide fills a row of 250 by itself. With two lines allowed, the third
        // child is not placed and keeps zero width, and the height is 20 + 20.
        limited.lay(250)
        assertEquals(2, limited.rows.size)
        assertEquals(40, limited.measuredHeight)
        assertEquals(0, limited.getChildAt(2).width)
    }

    @Test
    fun paddingMarginsAndSpacingStayInsideWithEndAndBottomGravity() {
        val flow = flow(100, 80, 100)
        flow.setPadding(10, 10, 10, 10)
        (flow.getChildAt(1).layoutParams as FlowLayout.LayoutParams).leftMargin = 10
        (flow.getChildAt(2).layoutParams as FlowLayout.LayoutParams).topMargin = 10
        flow.setHorizontalSpacing(10)
        flow.setVerticalSpacing(5)
        flow.setGravity(Gravity.BOTTOM or Gravity.RIGHT)
        // The height of 75 is padding 10, row 20, spacing 5, row 30 and padding 10.
        flow.lay(220)
        // two rows in the 200 inside the padding, the second 30 high with its margin
        assertEquals(75, flow.measuredHeight)
        // Start padding puts the first child at 10. The second child follows 10 spacing and a 10
        // margin, is 80 wide, and so ends at 210, filling the inner width with nothing left for
        // the right gravity to shift.
        assertEquals(listOf(10, 210), listOf(flow.getChildAt(0).left, flow.getChildAt(1).right))
        // the second row ends at the end padding and rests on the bottom padding
        assertEquals(listOf(110, 45, 65), flow.getChildAt(2).run { listOf(left, top, bottom) })
    }
}
