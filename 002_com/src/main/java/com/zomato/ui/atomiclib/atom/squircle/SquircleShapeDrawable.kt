/*
 * Draws a squircle-shaped fill, with an optional border stroke on top, using a SquircleShape built
 * from squircleData. The fill is a solid bgColor unless gradientColors holds at least two colors
 * and gradientType is 0; in that case it is a linear gradient. onBoundsChange rebuilds that
 * gradient from the shape's width and height, then resizes the shape to the new bounds. onDraw
 * then paints the shape with the drawable's own fill and border paints.
 */
package com.zomato.ui.atomiclib.atom.squircle

import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.Shape

class SquircleShapeDrawable(val squircleData: SquircleData) : ShapeDrawable() {

    private val borderWidth: Int? = squircleData.borderWidth

    /**
     * The ShapeDrawable's own paint is configured in place, so fillPaint and the inherited paint
     * are the same object.
     */
    private val fillPaint: Paint = paint.apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        squircleData.gradientColors.let {
            if (it == null || it.size <= 1) {
                color = squircleData.bgColor
            } else {
                if (squircleData.gradientType == 0) {
                    // A zero-length placeholder gradient; onBoundsChange swaps in one that spans
                    // the shape.
                    shader = LinearGradient(
                        0f,
                        0f,
                        0f,
                        0f,
                        it,
                        null,
                        Shader.TileMode.CLAMP
                    )
                }
            }
        }

        squircleData.shadowData?.run {
            // The shadow blur radius reuses the corner radius, and the shadow is offset only
            // downward by elevation.
            setShadowLayer(squircleData.cornerData.cornerRadius,
                0f, elevation, shadowColor)
        }
    }

    private val borderPaint = Paint().apply {
        isAntiAlias = true
        // With no borderColor, the stroke matches the background color.
        color = squircleData.borderColor ?: squircleData.bgColor
        style = Paint.Style.STROKE
        strokeWidth = borderWidth?.toFloat() ?: 0f
    }

    init {
        setShape(SquircleShape(squircleData))
    }

    public override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        val shapeWidth = shape?.width
        val shapeHeight = shape?.height
        val gradientColors = squircleData.gradientColors
        if (gradientColors != null && gradientColors.size > 1) {
            if (squircleData.gradientType == 0) {
                fillPaint.shader = LinearGradient(
                    0f,
                    0f,
                    shapeWidth?: 0.0f,
                    shapeHeight?: 0.0f,
                    gradientColors,
                    null,
                    Shader.TileMode.CLAMP)
            }
        }
        // The shape path is resized to match the bounds, so it is drawn at the drawable's current
        // size.
        shape.resize(bounds.width().toFloat(), bounds.height().toFloat())
    }
    public override fun onDraw(
        shape: Shape?,
        canvas: Canvas?,
        paint: Paint?
    ) {
        // The paint passed in is ignored; the fill is drawn first so the border stroke lands on
        // top of it.
        shape?.draw(canvas, fillPaint)
        if (borderWidth != null && borderWidth > 0) {
            shape?.draw(canvas, borderPaint)
        }
    }
}
