/*
 * A ProgressBar subclass that reports each setProgress call to an optional listener and recolours
 * its bar from ColorData values. Colours resolve through getColorFromData, and are applied either
 * as colour filters on the progress and background layers of a LayerDrawable or as tint lists.
 * setGradientColor drops null entries, resolves the rest, hands both lists to setGradientColors,
 * and below API 23 also filters the progress layer with the first colour.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.util.AttributeSet
import android.widget.ProgressBar
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getSafely
import com.zomato.ui.atomiclib.utils.setGradientColors

class ZProgressBar: ProgressBar {

    @JvmField
    var changeListener: ZProgressChangeListener? = null

    constructor(ctx: Context) : super(ctx, null, 0)
    constructor(ctx: Context, attrs : AttributeSet?) : super(ctx, attrs, 0)
    constructor(ctx: Context, attrs: AttributeSet?, defStyle:Int): super(ctx, attrs, defStyle)

    fun setZProgressChangeListener(listener: ZProgressChangeListener) {
        changeListener = listener
    }

    fun setProgressListColor(colorlist: List<ColorData>) {
        // Both the drawable and its layer are mutated so the filter does not reach drawables
        // shared with other views; the layer is then put back and the drawable reassigned so the
        // bar redraws with it.
        val progressDrawable = progressDrawable?.mutate()
        val drawableProgress = (progressDrawable as? LayerDrawable)?.findDrawableByLayerId(android.R.id.progress)?.mutate()
        colorlist.getSafely(0)?.let { context.getColorFromData(it) }?.run {
            // SRC mode replaces the layer's pixels with the solid colour.
            drawableProgress?.setColorFilter(this, PorterDuff.Mode.SRC)
            (progressDrawable as? LayerDrawable)?.setDrawableByLayerId(android.R.id.progress, drawableProgress)
            this@ZProgressBar.progressDrawable = progressDrawable
        }
    }

    fun setBackGroundColor(color: ColorData?) {
        val progressDrawable = progressDrawable?.mutate()
        val drawableBackground = (progressDrawable as? LayerDrawable)?.findDrawableByLayerId(android.R.id.background)?.mutate()
        // A null ColorData, or one that resolves to null, leaves the track unchanged.
        color?.let { context.getColorFromData(it) }?.run {
            drawableBackground?.setColorFilter(this, PorterDuff.Mode.SRC)
            (progressDrawable as? LayerDrawable)?.setDrawableByLayerId(android.R.id.background, drawableBackground)
            this@ZProgressBar.progressDrawable = progressDrawable
        }
    }

    fun setProgressColor (color: ColorData) {
        context.getColorFromData(color)?.run {
            // Tints rather than filters; an unresolved colour keeps the existing tint.
            progressTintList = ColorStateList.valueOf(this)
        }
    }

    fun setProgressBackgroundTint (color: ColorData) {
        context.getColorFromData(color)?.run {
            progressBackgroundTintList = ColorStateList.valueOf(this)
        }
    }

    /**
     * Returns a new list with nulls removed and order kept; a null input gives an empty list.
     */
    fun <T> getColors(colorList: List<T?>?): List<T> {
        val colorFilteredList = mutableListOf<T>()
        colorList?.forEach { color ->
            color?.let {
                colorFilteredList.add(it)
            }
        }
        return colorFilteredList
    }

    fun setGradientColor (colorList: List<ColorData?>?) {
        val colors = getColors(colorList)
        // Colours that fail to resolve become nulls and are dropped, so the two lists can differ
        // in length: three ColorData with one unresolved give sizes 3 and 2.
        val nativeIntColorList = colors.map {
            context.getColorFromData(it)
        }.let { colorList ->
            getColors(colorList)
        }

        if (colors.isNotEmpty() && nativeIntColorList.isNotEmpty()) {
            setGradientColors(this, colors, nativeIntColorList)
        }

        if (Build.VERSION.SDK_INT < 23) {
            setProgressListColor(colors)
        }
    }

    override fun setProgress(progress: Int) {
        super.setProgress(progress)
        // The listener runs after super, so it reads the new progress value.
        changeListener?.onProgressChanged(this)
    }

    interface ZProgressChangeListener {
        /**
         * The default empty body lets implementers override only when they need the callback.
         */
        fun onProgressChanged(progressBar : ZProgressBar?) {}
    }
}
