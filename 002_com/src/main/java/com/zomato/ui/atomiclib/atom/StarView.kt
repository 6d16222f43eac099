/*
 * Draws a five-pointed star sized from the smaller of the view's width and height, placed from the
 * top-left corner. onDraw paints up to three layers with the same geometry: a plain fill, an
 * outline, and then the filled colour clipped from the left to partialFillPercent of the star's
 * width. setStar changes take effect at the next draw.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.R
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.tan

class StarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Read as 0.0 to 1.0, because it multiplies starWidth directly, so 0.5 fills the left half.
     */
    private var partialFillPercent : Double
    private var borderColor: Int
    private var defaultColor: Int
    private var filledColor: Int
    /**
     * Distance that each inner corner is pushed outward, which fattens the arms; 0 leaves the
     * corners at their base positions.
     */
    private var innerOffset : Float

    private val defaultPath: Path = Path()
    private val borderPath : Path = Path()
    private val filledPath : Path = Path()

    private val borderPaint: Paint
    private val defaultPaint: Paint
    private val filledPaint: Paint
    
    private val radians18  = Math.toRadians(18.0)
    private val radians36  = Math.toRadians(36.0)
    private val radians54  = Math.toRadians(54.0)
    private val radians72  = Math.toRadians(72.0)

    /**
     * Both ratios are fractions of min(width, height). Going by the points below, starHeight is
     * the drop from the top tip B to the horizontal line through A and D.
     */
    private val paddingRatio = 0.1f
    private val bodyRatio = 0.31f

    init {
        borderColor = ContextCompat.getColor(context, R.color.sushi_grey_400)
        defaultColor = ContextCompat.getColor(context, R.color.sushi_white)
        filledColor = ContextCompat.getColor(context, R.color.sushi_yellow_600)
        val strokeThickness : Float =
            resources.getDimensionPixelOffset(R.dimen.corner_stroke_one).toFloat()
        borderPaint = Paint().apply {
            style = Paint.Style.STROKE
            strokeWidth = strokeThickness
            color = borderColor
        }
        defaultPaint = Paint().apply {
            style = Paint.Style.FILL
            color = defaultColor
        }
        filledPaint = Paint().apply {
            style = Paint.Style.FILL_AND_STROKE
            strokeWidth = strokeThickness
            color = filledColor
        }

        partialFillPercent = 0.0
        innerOffset = 0.0f
    }

    fun setStar(
        partialFillPercent : Double,
        defaultColor : Int,
        filledColor: Int,
        borderColor: Int,
        strokeWidth: Float,
        innerOffset : Float = 0f
    ) {
        this.partialFillPercent = partialFillPercent
        this.defaultColor = defaultColor
        this.filledColor = filledColor
        this.borderColor = borderColor
        this.innerOffset = innerOffset
        borderPaint.strokeWidth = strokeWidth
        borderPaint.color = borderColor
        defaultPaint.color = defaultColor
        filledPaint.strokeWidth = strokeWidth
        filledPaint.color = filledColor
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // These are exact comparisons. A full star skips the plain fill and outline, and an empty
        // star skips the fill layer. The filled layer goes last because its clipRect stays on the
        // canvas for the rest of this draw.
        if(!partialFillPercent.equals(1.0)) {
            drawPath(defaultPath,defaultPaint,canvas)
            drawPath(borderPath,borderPaint,canvas)
        }
        if(!partialFillPercent.equals(0.0)) {
            drawPath(filledPath,filledPaint,canvas,true)
        }
    }

    fun drawPath(path : Path,paint : Paint,canvas: Canvas?,clip: Boolean?=false) {
        val fullHeight = min(width,height).toFloat()
        // The paths are fields, so each draw starts them afresh for the current size.
        path.reset()
        val padding : Float = paddingRatio*fullHeight
        val starHeight = bodyRatio*fullHeight           //Main Height of the pentagon at the bottom of the star.
        // With fullHeight 100, starHeight is 31. That makes d about 32.6 (the length of every
        // edge), AB about 10.07 (half the top spike's base), and starWidth about 85.3, so with
        // padding 10 the right tip lands near x=95.
        val d = (starHeight/sin(radians72)).toFloat()
        val AB = (starHeight/tan(radians72)).toFloat()
        val AE : Float = (d-d*(cos(radians36))).toFloat()
        val CD = (d*( sin(radians36))).toFloat()
        val starWidth = (2*AB + 2*d)                    //Main Width of the star.

        //Offset amounts used in Drawing the inner lines of the star.
        val xf = (innerOffset*sin(radians54)).toFloat()
        val yf = (innerOffset*cos(radians54)).toFloat()
        val xc = (innerOffset*sin(radians18)).toFloat()
        val yc = (innerOffset*cos(radians18)).toFloat()

        path.moveTo(padding,starHeight+padding*1)      //A point
        path.lineTo(d+padding-yf,starHeight-xf+padding*1)         //F point
        
        path.lineTo(AB+d+padding,padding)   //B Point
        path.lineTo(2*AB+d+padding+yf,starHeight-xf+padding*1)  //C Point

        path.lineTo(starWidth+padding,starHeight+padding*1)     //D Point
        path.lineTo(d+padding+2*AB+AE+yc,starHeight+CD+xc+padding*1)     //E Point
        path.lineTo(padding+(sin(radians18)*starWidth).toFloat()+d+AB,(cos(radians18)*starWidth).toFloat()+padding)           //G Point
        path.lineTo(d+padding+AB,(cos(radians18)*starWidth).toFloat()-(sin(radians36)*d).toFloat()+innerOffset+padding)   //H Point
        path.lineTo(d+padding+AB-(sin(radians18)*starWidth).toFloat(),(cos(radians18)*starWidth).toFloat()+padding)       //I Point
        path.lineTo(padding+(cos(radians36)*d).toFloat()-yc,starHeight+CD+xc+padding*1)           //J Point
        // The path is never closed, so returning to A and repeating the A-to-F edge gives the
        // outline a join at A instead of two loose ends.
        path.lineTo(padding,starHeight+padding*1)           //A point
        path.lineTo(d+padding-yf,starHeight-xf+padding*1)           //F point
        // The clip starts at x=0 while the star starts at padding, so the right edge is padding
        // plus the filled share. For 0.5 with the sizes above, that is about 10 + 42.7 = 52.7.
        if(clip==true) {
            if(!partialFillPercent.equals(1.0)) {
                //Clipping :
                    canvas?.clipRect(
                        RectF(
                            0f,
                            0f,
                            (starWidth*partialFillPercent).toFloat() + padding,
                            canvas.height.toFloat()
                        )
                    )
            }
            else {
                // A full star gets one more padding of room past the right tip, so the stroked
                // edge there is not cut.
                canvas?.clipRect(
                    RectF(
                        0f,
                        0f,
                        padding*2+(starWidth*partialFillPercent).toFloat(),
                        canvas.height.toFloat()
                    )
                )
            }
        }
        canvas?.drawPath(path,paint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        invalidate()
    }
}
