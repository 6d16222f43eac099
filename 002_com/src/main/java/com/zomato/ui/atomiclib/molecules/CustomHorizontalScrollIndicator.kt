/*
 * Draws a rounded-rectangle track across the view's width, with a shorter rounded thumb over it.
 * Both start at the top edge and are as tall as the thumb height. The thumb's left edge is
 * (viewWidth - thumbWidth) * progress, so progress 0 puts it at the left end and 1 at the right
 * end. A change to progress, width, thumb size or radius rebuilds thumbRect this way and
 * invalidates the view. onDraw then paints the track and then the thumb from the stored
 * rectangles.
 */
package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

import com.zomato.sushilib.utils.theme.ResourceThemeResolver
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.utils.getDimensionPixelOffset

class CustomHorizontalScrollIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle) {
    /**
     * Fraction of travel along the track. Values are not clamped, so anything outside 0..1 places
     * the thumb past an end. Setting the same value again does nothing.
     */
    var progress: Float = 0f
        set(value) {
            if (field == value) return
            field = value
            // Example: a 324px-wide view with a 24px thumb at progress 0.5 gives startX 150 and a
            // thumb from 150 to 174.
            val startX = (viewWidth - thumbWidth) * value
            thumbRect = RectF(startX, 0f, startX + thumbWidth, thumbHeight)
            requestLayout()
            invalidate()
        }

    private var trackRect: RectF = RectF()
    /**
     * Zero until onSizeChanged runs, so a thumb placed before that uses a width of 0.
     */
    private var viewWidth: Float = 0f

    private val trackPaint: Paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.color_black_alpha_ten) 
        style = Paint.Style.FILL
    }

    private var thumbRect: RectF = RectF()
    private var thumbWidth: Float = context.getDimensionPixelOffset(R.dimen.size_24).toFloat()
    private var thumbHeight: Float = context.getDimensionPixelOffset(R.dimen.dimen_16).toFloat()

    private val indicatorPaint: Paint = Paint().apply {
        color = ResourceThemeResolver.getThemedColorFromAttr(
            context,
            R.attr.themeColor050
        )
        style = Paint.Style.FILL
    }

    private var cornerRadius: Float = context.getDimensionPixelOffset(R.dimen.size_8).toFloat()

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w.toFloat()
        trackRect = RectF(0f, 0f, viewWidth, thumbHeight)
        // Whenever the width changes, including the first sizing, the thumb is placed for the
        // current progress on the new track width.
        if (w != oldw) {
            val startX = (viewWidth - thumbWidth) * progress
            thumbRect = RectF(startX, 0f, startX + thumbWidth, thumbHeight)
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.drawRoundRect(
            trackRect,
            cornerRadius,
            cornerRadius,
            trackPaint
        )

        canvas.drawRoundRect(
            thumbRect,
            cornerRadius,
            cornerRadius,
            indicatorPaint
        )
    }

    fun setIndicatorColor(@ColorInt color: Int) {
        indicatorPaint.color = color
        invalidate()
    }

    fun setTrackColor(@ColorInt color: Int) {
        trackPaint.color = color
        invalidate()
    }

    fun setThumbSize(width: Int, height: Int) {
        thumbWidth = width.toFloat()
        thumbHeight = height.toFloat()
        // The track height follows the thumb height, so the track is rebuilt here too.
        trackRect = RectF(0f, 0f, viewWidth, thumbHeight)
        val startX = (viewWidth - thumbWidth) * progress
        thumbRect = RectF(startX, 0f, startX + thumbWidth, thumbHeight)
        invalidate()
    }

    fun setProgressIndicatorCornerRadius(radius: Float) {
        cornerRadius = radius
        val startX = (viewWidth - thumbWidth) * progress
        thumbRect = RectF(startX, 0f, startX + thumbWidth, thumbHeight)
        invalidate()
    }
}
