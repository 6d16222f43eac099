/*
 * Draws a stadium-shaped countdown outline around a centred text view. onDraw first fills the
 * rounded background, then strokes the whole perimeter with progressPaint clockwise from top
 * centre: right half of the top edge, right half-circle, bottom edge, left half-circle, left half
 * of the top edge. It then draws trackPaint over the share already used, maxValue minus progress,
 * choosing one of five branches by which perimeter piece that share ends in. setProgress and
 * setMaxValue only store values and invalidate.
 */
package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getDimensionPixelOffset
import com.zomato.ui.atomiclib.utils.setTextDataWithMarkdown
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.snippet.commons.R

class RectangularProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), DataBindable<DummyViewData> {
    /**
     * Outline colour while progress is above a fifth of maxValue; warningColor replaces it at or
     * below that.
     */
    private val progressColor: Int
    private val warningColor: Int
    private val progressPaint: Paint
    private val trackPaint: Paint
    private val centerPaint: Paint
    /**
     * Inset of every line and arc and of the background's right and bottom edges; startInset
     * offsets only the background's top-left corner.
     */
    private val strokeInset: Float = getDimensionPixelOffset(context, R.dimen.size_4).toFloat()
    private val startInset: Float = getDimensionPixelOffset(context, R.dimen.size_5).toFloat()
    private val circleTextView: ZTextView
    private val progressRect: RectF
    /**
     * Starts at 300 of 300 in init, meaning nothing used.
     */
    private var progress: Float
    private var maxValue: Int
    /**
     * Reused by onDraw for both half-circles instead of allocating rects each frame; each is set
     * right before it is drawn.
     */
    private val leftArcRect: RectF = RectF()
    private val rightArcRect: RectF = RectF()

    /**
     * No clamping: the value is stored as given and read on the next draw.
     */
    fun setProgress(progress: Float) {
        this.progress = progress
        invalidate()
    }

    /**
     * Zero is rejected so the divisions by maxValue in onDraw keep a non-zero divisor; the old
     * value stays.
     */
    fun setMaxValue(maxValue: Int) {
        if (maxValue == 0)
            return
        this.maxValue = maxValue
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (maxValue == 0) {
            return
        }
        progressRect.set(
            startInset,
            startInset,
            width.toFloat() - strokeInset,
            height.toFloat() - strokeInset
        )
        // Example: with maxValue 300 the threshold is 60.0, so progress 60 draws in warningColor
        // and 61 in progressColor.
        if (progress <= maxValue * .2) {
            progressPaint.color = warningColor
        } else {
            progressPaint.color = progressColor
        }
        // Filled first so every stroke drawn afterwards lies on top; the corner radius is size50
        // less strokeInset.
        canvas.drawRoundRect(
            progressRect,
            getDimensionPixelOffset(context, R.dimen.size50).toFloat() - strokeInset,
            getDimensionPixelOffset(context, R.dimen.size50).toFloat() - strokeInset,
            centerPaint
        )
        // The full outline starts here at top centre, and each following piece begins where the
        // previous one ended.
        canvas.drawLine(
            width / 2 + strokeInset,
            strokeInset,
            width - height / 2 - strokeInset,
            strokeInset,
            progressPaint
        )
        // A square of side height minus twice strokeInset against the right inset; sweeping 180
        // degrees from -90 traces the right half-circle from top to bottom.
        rightArcRect.set(
            (width - (height - strokeInset * 2)) - strokeInset,
            strokeInset,
            width - strokeInset,
            height - strokeInset
        )
        canvas.drawArc(rightArcRect, -90f, 180f, false, progressPaint)
        // Bottom edge, drawn right to left between the centres of the two half-circles.
        canvas.drawLine(
            (width - (height - strokeInset * 2) / 2) - strokeInset,
            height - strokeInset,
            (height - strokeInset * 2) / 2 + strokeInset,
            height - strokeInset,
            progressPaint
        )
        // Same-size square at the left; sweeping from 90 goes from bottom to top round the left
        // side.
        leftArcRect.set(
            strokeInset, strokeInset, height.toFloat() - strokeInset, height.toFloat() - strokeInset
        )
        canvas.drawArc(leftArcRect, 90f, 180f, false, progressPaint)
        canvas.drawLine(
            (height - strokeInset * 2) / 2 + strokeInset,
            strokeInset,
            (width / 2).toFloat(),
            strokeInset,
            progressPaint
        )

        // Used share of the range: with maxValue 300 and progress 240 this is 60 / 300 = 0.2.
        val normalisedProgress: Float = ((maxValue - progress) / maxValue)
        // This local now holds the used amount, which each branch below turns into a fraction of
        // its piece.
        val progress = maxValue - this.progress
        // Thresholds 1/8, 3/8, 5/8 and 7/8 split the perimeter into half top edge, right arc,
        // bottom edge, left arc and the other half top edge; each later branch first redraws all
        // earlier pieces in full.
        if (normalisedProgress <= .125f) {
            // maxValue / 8 is integer division, 37 for 300, so the line covers used / 37 of the
            // top-right stretch.
            val percentProgress = progress / (maxValue / 8)
            canvas.drawLine(
                width / 2 + strokeInset,
                strokeInset,
                width / 2 + strokeInset + ((width / 2 - height / 2) - strokeInset) * percentProgress,
                strokeInset,
                trackPaint
            )
        } else if (normalisedProgress > .125f && normalisedProgress <= .375f) {
            // Example, maxValue 300, progress 240: used 60, (60 - 37) / 75 = 0.307, so the track
            // arc sweeps about 55 degrees of the right half-circle.
            val angle = (progress - (maxValue / 8)) / (maxValue / 4)
            canvas.drawLine(
                width / 2 + strokeInset,
                strokeInset,
                width - height / 2 - strokeInset,
                strokeInset,
                trackPaint
            )
            rightArcRect.set(
                (width - (height - strokeInset * 2)) - strokeInset,
                strokeInset,
                width - strokeInset,
                height - strokeInset
            )
            canvas.drawArc(rightArcRect, -90f, 180 * angle, false, trackPaint)
        } else if (normalisedProgress > .375f && normalisedProgress <= .625f) {
            // maxValue * 3 / 8 is 112 for 300; the bottom line grows leftward from the right arc
            // by this fraction of width minus height.
            val percentProgress = (progress - maxValue * 3 / 8) / (maxValue / 4)
            canvas.drawLine(
                width / 2 + strokeInset,
                strokeInset,
                width - height / 2 - strokeInset,
                strokeInset,
                trackPaint
            )
            rightArcRect.set(
                (width - (height - strokeInset * 2)) - strokeInset,
                strokeInset,
                width - strokeInset,
                height - strokeInset
            )
            canvas.drawArc(rightArcRect, -90f, 180f, false, trackPaint)
            canvas.drawLine(
                (width - (height - strokeInset * 2) / 2) - strokeInset,
                height - strokeInset,
                (width - (height - strokeInset * 2) / 2) - strokeInset - ((width - strokeInset * 2) - (height - strokeInset * 2)) * percentProgress,
                height - strokeInset,
                trackPaint
            )
        } else if (normalisedProgress > .625f && normalisedProgress <= .875f) {
            // Offset is 37 + 150 = 187 for maxValue 300, the used amount at which the left arc
            // begins.
            val percentProgress = (progress - (maxValue / 8 + maxValue / 2)) / (maxValue / 4)
            canvas.drawLine(
                width / 2 + strokeInset,
                strokeInset,
                width - height / 2 - strokeInset,
                strokeInset,
                trackPaint
            )
            rightArcRect.set(
                (width - (height - strokeInset * 2)) - strokeInset,
                strokeInset,
                width - strokeInset,
                height - strokeInset
            )
            canvas.drawArc(rightArcRect, -90f, 180f, false, trackPaint)
            canvas.drawLine(
                (width - (height - strokeInset * 2) / 2) - strokeInset,
                height - strokeInset,
                (height - strokeInset * 2) / 2 + strokeInset,
                height - strokeInset,
                trackPaint
            )
            leftArcRect.set(
                strokeInset,
                strokeInset,
                height.toFloat() - strokeInset,
                height.toFloat() - strokeInset
            )
            // Sweeps up from the bottom of the left half-circle by this fraction of 180 degrees.
            canvas.drawArc(leftArcRect, 90f, percentProgress * 180f, false, trackPaint)
        } else {
            // Offset 2100 / 8 = 262 for maxValue 300; the divisor is maxValue / 8 because the last
            // piece is only half the top edge.
            val percentProgress = (progress - maxValue * 7 / 8) / (maxValue / 8)
            canvas.drawLine(
                width / 2 + strokeInset,
                strokeInset,
                width - height / 2 - strokeInset,
                strokeInset,
                trackPaint
            )
            rightArcRect.set(
                (width - (height - strokeInset * 2)) - strokeInset,
                strokeInset,
                width - strokeInset,
                height - strokeInset
            )
            canvas.drawArc(rightArcRect, -90f, 180f, false, trackPaint)
            canvas.drawLine(
                (width - (height - strokeInset * 2) / 2) - strokeInset,
                height - strokeInset,
                (height - strokeInset * 2) / 2 + strokeInset,
                height - strokeInset,
                trackPaint
            )
            leftArcRect.set(
                strokeInset,
                strokeInset,
                height.toFloat() - strokeInset,
                height.toFloat() - strokeInset
            )
            canvas.drawArc(leftArcRect, 90f, 180f, false, trackPaint)
            // The last piece runs rightward from the top of the left arc and at percentProgress 1
            // ends at width / 2, next to where the outline began.
            canvas.drawLine(
                (height - strokeInset * 2) / 2 + strokeInset,
                strokeInset,
                (height - strokeInset * 2) / 2 + strokeInset + ((width / 2 - (height - strokeInset * 2) / 2) - strokeInset) * percentProgress,
                strokeInset,
                trackPaint
            )
        }
    }

    init {
        // progressPaint takes the size_3 width with round caps and trackPaint the size_3_and_half
        // width with square caps; trackPaint is always drawn after the outline.
        val trackWidth = context.resources.getDimensionPixelSize(R.dimen.size_3).toFloat()
        val progressWidth =
            context.resources.getDimensionPixelSize(R.dimen.size_3_and_half).toFloat()
        progressColor = ContextCompat.getColor(context, R.color.sushi_green_600)
        val trackColor = ContextCompat.getColor(context, R.color.sushi_grey_200)
        warningColor = ContextCompat.getColor(context, R.color.sushi_red_600)
        val circleColor = ContextCompat.getColor(context, R.color.sushi_white)
        progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = trackWidth
            color = progressColor
            strokeCap = Paint.Cap.ROUND
        }

        trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = progressWidth
            color = trackColor
            strokeCap = Paint.Cap.SQUARE
        }

        centerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = circleColor
            strokeCap = Paint.Cap.ROUND
        }

        // Only child, centred by the params below; its text comes from setCircleTextData.
        circleTextView = ZTextView(context)
        progressRect = RectF()
        // Full range, so the first draw shows the whole outline with a zero-length overlay.
        progress = 300f
        maxValue = 300
        setWillNotDraw(false) // Enable custom drawing
        val params = LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        ).apply { this.gravity = Gravity.CENTER }
        circleTextView.layoutParams = params
        addView(circleTextView)
    }

    override fun setData(data: DummyViewData?) {
    }

    fun setStartAngle(startAngle: Float) {
        invalidate()
    }

    fun setCircleTextData(textData: ZTextData) {
        circleTextView.setTextDataWithMarkdown(textData)
    }
}
