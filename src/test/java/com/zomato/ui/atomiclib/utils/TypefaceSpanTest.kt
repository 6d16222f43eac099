/*
 * Checks that TypefaceSpan puts its typeface, colour and text size on a draw paint without
 * clearing flags the paint already had, and that the measuring pass changes only typeface and
 * size.
 */
package com.zomato.ui.atomiclib.utils

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TypefaceSpanTest {

    @Test
    fun spanSetsItsFontSizeAndColourKeepingPaintFlags() {
        val span = TypefaceSpan(Typeface.MONOSPACE, Color.RED, 30f)
        val draw = TextPaint(Paint.UNDERLINE_TEXT_FLAG)
        span.updateDrawState(draw)
        assertSame(Typeface.MONOSPACE, draw.typeface)
        assertEquals(Color.RED, draw.color)
        assertEquals(30f, draw.textSize, 0f)
        // Masking with both flags leaves out any other flags the paint may carry. Both flags must
        // be set afterwards, so the span may add flags but must not drop the underline passed to
        // the constructor.
        assertEquals(Paint.UNDERLINE_TEXT_FLAG or Paint.SUBPIXEL_TEXT_FLAG, draw.flags and (Paint.UNDERLINE_TEXT_FLAG or Paint.SUBPIXEL_TEXT_FLAG))
        // measuring changes font and size only
        val measure = TextPaint().apply { color = Color.BLUE }
        // Blue was set beforehand as a marker, so it must still be there after updateMeasureState.
        span.updateMeasureState(measure)
        assertSame(Typeface.MONOSPACE, measure.typeface)
        assertEquals(30f, measure.textSize, 0f)
        assertEquals(Color.BLUE, measure.color)
    }
}
