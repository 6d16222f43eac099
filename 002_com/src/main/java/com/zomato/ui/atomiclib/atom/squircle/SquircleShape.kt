/*
 * Shape that draws a squircle from SquircleData. onResize rebuilds a fill path over the full
 * bounds, and when a border width is set it also builds a second path inset by half that width.
 * draw then picks a path based on the paint style. onResize must run before draw, because both
 * paths stay empty until it does.
 */
package com.zomato.ui.atomiclib.atom.squircle

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.shapes.Shape

class SquircleShape(
    private val squircleData: SquircleData
) : Shape() {

    private val path = Path()
    private val borderPath = Path()
    private val rect = RectF()
    private val borderRect = RectF()

    override fun onResize(width: Float, height: Float) {
        super.onResize(width, height)
        rect.set(0F, 0F, width, height)
        Squircle.getSquirclePath(
            roundedPath = path,
            rect = rect,
            cornerRadius = squircleData.cornerData.cornerRadius,
            cornerSmootheningPercentage = squircleData.cornerData.cornerSmootheningPercentage,
            shouldRoundBottomRight = squircleData.cornerData.shouldRoundBottomRight,
            shouldRoundBottomLeft = squircleData.cornerData.shouldRoundBottomLeft,
            shouldRoundTopRight = squircleData.cornerData.shouldRoundTopRight,
            shouldRoundTopLeft = squircleData.cornerData.shouldRoundTopLeft,
            forceCornerRadius = squircleData.cornerData.forceCornerRadius
        )

        // The border path is inset by half the border width, so a stroke centered on it stays
        // inside the bounds. The half uses integer division: a width of 5 gives 2f, so a 100x40
        // shape gets a border rect from (2, 2) to (98, 38).
        squircleData.borderWidth?.let { borderWidth ->
            val borderHalf = (borderWidth / 2).toFloat()
            borderRect.set(
                borderHalf,
                borderHalf,
                width - borderHalf,
                height - borderHalf
            )
            Squircle.getSquirclePath(
                roundedPath = borderPath,
                rect = borderRect,
                cornerRadius = squircleData.cornerData.cornerRadius,
                cornerSmootheningPercentage = squircleData.cornerData.cornerSmootheningPercentage,
                shouldRoundBottomRight = squircleData.cornerData.shouldRoundBottomRight,
                shouldRoundBottomLeft = squircleData.cornerData.shouldRoundBottomLeft,
                shouldRoundTopRight = squircleData.cornerData.shouldRoundTopRight,
                shouldRoundTopLeft = squircleData.cornerData.shouldRoundTopLeft,
                forceCornerRadius = squircleData.cornerData.forceCornerRadius
            )
        }
    }

    override fun draw(canvas: Canvas?, paint: Paint?) {
        if (paint == null) return
        if (canvas == null) return
        // A stroke paint uses the inset border path only when the border width is positive. Any
        // other paint, whether it fills or not, draws the full-size path.
        if (paint.style == Paint.Style.STROKE && (squircleData.borderWidth ?: 0) > 0) {
            canvas.drawPath(borderPath, paint)
        } else if (paint.style == Paint.Style.FILL) {
            canvas.drawPath(path, paint)
        } else {
            canvas.drawPath(path, paint)
        }
    }
}
