/*
 * Fills one side of an S-shaped cubic curve that runs across the view at mid-height: the area
 * above the curve when upwards is true, and the area below it otherwise. setWave swaps in a new
 * fill paint and side. Each draw rebuilds the path from the current width and height.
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

class WaveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    
    private var fillPaint : Paint
    private var upwards = true
    private val wavePath: Path = Path()

    init {
        val fillColor = ContextCompat.getColor(context, R.color.sushi_black)
        resources.getDimensionPixelOffset(R.dimen.corner_stroke_one)
        fillPaint = Paint().apply {
            style = Paint.Style.FILL
            color = fillColor
        }
    }

    fun setWave(
            fillColor: Int,
            strokeWidth: Float,
            upwards : Boolean
    ) {
        fillPaint =  Paint().apply {
            style = Paint.Style.FILL
            color = fillColor
        }
        this.upwards = upwards
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawPath(wavePath,fillPaint,canvas,upwards)
    }

    fun drawPath(path : Path,paint : Paint,canvas: Canvas?,upwards : Boolean) {

        // Both points sit at mid-width, 0.45 of the height above and below the centre line, and
        // serve as cubicTo's control points. For a 200x100 view they are (100, 5) and (100, 95).
        val ratio = 0.45f
        val bezierGapTop = height*ratio     //The gap of the bezier curve control point from the center line.
        val bezierGapBottom = height*ratio
        val xAtRatioPoint : Float  = width*0.25f

        // width/4, height/2 and width*3/4 are integer divisions, so odd sizes are truncated before
        // the float parts are added.
        val bezierEndX1 = width/4+xAtRatioPoint
        val bezierEndY1 = height/2-bezierGapTop

        val bezierEndX2 = width*3/4-xAtRatioPoint
        val bezierEndY2 = height/2+bezierGapBottom

        path.reset()

        // Both branches draw the same curve, then close along the bottom or the top edge and back
        // to the start.
        if(!upwards) {
            path.moveTo(0f, (height / 2).toFloat())
            path.cubicTo(bezierEndX1, bezierEndY1, bezierEndX2, bezierEndY2, width.toFloat(), (height / 2).toFloat())
            path.lineTo(width.toFloat(), height.toFloat())
            path.lineTo(0f, height.toFloat())
            path.lineTo(0f, (height / 2).toFloat())
        }
        else {
            path.moveTo(0f, (height / 2).toFloat())
            path.cubicTo(bezierEndX1, bezierEndY1, bezierEndX2, bezierEndY2, width.toFloat(), (height / 2).toFloat())
            path.lineTo(width.toFloat(), 0f)
            path.lineTo(0f, 0f)
            path.lineTo(0f, (height / 2).toFloat())
        }

        canvas?.drawPath(path,paint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        invalidate()
    }

}
