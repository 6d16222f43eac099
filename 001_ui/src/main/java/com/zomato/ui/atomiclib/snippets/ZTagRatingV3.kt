/*
 * Renders a rating tag: a white star icon beside white title text, on a rounded background with a
 * stroke whose metrics depend on a size keyword. Construction inflates the layout, finds the icon
 * and text children and paints a provisional green rounded background. Each call to setRatingData
 * first runs setDimenConfig, which rewrites the shared size fields from data.tagSize, and only
 * then reads those fields to style the text, background, minimum size, padding and icon. The
 * fields persist between calls, so any value a branch does not assign keeps whatever an earlier
 * call left.
 */
package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import androidx.annotation.DimenRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.setIconData
import com.zomato.ui.atomiclib.atom.staticviews.setTextData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getDimensionPixelOffset
import com.zomato.ui.atomiclib.utils.getTextSizeFromData
import com.zomato.ui.atomiclib.utils.setRoundedRectangleBackgroundDrawable
import com.zomato.ui.atomiclib.utils.setRoundedRectangleBackgroundDrawableWithStroke
import com.zomato.ui.snippet.commons.R
import kotlin.jvm.JvmOverloads

/**
 * Implements IZTagRatingDataBinderV3 so callers bind a V3TagRatingData through setRatingData, and
 * the inflated children are attached directly to this LinearLayout.
 */
class ZTagRatingV3 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0,
    val dimenConfig: String? = RATING_DIMEN_TYPES.TYPE_100
) : LinearLayout(ctx, attrs, defStyleAttr, defStyleRes), IZTagRatingDataBinderV3 {

    /**
     * Fallback text size passed to ZTextData.create when the title carries no font. Only
     * setDimenConfig changes it, and its else branch resets it to the small size.
     */
    private var textSize: Int = 32
    /**
     * These are dimension resource ids, not pixels, and setRatingData resolves them with
     * getDimensionPixelOffset. Every branch of setDimenConfig reassigns them before they are read,
     * so these initial values never reach the layout.
     */
    @DimenRes private var iconSize: Int = R.dimen.sushi_textsize_050
    @DimenRes private var textPadding: Int = R.dimen.sushi_spacing_micro
    @DimenRes private var horizontalPadding: Int = R.dimen.sushi_spacing_macro
    @DimenRes private var verticalPadding: Int = R.dimen.sushi_spacing_micro

    @DimenRes
    private var cornerRadius: Int = R.dimen.sushi_spacing_base

    @DimenRes
    private var minWidth: Int = R.dimen.rating_100_min_width

    @DimenRes
    private var minHeight: Int = R.dimen.rating_100_min_height
    /**
     * Alias of this view, used as the target for the background, minimum size and padding.
     */
    private val root: ZTagRatingV3
    private val iconView: StaticIconView
    private val textView: StaticTextView

    /**
     * The minimum size and background set here are provisional, because setRatingData replaces the
     * minimum size, padding and background on every bind.
     */
    init {
        View.inflate(context, R.layout.layout_rating_type_tag_v3, this)
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        minimumWidth = context.getDimensionPixelOffset(R.dimen.size_37)
        minimumHeight = context.getDimensionPixelOffset(R.dimen.size_20)
        gravity = Gravity.CENTER
        root = this
        iconView = findViewById(R.id.ratingIcon)
        textView = findViewById(R.id.ratingText)
        val green =
            ContextCompat.getColor(context, R.color.sushi_green_500)
        setRoundedRectangleBackgroundDrawable(
            this, green,
            context.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
        )
    }

    /**
     * Maps a size keyword to text size, icon size, paddings, corner radius and minimum size.
     * Matching is exact and case sensitive, so "Large" falls to else, which uses small-like
     * metrics with sushi_spacing_micro corners and size_3 horizontal padding. For example, after a
     * "large" call sets textSize to 45, a later call with a null tagSize uses 32.
     */
    private fun setDimenConfig(size: String?) {
        when (size) {
            "extralarge" -> {
                textSize = 47
                iconSize = R.dimen.star_icon_600
                textPadding = R.dimen.sushi_spacing_nano
                cornerRadius = R.dimen.size_100
                minWidth = R.dimen.size_70
                minHeight = R.dimen.size_30
                horizontalPadding = R.dimen.sushi_spacing_femto
                verticalPadding = R.dimen.sushi_spacing_femto
            }

            "small" -> {
                textSize = 32
                iconSize = R.dimen.star_icon_100
                textPadding = R.dimen.sushi_spacing_nano
                cornerRadius = R.dimen.size_100
                minWidth = R.dimen.rating_100_min_width
                minHeight = R.dimen.rating_100_min_height
                horizontalPadding = R.dimen.sushi_spacing_macro
                verticalPadding = R.dimen.sushi_spacing_nano
            }

            "large" -> {
                textSize = 45
                iconSize = R.dimen.star_icon_500
                textPadding = R.dimen.sushi_spacing_nano
                cornerRadius = R.dimen.size_100
                minWidth = R.dimen.size_60
                minHeight = R.dimen.size_28
                horizontalPadding = R.dimen.sushi_spacing_femto
                verticalPadding = R.dimen.sushi_spacing_nano
            }

            "medium" -> {
                textSize = 33
                iconSize = R.dimen.star_icon_300
                textPadding = R.dimen.sushi_spacing_nano
                cornerRadius = R.dimen.size_100
                minWidth = R.dimen.size_46
                minHeight = R.dimen.size_20
                horizontalPadding = R.dimen.sushi_spacing_macro
                verticalPadding = R.dimen.sushi_spacing_pico
            }

            // Unknown or missing size uses the small text size
            else -> {
                textSize = 32
                iconSize = R.dimen.star_icon_100
                textPadding = R.dimen.sushi_spacing_nano
                cornerRadius = R.dimen.sushi_spacing_micro
                minWidth = R.dimen.rating_100_min_width
                minHeight = R.dimen.rating_100_min_height
                horizontalPadding = R.dimen.size_3
                verticalPadding = R.dimen.sushi_spacing_nano
            }
        }
    }

    /**
     * Order matters here, because setDimenConfig must run before any size field is read. Text size
     * comes from the title font through getTextSizeFromData when a font is present, otherwise from
     * textSize. Null data still binds: it passes null title and icon data and uses the default
     * metrics.
     */
    override fun setRatingData(data: V3TagRatingData?) {
        setDimenConfig(data?.tagSize)
        textView.setTextData(
            ZTextData.create(
                size = data?.titleData?.font?.let {
                    getTextSizeFromData(it)
                } ?: textSize,
                textData = data?.titleData,
                textColorResId = R.color.sushi_white
            )
        )

        val context = context
        // When getColorFromData yields null, the fill falls back to sushi_green_500. The border
        // falls back to the resolved fill, so a missing borderColor draws a stroke the same color
        // as the background.
        val bgColor = getColorFromData(context, data?.bgColor)
            ?: ContextCompat.getColor(context, R.color.sushi_green_500)
        setRoundedRectangleBackgroundDrawableWithStroke(
            root,
            bgColor,
            context.getDimensionPixelOffset(cornerRadius).toFloat(),
            getColorFromData(context, data?.borderColor)
                ?: bgColor,
            context.getDimensionPixelOffset(R.dimen.dimen_one_point_five)
        )
        // The minimum height and width for the chosen size replace the size_20 by size_37 minimum
        // set at construction.
        root.minimumHeight = root.context.getDimensionPixelOffset(minHeight)
        root.minimumWidth = root.context.getDimensionPixelOffset(minWidth)
        // Padding is symmetric: horizontalPadding on both left and right, verticalPadding on both
        // top and bottom.
        root.setPadding(
            root.context.getDimensionPixelOffset(horizontalPadding),
            root.context.getDimensionPixelOffset(verticalPadding),
            root.context.getDimensionPixelOffset(horizontalPadding),
            root.context.getDimensionPixelOffset(verticalPadding)
        )

        // Only right padding is set, taken from textPadding. It is sushi_spacing_nano in every
        // size branch.
        textView.setPadding(0, 0, context.getDimensionPixelOffset(textPadding), 0)
        // The icon is tinted white and sized from iconSize resolved to pixels, for example
        // star_icon_500 for "large".
        iconView.setIconData(
            ZIconData.create(
                iconData = data?.iconData,
                colorResId = R.color.sushi_white,
                size = context.getDimensionPixelOffset(iconSize)
            )
        )
    }
}
