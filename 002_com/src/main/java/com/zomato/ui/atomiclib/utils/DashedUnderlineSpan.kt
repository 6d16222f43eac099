/*
 * Draws text with a dashed underline by taking over the text's rendering: the span draws its own
 * text, then strokes dashes below the baseline. A replacement span cannot break across lines, so
 * the companion creates one span per word. Each span carries the text before its word so the dash
 * pattern continues across words.
 */
package com.zomato.ui.atomiclib.utils

import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.text.Spannable
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.ReplacementSpan

class DashedUnderlineSpan(
    mSpan: String,
    private val config: DashedUnderlineConfig,
    private val precedingText: String = ""
) : ReplacementSpan() {

    /**
     * Stroke paint reused for every underline; its colour and path effect are reset on each draw.
     */
    private val paint: Paint = Paint().apply {
        color = config.color
        style = Paint.Style.STROKE
        strokeWidth = config.strokeWidth
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // Copies the outer paint's font metrics into fm so the line height matches unspanned text;
        // the width is truncated to whole pixels.
        fm?.let { paint.getFontMetricsInt(it) }
        return paint.measureText(text, start, end).toInt()
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val fgColorSpan =
            (text as? Spanned)?.getSpans(start, end, ForegroundColorSpan::class.java)?.firstOrNull()
        // Colour priority: the first ForegroundColorSpan over the range, then the configured text
        // colour, then the incoming paint colour. The underline takes the same colour.
        val textColor = fgColorSpan?.foregroundColor ?: config.mTextColor ?: paint.color

        // Draw the text with a copy of the original paint in the resolved color
        val textPaint = Paint(paint).apply {
            color = textColor
        }
        canvas.drawText(text, start, end, x, y.toFloat(), textPaint)

        val textWidth = paint.measureText(text, start, end)
        val precedingTextWidth = if (precedingText.isEmpty()) {
            0f
        } else {
            paint.measureText(precedingText) // Calculate preceding text width
        }
        // The dash period is two dash gaps, and the phase shifts the pattern by the preceding
        // text's width. For example, preceding width 25 and gap 4 give period 8 and phase 1.
        val phase = precedingTextWidth % (config.dashGap * 2f)
        this.paint.color = textColor
        // Continue the dash pattern from where the preceding text left off
        this.paint.pathEffect = DashPathEffect(
            floatArrayOf(config.dashGap, config.dashGap),
            phase
        )
        val path = Path()
        // The line spans the measured text width from x, mOffsetY pixels below the baseline y.
        path.moveTo(x, y.toFloat() + config.mOffsetY)
        path.lineTo(x + textWidth, y.toFloat() + config.mOffsetY)  // Draw line at desired offset

        canvas.drawPath(path, this.paint)
    }

    companion object {
        fun applyWordWrapping(
            spannable: Spannable,
            mSpan: String,
            start: Int,
            end: Int,
            config: DashedUnderlineConfig
        ) {
            // Indices below are relative to start, and each span is placed at start plus the
            // word's offsets. Whitespace before the first word is never covered.
            var textToHandle = spannable.subSequence(start, end).toString()

            var index = 0
            while (index < textToHandle.length) {
                // Skip leading spaces
                if (textToHandle[index].isWhitespace()) {
                    index++
                    continue
                }

                // Find the end of the current word
                var endWord = index
                while (endWord < textToHandle.length && !textToHandle[endWord].isWhitespace()) {
                    endWord++
                }

                // Check if the current word is followed by whitespace
                val containsWhitespace =
                    endWord < textToHandle.length && textToHandle[endWord].isWhitespace()

                // Both branches set the same span. Trailing whitespace is included so it is
                // underlined with its word. For example, "ab cd" at start 10 yields 10..13 with no
                // preceding text and 13..15 preceded by "ab ".
                if (containsWhitespace) {
                    // Include the whitespace following the word in the span
                    while (endWord < textToHandle.length && textToHandle[endWord].isWhitespace()) {
                        endWord++
                    }

                    // Compute the preceding text before the current word
                    val precedingText = textToHandle.substring(0, index)
                    spannable.setSpan(
                        DashedUnderlineSpan(mSpan, config, precedingText),
                        start + index,
                        start + endWord,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                else {
                    // Compute the preceding text before the current word
                    val precedingText = textToHandle.substring(0, index)
                    spannable.setSpan(
                        DashedUnderlineSpan(mSpan, config, precedingText),
                        start + index,
                        start + endWord,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                index = endWord
            }

        }
    }
}
