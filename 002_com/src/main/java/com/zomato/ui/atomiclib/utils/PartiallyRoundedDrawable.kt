/*
 * Fills a rounded rectangle, then strokes only the sides that a Border.Config leaves enabled. Each
 * enabled side is drawn as a straight edge followed by the clockwise corner arc at its end. All
 * sides go into one path, and each side starts with moveTo, so the segments stay separate. Both
 * paints receive the same alpha and color filter, so the fill and the outline fade and tint
 * together.
 */
package com.zomato.ui.atomiclib.utils

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import com.zomato.ui.atomiclib.data.image.Border

/**
 * cornerRadius follows the Path.addRoundRect layout: x and y radius pairs, starting top-left and
 * going clockwise. It needs at least eight entries, because draw reads indices 0 to 7.
 */
class PartiallyRoundedDrawable(
    backgroundColor: Int,
    strokeColor: Int,
    private val borderWidth: Float,
    private val cornerRadius: FloatArray,
    private val borderConfig: Border.Config? = null
) : Drawable() {
    private val backgroundPaint = Paint().apply {
        color = backgroundColor
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    private val strokePaint = Paint().apply {
        color = strokeColor
        style = Paint.Style.STROKE
        strokeWidth = borderWidth
        isAntiAlias = true
    }

    /**
     * Both paths are rebuilt from the current bounds on every call, so a change of size needs no
     * cached state.
     */
    override fun draw(canvas: Canvas) {
        val rect = RectF(bounds)
        // A stroke is centred on its path, so straight edges are moved inward by half the border
        // width to stay inside the bounds; a 4px border moves the top edge down by 2px.
        val halfStroke = borderWidth / 2

        // Fill background
        val bgPath = Path()
        bgPath.addRoundRect(rect, cornerRadius, Path.Direction.CW)
        canvas.drawPath(bgPath, backgroundPaint)

        // Draw partial stroke
        val strokePath = Path()

        // Top-left corner
        strokePath.apply {
            moveTo(rect.left + cornerRadius[0], rect.top + halfStroke)
            // Top edge
            if (borderConfig?.top != false) {
                // The top edge stops twice the top-right x radius from the right, where the corner
                // arc's bounding box begins.
                lineTo(rect.right - cornerRadius[2] * 2, rect.top + halfStroke)
                // Sweeping 90 degrees from 270 traces the top-right corner, from the top of its
                // oval down to the right side.
                arcTo(
                    RectF(
                        rect.right - cornerRadius[2] * 2,
                        rect.top + halfStroke,
                        rect.right,
                        rect.top + cornerRadius[3] * 2
                    ), 270f, 90f
                )
            }
            // Right edge
            if (borderConfig?.right != false) {
                // Starting each side with moveTo leaves a gap next to a disabled neighbour instead
                // of drawing a line across to it.
                moveTo(rect.right, rect.top + cornerRadius[3])
                lineTo(rect.right - halfStroke, rect.bottom - cornerRadius[5] * 2)
                // Sweeping 90 degrees from 0 traces the bottom-right corner.
                arcTo(
                    RectF(
                        rect.right - cornerRadius[4] * 2,
                        rect.bottom - cornerRadius[5] * 2,
                        rect.right - halfStroke,
                        rect.bottom
                    ), 0f, 90f
                )
            }
            // Bottom edge
            if (borderConfig?.bottom != false) {
                moveTo(rect.right - cornerRadius[4], rect.bottom)
                lineTo(rect.left + cornerRadius[6], rect.bottom - halfStroke)
                // Sweeping 90 degrees from 90 traces the bottom-left corner.
                arcTo(
                    RectF(
                        rect.left,
                        rect.bottom - cornerRadius[7] * 2,
                        rect.left + cornerRadius[6] * 2,
                        rect.bottom
                    ), 90f, 90f
                )
            }
            // Left edge
            if (borderConfig?.left != false) {
                moveTo(rect.left, rect.bottom - cornerRadius[7])
                lineTo(rect.left + halfStroke, rect.top + cornerRadius[1])
                // Sweeping 90 degrees from 180 traces the top-left corner and ends where the top
                // edge began.
                arcTo(
                    RectF(
                        rect.left,
                        rect.top,
                        rect.left + cornerRadius[0] * 2,
                        rect.top + cornerRadius[1] * 2
                    ), 180f, 90f
                )
            }
        }
        canvas.drawPath(strokePath, strokePaint)
    }

    override fun setAlpha(alpha: Int) {
        backgroundPaint.alpha = alpha
        strokePaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        backgroundPaint.colorFilter = colorFilter
        strokePaint.colorFilter = colorFilter
    }

    @Deprecated(
        "Deprecated in Java",
        ReplaceWith("PixelFormat.TRANSLUCENT", "android.graphics.PixelFormat")
    )
    /**
     * Always translucent, because the rounded corners leave pixels inside the bounds undrawn.
     */
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
