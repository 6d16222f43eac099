/*
 * Draws a speech bubble: a rounded rectangle with a triangular tail pointing down from the middle
 * of its bottom edge. The shape is rebuilt into one reusable Path on every onDraw, using the
 * view's current size, the stroke width and the corner and tail sizes. The path is filled with
 * backgroundPaint and then stroked with borderPaint. The color setters and the tail-size setters
 * each call invalidate, so a change shows on the next draw.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.R

class ZBubbleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyles: Int = 0
) : View(context, attrs, defStyles) {

    private val bubblePath: Path = Path()
    private val backgroundPaint: Paint

    private val borderPaint: Paint

    private val strokeWidth =
        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico).toFloat()
    private val cornerRadius = context.resources.getDimension(R.dimen.sushi_spacing_macro)

    /**
     * Height of the tail below the body; it sets where the body's bottom edge sits, and the tail
     * tip always reaches the view's bottom.
     */
    var triangleHeight = context.resources.getDimension(R.dimen.sushi_spacing_mini)
        set(value) {
            field = value
            invalidate()
        }
    var triangleWidth = context.resources.getDimension(R.dimen.dimen_10)
        set(value) {
            field = value
            invalidate()
        }

    private val defaultBackgroundColor = ContextCompat.getColor(context, R.color.sushi_red_500)
    private val defaultTextColor =  ContextCompat.getColor(context, R.color.sushi_white)
    private val defaultBorderColor = ContextCompat.getColor(context, R.color.sushi_yellow_600)

    init {
        borderPaint = Paint().apply {
            style = Paint.Style.STROKE
            // The qualifier is needed because, inside apply, a bare strokeWidth would resolve to
            // the Paint's own property rather than the dimension read above.
            strokeWidth = this@ZBubbleView.strokeWidth
            color = defaultBorderColor
        }

        backgroundPaint = Paint().apply {
            style = Paint.Style.FILL
            color = defaultBackgroundColor
        }
    }

    fun setBackgroundColorToView(color: Int) {
        backgroundPaint.color = color
        invalidate()
    }

    fun setBorderColorToView(color: Int) {
        borderPaint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val width = width.toFloat()
        val height = height.toFloat()

        // A stroke is centred on the path, so insetting by half its width keeps the whole border
        // inside the view. For example, with a width of 100 and a stroke of 2, the body spans x
        // from 1 to 99.
        val left = this.strokeWidth / 2
        val top = this.strokeWidth / 2
        val right = width - this.strokeWidth / 2
        // The body stops triangleHeight above the bottom inset, which leaves room for the tail.
        val bottom = height - triangleHeight - this.strokeWidth / 2

        val horizontalMiddle = (width / 2)

        // The path is a field, so each draw starts it afresh for the current size.
        bubblePath.reset()
        bubblePath.moveTo(left, cornerRadius)
        // When the last argument is true, arcTo starts a new contour at the arc's start instead of
        // joining it with a line; the later arcs pass false so that they connect.
        bubblePath.arcTo(left,
            top,
            left + cornerRadius * 2,
            top + cornerRadius * 2,
            -180f,
            90f,
            true)

        bubblePath.lineTo(right - cornerRadius, top)
        bubblePath.arcTo(right - cornerRadius * 2,
            top,
            right,
            top + cornerRadius * 2,
            -90f,
            90f, true)

        bubblePath.lineTo(right, bottom - cornerRadius)
        bubblePath.arcTo(right - cornerRadius * 2,
            bottom - cornerRadius * 2,
            right,
            bottom,
            0f,
            90f,
            false)

        bubblePath.lineTo(right - cornerRadius, bottom)
        // Tail: with horizontalMiddle 50 and triangleWidth 10, the base runs from x 55 to x 45
        // along the body's bottom, and the tip is at (50, height).
        bubblePath.lineTo(horizontalMiddle + triangleWidth / 2, bottom)
        bubblePath.lineTo(horizontalMiddle, height)
        bubblePath.lineTo(horizontalMiddle - triangleWidth / 2, bottom)
        bubblePath.lineTo(cornerRadius, bottom)

        bubblePath.arcTo(left,
            bottom - cornerRadius * 2,
            left + cornerRadius * 2,
            bottom,
            90f,
            90f,
            false)
        bubblePath.lineTo(left, bottom - cornerRadius)
        bubblePath.lineTo(left, top + cornerRadius)

        // The fill is drawn first so the border is painted over its edge.
        canvas.drawPath(bubblePath, backgroundPaint)
        canvas.drawPath(bubblePath, borderPaint)
        super.onDraw(canvas)
    }

}
