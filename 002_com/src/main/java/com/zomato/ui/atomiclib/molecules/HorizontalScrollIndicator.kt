/*
 * A SeekBar restyled as a scroll indicator. Its thumb and progress drawable are both rounded
 * GradientDrawable rectangles, and thumbOffset 0 keeps the thumb inside the track's bounds. Each
 * measure pass sizes the thumb from the stored overrides once setThumbSize has set them, and
 * otherwise from the measured size. The color, stroke and size setters change these drawables only
 * while they are still GradientDrawables.
 */
package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet

import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.ContextCompat

import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.utils.getDimensionPixelOffset

class HorizontalScrollIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatSeekBar(context, attrs, defStyle) {

    /**
     * Null until setThumbSize runs; once set, onMeasure uses them instead of the default thumb
     * size.
     */
    private var thumbWidthOverride: Int? = null
    private var thumbHeightOverride: Int? = null

    init {
        context.getDimensionPixelOffset(R.dimen.corner_stroke_one)
        ContextCompat.getColor(context, R.color.color_black_alpha_ten)
        val backgroundColor = ContextCompat.getColor(context, R.color.color_black_alpha_ten)

        val indicatorDrawable = GradientDrawable().apply {
            this.cornerRadius = context.resources.getDimension(R.dimen.corner_radius)
            shape = GradientDrawable.RECTANGLE
            // Red is only the starting thumb color; setIndicatorColor replaces it.
            setColor(Color.RED)
        }
        setIndicatorDrawable(indicatorDrawable)
        setTrackDrawable(GradientDrawable().apply {
            this.cornerRadius = context.resources.getDimension(R.dimen.corner_radius)
            shape = GradientDrawable.RECTANGLE
            setColor(backgroundColor)
        })
        this.thumbOffset = 0
    }

    private fun setIndicatorDrawable(drawable: Drawable) {
        thumb = drawable
    }

    private fun setTrackDrawable(drawable: Drawable) {
        progressDrawable = drawable
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // With no size set, the thumb is a third of the width and the full height. For example, a
        // 300x12 view gets a 100x12 thumb. The default is recomputed on each measure pass.
        (thumb as? GradientDrawable)?.setSize(
            thumbWidthOverride ?: (measuredWidth / 3),
            thumbHeightOverride ?: measuredHeight
        )
    }

    fun setThumbSize(width: Int, height: Int) {
        // Storing the size, not just applying it, keeps the next onMeasure from resetting the
        // thumb to its default.
        thumbWidthOverride = width
        thumbHeightOverride = height
        (thumb as? GradientDrawable)?.setSize(width, height)
    }

    fun setIndicatorColor(@ColorInt color: Int) {
        (thumb as? GradientDrawable)?.setColor(color)
    }

    /**
     * The stroke is drawn on the track's outline, around the fill set by setTrackColor.
     */
    fun setTrackStroke(strokeWidth: Int, @ColorInt color: Int) {
        (progressDrawable as? GradientDrawable)?.setStroke(strokeWidth, color)
    }

    fun setTrackColor(@ColorInt color: Int) {
        (progressDrawable as? GradientDrawable)?.setColor(color)
    }
}
