/*
 * Turns a CircularIconData into the look of a round icon-font view. The icon code becomes the
 * text, and a blank code applies the caller's visibility instead. The data's type, size and colors
 * then choose the text, fill and border colors, the border width, the padding and the text size.
 * setBackgroundWithStroke writes the fill and stroke into the view's existing background, so that
 * background must already be a GradientDrawable for the cast to succeed.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat
import com.zomato.sushilib.molecules.tags.SushiCircleIconView
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.data.button.CircularIconData
import com.zomato.ui.atomiclib.utils.getAccentColor
import com.zomato.ui.atomiclib.utils.getButtonDimensionSize
import com.zomato.ui.atomiclib.utils.getButtonViewType
import com.zomato.ui.atomiclib.utils.getColorFromDataWithTransparency
import com.zomato.ui.atomiclib.utils.nonNull

/**
 * Custom view used for Buttons and Iconfonts
 */
class ZCircleIconView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet?,
    @AttrRes defStyleAttr: Int = R.attr.circleIconTextStyle
) : SushiCircleIconView(ctx, attrs, defStyleAttr) {
    /**
     * Every value is worked out first and then applied together. Missing colors fall back in a
     * chain: text falls back to the accent color, border falls back to the text color, and fill
     * falls back to the text color for type 0 or to transparent otherwise.
     */
    fun setIconData(
        data: CircularIconData?,
        nullVisibility: Int = GONE
    ) {

        // Enable when icon FONT_CODE is not null else hide view
        visibility =
            if (data?.code.isNullOrBlank()) nullVisibility
            else VISIBLE
        text = data?.code.nonNull()

        // Text color
        var textColor = context?.getColorFromDataWithTransparency(data?.color) ?: getAccentColor(context)

        // Icon Background color
        var bgColor = context?.getColorFromDataWithTransparency(data?.bgColor)
                ?: if (getButtonViewType(data?.type) == 0) textColor
        else Color.TRANSPARENT

        // Solid buttons draw white text over the colored background
        var iconColor = textColor
        // Type 0 is the filled style. For example, type 0 with no colors in the data fills the
        // circle with the accent color and draws a white glyph on it.
        if (getButtonViewType(data?.type) == 0) {
            iconColor = ContextCompat.getColor(context, R.color.sushi_white)
        }

        // Border color
        val borderColor =
            context?.getColorFromDataWithTransparency(data?.borderColor) ?: textColor

        // The large border, padding and text size are the defaults and are kept for any size code
        // other than 1 or 2.
        var borderWidth = resources.getDimensionPixelSize(R.dimen.sushi_stoke_width_small)

        // Icon Padding and Text size
        var padding = resources.getDimensionPixelSize(R.dimen.circular_icon_padding_large)
        var textSize = resources.getDimension(R.dimen.circular_icon_textsize_large)

        // Size code 2 gives small padding and text, and size code 1 gives medium. Both use the
        // thinner half-point border instead of the small stroke.
        when (getButtonDimensionSize(data?.size)) {
            2 -> {
                borderWidth = resources.getDimensionPixelSize(R.dimen.dimen_point_five)
                padding = resources.getDimensionPixelSize(R.dimen.circular_icon_padding_small)
                textSize =
                    resources.getDimension(R.dimen.circular_icon_textsize_small)
            }
            1 -> {
                borderWidth = resources.getDimensionPixelSize(R.dimen.dimen_point_five)
                padding = resources.getDimensionPixelSize(R.dimen.circular_icon_padding_medium)
                textSize =
                    resources.getDimension(R.dimen.circular_icon_textsize_medium)
            }
            else -> {
            }
        }

        setTextColor(iconColor)

        // Override Default Values
        data?.explicitStrokeWidth?.let {
            // This runs after the size switch, so an explicit stroke width wins over any width
            // chosen by size.
            borderWidth = it
        }

        setBackgroundWithStroke(bgColor, borderColor, borderWidth)

        setPadding(padding, padding, padding, padding)
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    /**
     * Creates a drawable Background with Stroke for buttons and iconViews
     */
    fun setBackgroundWithStroke(bgColor: Int = 0, strokeColor: Int, strokeWidth: Int = resources.getDimensionPixelSize(R.dimen.sushi_stoke_width_small)) {
        // Mutating first stops the color changes from reaching other views whose background comes
        // from the same drawable resource.
        background.mutate()
        // change the color of background
        val gradientDrawable: GradientDrawable = background as GradientDrawable
        gradientDrawable.setStroke(strokeWidth, ColorStateList.valueOf(strokeColor))
        gradientDrawable.setColor(bgColor)
    }
}
