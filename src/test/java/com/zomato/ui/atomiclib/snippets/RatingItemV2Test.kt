/*
 * Measures how much of a RatingItemV2 star is painted by reading the last rectangle drawn into its
 * private drawCanvas buffer. It checks partial, full and default fills, and how tintImage treats
 * its colour argument.
 */
package com.zomato.ui.atomiclib.snippets

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class RatingItemV2Test {

    /** Draws the star and returns the width of the filled part painted into its buffer. */
    private fun RatingItemV2.filledWidth(): Int {
        // A draw pass comes first so the buffer reflects the current fill before it is read.
        draw(Canvas())
        val buffer = ReflectionHelpers.getField<Canvas>(this, "drawCanvas")
        return shadowOf(buffer).lastDrawnRect.rect.width().toInt()
    }

    @Test
    fun fillPaintsTheLeftPartOfTheStar() {
        TestHost.start()
        val star = RatingItemV2(TestHost.context())
        star.layout(0, 0, 36, 36)
        star.fillPartially(0.45)
        // The fill covers that fraction of the 36 pixel width, truncated: 0.45 × 36 = 16.2, which
        // gives 16.
        assertEquals(16, star.filledWidth())
        star.fillStarCompletly()
        assertEquals(36, star.filledWidth())
        star.fillStarToDefaultState()
        assertEquals(0, star.filledWidth())

        val bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        // A colour of -1 hands back the same bitmap, while a real colour yields a new tinted one.
        assertSame(bitmap, star.tintImage(bitmap, -1))
        assertNotSame(bitmap, star.tintImage(bitmap, Color.BLACK))
    }
}
