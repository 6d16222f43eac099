/*
 * A text view that paints a ring-and-fill circle behind its text. draw first paints a disc in the
 * stroke color, then a smaller disc in the solid color inset by strokeWidth, and only then lets
 * the text draw on top. The setters only store values, and these values are read on the next draw.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.annotation.StyleRes

class ZCircularTextView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0
) : ZTextView(ctx, attrs, defStyleAttr, defStyleRes) {

    private var strokeWidth = 0f
    internal var strokeColor: Int = 0
    internal var solidColor: Int = 0

    override fun draw(canvas: Canvas) {
        val circleBackground = Paint()
        circleBackground.color = solidColor
        circleBackground.flags =
            Paint.ANTI_ALIAS_FLAG

        val circleStroke = Paint()
        circleStroke.color = strokeColor
        circleStroke.flags = Paint.ANTI_ALIAS_FLAG

        var height = getHeight()
        val width = getWidth()

        // The circle uses the larger of the two sides. For example, an 80 by 120 view gets side
        // 120 and radius 60, centred at (60, 60).
        height = if (height <= width) width else height
        val r = height / 2

        // This forces the view to become square at that side, so later layouts match the circle.
        setHeight(height)
        setWidth(height)
        canvas.drawCircle(
            r.toFloat(),
            r.toFloat(),
            r.toFloat(),
            circleStroke
        )
        // The stroke disc shows only as a band of strokeWidth pixels outside this inner disc.
        canvas.drawCircle(
            r.toFloat(),
            r.toFloat(),
            r - strokeWidth,
            circleBackground
        )
        super.draw(canvas)
    }

    /**
     * The input is in dp and is stored in pixels. For example, 2 dp at density 3 becomes 6 px.
     */
    fun setStrokeWidth(dp: Int) {
        val scale: Float = context.resources.displayMetrics.density
        strokeWidth = dp.times(scale)
    }

    fun setStrokeColor(color: String) {
        strokeColor = Color.parseColor(color)
    }

    fun setStrokeColor(color: Int){
        strokeColor = color
    }

    fun setSolidColor(color: String) {
        solidColor =
            Color.parseColor(color)
    }
    fun setSolidColor(color: Int){
        solidColor = color
    }
}
