/*
 * Draws text with a solid line a fixed offset below its baseline. SolidUnderlineSpan replaces the
 * text it covers with its own drawing: getSize reports the normal measured width, and draw paints
 * the glyphs and then a stroked path in the resolved color. A replacement span is laid out as one
 * unbreakable unit, so applyWordWrapping splits a range into one span per word to let lines still
 * break between words.
 */
package com.zomato.ui.atomiclib.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.text.Spannable
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.ReplacementSpan

class SolidUnderlineSpan(
    mSpan: String,
    private val solidUnderlineConfig: SolidUnderlineConfig
) : ReplacementSpan() {
    /**
     * Reused for every underline; its color is overwritten on each draw call.
     */
    private val paint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = solidUnderlineConfig.strokeWidth
    }

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        return paint.measureText(text, start, end).toInt()
    }

    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val spans = (text as? Spanned)?.getSpans(start, end, ForegroundColorSpan::class.java)
        // Color precedence is the first ForegroundColorSpan over the range, then the config's
        // color, then the color of the paint the layout passed in.
        val colorToApply = spans?.firstOrNull()?.foregroundColor ?: solidUnderlineConfig.mTextColor ?: paint.color

        // Draws with a copy so the paint passed in by the layout keeps its original color.
        val paintCopy = Paint(paint).apply { color = colorToApply }
        canvas.drawText(text, start, end, x, y.toFloat(), paintCopy)

        this.paint.color = colorToApply

        val width = x + paint.measureText(text, start, end)
        val path = Path().apply {
            moveTo(x, y.toFloat() + solidUnderlineConfig.mOffsetY)
            lineTo(width, y.toFloat() + solidUnderlineConfig.mOffsetY)
        }
        canvas.drawPath(path, this.paint)
    }

    companion object {
        fun applyWordWrapping(
            spannable: Spannable,
            mSpan: String,
            start: Int,
            end: Int,
            config: SolidUnderlineConfig
        ) {
            val segment = spannable.subSequence(start, end).toString()
            var i = 0

            while (i < segment.length) {
                val char = segment[i]
                if (char.isWhitespace()) {
                    i++
                    continue
                }

                val wStart = i
                while (i < segment.length && !segment[i].isWhitespace()) {
                    i++
                }
                // The underlined span also covers the whitespace that follows the word
                while (i < segment.length && segment[i].isWhitespace()) {
                    i++
                }

                // Example: a range starting at 10 that holds "ab  cd" gets spans 10..14 and
                // 14..16, and any leading whitespace gets no span.
                spannable.setSpan(
                    SolidUnderlineSpan(mSpan, config),
                    start + wStart,
                    start + i,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }
}
