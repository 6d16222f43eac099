/*
 * Checks calculateDtToFit for each alignment with a view spanning 100 to 300 in a box from 0 to
 * 1000: left gives −100 to move its start to 0, right gives 700 to move its end to 1000, and
 * center or any unknown keyword gives 300, moving its centre from 200 to 500.
 */
package com.zomato.ui.atomiclib.utils

import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CenterSmoothScrollerTest {

    @Test
    fun alignmentPicksTheEdgeOrCentre() {
        val context = TestHost.context()
        fun dt(alignment: String) = CenterSmoothScroller(context, alignment).calculateDtToFit(100, 300, 0, 1000, 0)
        assertEquals(-100, dt("left"))
        assertEquals(700, dt("right"))
        assertEquals(300, dt("center"))
        assertEquals(300, dt("unknown"))
    }
}
