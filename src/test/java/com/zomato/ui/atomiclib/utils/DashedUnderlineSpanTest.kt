/*
 * Tests that DashedUnderlineSpan breaks a text range into one span per word, and that each span
 * draws its word and a dashed underline. The Recorder canvas keeps only the last drawText and
 * drawPath call, so the assertions read back what was drawn. The first test covers span ranges,
 * drawing and getSize. The second covers where the colour comes from: a ForegroundColorSpan on the
 * text wins, then the config's mTextColor, then the paint.
 */
package com.zomato.ui.atomiclib.utils

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DashedUnderlineSpanTest {

    /** Keeps what a span draws: the text with its colour and the underline's bounds, colour, width and effect. */
    class Recorder : Canvas() {
        var text = ""
        var textColor = 0
        val line = RectF()
        var lineColor = 0
        var lineWidth = 0f
        var lineEffect: Any? = null
        override fun drawText(text: CharSequence, start: Int, end: Int, x: Float, y: Float, paint: Paint) {
            this.text = text.subSequence(start, end).toString()
            textColor = paint.color
        }
        override fun drawPath(path: Path, paint: Paint) {
            // Passing true asks for exact bounds, so a straight horizontal underline gives a rect
            // whose top equals its bottom.
            path.computeBounds(line, true)
            lineColor = paint.color
            lineWidth = paint.strokeWidth
            lineEffect = paint.pathEffect
        }
    }

    @Test
    fun eachWordDrawsItsTextAndDashedUnderline() {
        val config = DashedUnderlineConfig(Color.BLUE, 3f, 4f, 1f, 2f)
        val text = SpannableString("ab cd")
        DashedUnderlineSpan.applyWordWrapping(text, "ab cd", 0, 5, config)
        val spans = text.getSpans(0, 5, DashedUnderlineSpan::class.java).sortedBy { text.getSpanStart(it) }
        // Each word's trailing space stays with that word, so "ab " covers 0..3 and "cd" covers
        // 3..5.
        assertEquals(listOf(0 to 3, 3 to 5), spans.map { text.getSpanStart(it) to text.getSpanEnd(it) })

        val paint = TextPaint().apply { color = Color.BLACK; textSize = 20f }
        val canvas = Recorder()
        // The call draws at x 10, with top 0, baseline y 30 and bottom 40.
        spans[1].draw(canvas, text, 3, 5, 10f, 0, 30, 40, paint)
        assertEquals("cd", canvas.text)
        assertEquals(Color.BLACK, canvas.textColor)
        // The line sits at y 34, which is 4 below the baseline of 30. It runs from x 10 across the
        // measured width of "cd".
        assertEquals(RectF(10f, 34f, 10f + paint.measureText("cd"), 34f), canvas.line)
        // The config's first value, BLUE, does not colour the line. With no mTextColor set, the
        // paint's black is used.
        assertEquals(Color.BLACK, canvas.lineColor)
        assertTrue(canvas.lineEffect is DashPathEffect)
        // getSize is the measured width of the span's text, truncated to Int.
        assertEquals(paint.measureText("cd").toInt(), spans[1].getSize(paint, text, 3, 5, null))
    }

    @Test
    fun colourComesFromTextSpanThenConfigThenPaint() {
        val paint = TextPaint().apply { color = Color.BLACK }
        val coloured = SpannableString("ab").apply { setSpan(ForegroundColorSpan(Color.RED), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        val canvas = Recorder()
        DashedUnderlineSpan("ab", DashedUnderlineConfig(Color.BLUE, 3f, 4f, 1f, 2f, mTextColor = Color.GREEN))
            .draw(canvas, coloured, 0, 2, 0f, 0, 10, 20, paint)
        // The RED span on the text beats the config's GREEN for both the text and the underline.
        assertEquals(Color.RED, canvas.textColor)
        assertEquals(Color.RED, canvas.lineColor)
        DashedUnderlineSpan("ab", DashedUnderlineConfig(Color.BLUE, 3f, 4f, 1f, 2f, mTextColor = Color.GREEN))
            .draw(canvas, "ab", 0, 2, 0f, 0, 10, 20, paint)
        // A plain String has no spans, so the line falls back to the config's mTextColor.
        assertEquals(Color.GREEN, canvas.lineColor)
    }
}
