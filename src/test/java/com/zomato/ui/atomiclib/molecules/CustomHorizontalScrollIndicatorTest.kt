/*
 * Checks that CustomHorizontalScrollIndicator draws a full-width rounded track and then a rounded
 * thumb. The thumb's left edge moves over the track width minus the thumb width as progress goes
 * from 0 to 1. The track is read as the first round rect drawn and the thumb as the last, so the
 * test relies on that drawing order.
 */
package com.zomato.ui.atomiclib.molecules

import android.graphics.Canvas
import android.graphics.Color
import com.zomato.ui.atomiclib.R
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CustomHorizontalScrollIndicatorTest {

    @Test
    fun thumbFollowsProgressAcrossTheTrack() {
        TestHost.start()
        val indicator = CustomHorizontalScrollIndicator(TestHost.context())
        // a progress set before layout is placed on the first sizing
        indicator.progress = 0.5f
        indicator.layout(0, 0, 300, 16)
        // The thumb width comes from the size_24 dimension.
        val thumbWidth = indicator.resources.getDimensionPixelOffset(R.dimen.size_24)
        indicator.setIndicatorColor(Color.BLUE)

        val canvas = Canvas()
        indicator.draw(canvas)
        val track = shadowOf(canvas).getDrawnRoundRect(0)
        val thumb = shadowOf(canvas).lastDrawnRoundRect
        assertEquals(300f, track.rect.width())
        // At progress 0.5 the thumb starts halfway along the free space, at (300 - thumbWidth) *
        // 0.5.
        assertEquals((300 - thumbWidth) * 0.5f, thumb.rect.left)
        assertEquals(Color.BLUE, thumb.paint.color)

        indicator.progress = 1f
        val end = Canvas()
        indicator.draw(end)
        // At progress 1 the thumb's right edge meets the end of the track at 300.
        assertEquals(300f, shadowOf(end).lastDrawnRoundRect.rect.right)
    }
}
