// Stand-in for the design library's SushiTag: a small label on a rounded shape filled with the tag colour and edged
// with a border colour; its type picks the shape, its size the text size and padding, and icon codes at its start
// and end show as glyphs in the compound-drawable colour.
package com.zomato.sushilib.molecules.tags

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import androidx.annotation.ColorInt
import com.zomato.sushilib.R
import com.zomato.sushilib.atoms.textviews.SushiTextView

open class SushiTag(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int
) : SushiTextView(context, attrs, defStyleAttr, defStyleRes) {

    private val shape = GradientDrawable()
    private var tagType = TAG_TYPE_ROUNDED
    @ColorInt
    private var borderColor = Color.TRANSPARENT
    @ColorInt
    private var compoundDrawableColor: Int? = null

    @ColorInt
    var tagColor: Int = Color.TRANSPARENT
        set(value) {
            field = value
            updateShape()
        }

    /** 0 (nano) to 5 (extra large), the scale of getTagSize. */
    var tagSize: Int = TAG_SIZE_LARGE
        set(value) {
            field = value
            // text size, vertical padding, horizontal padding
            val (textSize, vertical, horizontal) = when (value) {
                TAG_SIZE_NANO, TAG_SIZE_TINY ->
                    Triple(R.dimen.sushi_textsize_050, R.dimen.sushi_spacing_pico, R.dimen.sushi_spacing_nano)
                TAG_SIZE_SMALL ->
                    Triple(R.dimen.sushi_textsize_100, R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_nano)
                TAG_SIZE_MEDIUM ->
                    Triple(R.dimen.sushi_textsize_200, R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_micro)
                else ->
                    Triple(R.dimen.sushi_textsize_300, R.dimen.sushi_spacing_nano, R.dimen.sushi_spacing_micro)
            }
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(textSize))
            val v = resources.getDimensionPixelOffset(vertical)
            val h = resources.getDimensionPixelOffset(horizontal)
            setPaddingRelative(h, v, h, v)
            updateShape()
        }

    var drawableStart: String? = null
        set(value) {
            field = value
            setDrawableStart(this, value)
            tintCompoundDrawables()
        }

    var drawableEnd: String? = null
        set(value) {
            field = value
            setDrawableEnd(this, value)
            tintCompoundDrawables()
        }

    init {
        background = shape
        updateShape()
    }

    /** Rounded (0), capsule (1) or outlined (2, border only). */
    fun setTagType(tagType: Int) {
        this.tagType = tagType
        updateShape()
    }

    fun setBorderColor(@ColorInt color: Int) {
        borderColor = color
        updateShape()
    }

    fun setCompoundDrawableColor(@ColorInt color: Int) {
        compoundDrawableColor = color
        tintCompoundDrawables()
    }

    private fun tintCompoundDrawables() {
        val color = compoundDrawableColor ?: return
        compoundDrawablesRelative.forEach { it?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN) }
    }

    private fun updateShape() {
        shape.cornerRadius = if (tagType == TAG_TYPE_CAPSULE) Float.MAX_VALUE
        else resources.getDimension(R.dimen.sushi_corner_radius)
        shape.setColor(if (tagType == TAG_TYPE_OUTLINE) Color.TRANSPARENT else tagColor)
        shape.setStroke(resources.getDimensionPixelSize(R.dimen.sushi_tag_stroke_width), borderColor)
    }

    companion object {
        const val TAG_TYPE_ROUNDED = 0
        const val TAG_TYPE_CAPSULE = 1
        const val TAG_TYPE_OUTLINE = 2

        const val TAG_SIZE_NANO = 0
        const val TAG_SIZE_TINY = 1
        const val TAG_SIZE_SMALL = 2
        const val TAG_SIZE_MEDIUM = 3
        const val TAG_SIZE_LARGE = 4
    }
}
