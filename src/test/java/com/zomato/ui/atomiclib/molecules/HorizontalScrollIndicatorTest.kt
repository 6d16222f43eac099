/*
 * Checks that HorizontalScrollIndicator uses a GradientDrawable thumb sized to a third of its
 * measured width and the full measured height, starting red. It also checks that the colour and
 * size setters change the thumb and track drawables. The test keeps one thumb reference across the
 * setters, so it expects them to update that same drawable rather than replace it.
 */
package com.zomato.ui.atomiclib.molecules

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View.MeasureSpec
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HorizontalScrollIndicatorTest {

    @Test
    fun thumbIsAThirdOfTheTrackAndTakesColours() {
        val indicator = HorizontalScrollIndicator(TestHost.context())
        indicator.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(12, MeasureSpec.EXACTLY))
        val thumb = indicator.thumb as GradientDrawable
        // Measured at 300 by 12, the thumb is 100 by 12.
        assertEquals(100, thumb.intrinsicWidth)
        assertEquals(12, thumb.intrinsicHeight)
        assertEquals(Color.RED, thumb.color!!.defaultColor)
        indicator.setIndicatorColor(Color.BLUE)
        assertEquals(Color.BLUE, thumb.color!!.defaultColor)

        indicator.setTrackColor(Color.GRAY)
        assertEquals(Color.GRAY, (indicator.progressDrawable as GradientDrawable).color!!.defaultColor)
        indicator.setThumbSize(40, 6)
        // setThumbSize overrides the width worked out from measuring.
        assertEquals(40, thumb.intrinsicWidth)
    }
}
