/*
 * Tests SolidUnderlineSpan's word splitting over a sub-range, and its drawing of text and a solid
 * underline, reusing DashedUnderlineSpanTest's Recorder canvas.
 */
package com.zomato.ui.atomiclib.utils

import android.graphics.Color
import android.graphics.RectF
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SolidUnderlineSpanTest {

    @Test
    fun eachWordDrawsItsTextAndSolidUnderline() {
        val text = SpannableString("xxxxxxxxxx  ab  cd").apply {
            setSpan(ForegroundColorSpan(Color.RED), 16, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        SolidUnderlineSpan.applyWordWrapping(text, "", 10, 18, SolidUnderlineConfig(3f, 1f))
        val spans = text.getSpans(0, 18, SolidUnderlineSpan::class.java).sortedBy { text.getSpanStart(it) }
        // The spaces at 10..11 before the first word get no span. Trailing spaces stay with their
        // word: "ab  " covers 12..16 and "cd" covers 16..18.
        assertEquals(listOf(12 to 16, 16 to 18), spans.map { text.getSpanStart(it) to text.getSpanEnd(it) })

        val paint = TextPaint().apply { color = Color.BLACK; textSize = 20f }
        val canvas = DashedUnderlineSpanTest.Recorder()
        spans[0].draw(canvas, text, 12, 16, 5f, 0, 30, 40, paint)
        assertEquals("ab  ", canvas.text)
        assertEquals(Color.BLACK, canvas.lineColor)
        // The line sits at y 33, 3 below the baseline of 30. It spans the measured width of
        // 12..16, trailing spaces included, starting at x 5.
        assertEquals(RectF(5f, 33f, 5f + paint.measureText(text, 12, 16), 33f), canvas.line)
        assertEquals(1f, canvas.lineWidth, 0f)
        spans[1].draw(canvas, text, 16, 18, 0f, 0, 30, 40, paint)
        assertEquals(Color.RED, canvas.textColor)
        // The RED span on 16..18 colours both the text and the underline of the second word.
        assertEquals(Color.RED, canvas.lineColor)
    }
}
