/*
 * Renders a compact rating tag, an icon and a text on a rounded, filled and stroked background,
 * whose sizes come from a named size preset. setDimenConfig only writes the preset's values into
 * the size fields. setRatingData first re-selects a preset, then reads those fields to style the
 * text, icon, padding, minimum size and background. A preset change therefore shows on screen only
 * after setRatingData runs again. The init block gives a default look until data is bound.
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
import com.zomato.ui.atomiclib.utils.RatingAccessibilityBase
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getDimensionPixelOffset
import com.zomato.ui.atomiclib.utils.getTextSizeFromData
import com.zomato.ui.atomiclib.utils.IMPORTANT_FOR_ACCESSIBILITY_PARENT_YES_CHILD_NO
import com.zomato.ui.atomiclib.utils.setImportanceForAccessibility
import com.zomato.ui.atomiclib.utils.setRoundedRectangleBackgroundDrawable
import com.zomato.ui.atomiclib.utils.setRoundedRectangleBackgroundDrawableWithStroke
import com.zomato.ui.atomiclib.utils.setTalkbackText
import com.zomato.ui.snippet.commons.R

/**
 * dimenConfig is the fallback preset: init uses it, and setRatingData uses it whenever the bound
 * data has no tagSize.
 */
class ZTagRatingV2 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0,
    val dimenConfig: String? = RATING_DIMEN_TYPES.TYPE_100
) : LinearLayout(ctx, attrs, defStyleAttr, defStyleRes), IZTagRatingDataBinder, RatingAccessibilityBase {

    /**
     * Size value passed to ZTextData.create when the title has no font of its own; each preset
     * sets it, for example 32 for TYPE_200 and 45 for LARGE.
     */
    var textSize = 30
        private set
    /**
     * These fields hold dimension resource ids, not pixels. setRatingData turns them into pixels
     * with getDimensionPixelOffset.
     */
    @DimenRes var iconSize = R.dimen.sushi_textsize_050
        private set
    @DimenRes var textPadding = R.dimen.sushi_spacing_micro
        private set
    @DimenRes var horizontalPadding = R.dimen.sushi_spacing_micro
        private set
    @DimenRes var verticalPadding = R.dimen.sushi_spacing_micro
        private set
    /**
     * Width of the background stroke; setRatingData converts it to a float pixel value.
     */
    @DimenRes var strokeWidth = R.dimen.sushi_spacing_micro
        private set
    @DimenRes var minWidth = R.dimen.rating_100_min_width
        private set
    @DimenRes var minHeight = R.dimen.rating_100_min_height
        private set

    val tagView: ZTagRatingV2 by lazy { this }
    val iconView: StaticIconView by lazy { findViewById<StaticIconView>(R.id.ratingIcon) }
    val textView: StaticTextView by lazy { findViewById<StaticTextView>(R.id.ratingText) }

    /**
     * Inflating first attaches the ratingIcon and ratingText children, which the lazy iconView and
     * textView look up on first use.
     */
    init {
        View.inflate(context, R.layout.layout_rating_type_tag_v2, this)
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT)
        // Minimum size applied before any data is bound; setRatingData later replaces it with the
        // preset's minWidth and minHeight.
        minimumWidth = context.getDimensionPixelOffset(R.dimen.size_37)
        minimumHeight = context.getDimensionPixelOffset(R.dimen.size_20)
        gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        // Fills the size fields so that setRatingData can run with a full set of values.
        setDimenConfig(dimenConfig)
        val defaultColor = ContextCompat.getColor(context, R.color.sushi_green_500)
        // Default green background with a sushi_spacing_mini corner radius. setRatingData replaces
        // it with a stroked drawable whose radius is sushi_spacing_pico.
        setRoundedRectangleBackgroundDrawable(this,defaultColor,context.getDimensionPixelOffset(R.dimen.sushi_spacing_mini) )
        setImportanceForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_PARENT_YES_CHILD_NO)
    }

    /**
     * A null data still styles the whole view: the constructor preset, the green fill, white text
     * and icon built from null data, and a null talkback text.
     */
    override fun setRatingData(data: V2TagRatingData?) {
        // This must run before the steps below, because each of them reads the fields this call
        // sets.
        setDimenConfig(data?.tagSize ?: dimenConfig)
        // The title's own font decides the text size when present; if the font or the data is
        // null, the preset's textSize is used. The text color is always white.
        val textData = ZTextData.create(data?.titleData?.font?.let {
            getTextSizeFromData(
                it
            )

        }?: textSize, data?.titleData, color = R.color.sushi_white)
        textView.setTextData(textData)
        // The tag's spoken label is the title text alone.
        setTalkbackText(data?.titleData?.text)

        // A missing or unparsable bgColor falls back to green_500, the same color the init block
        // uses.
        val backgroundColor = context.getColorFromData(data?.bgColor)
            ?: ContextCompat.getColor(context, R.color.sushi_green_500)
        // The stroke width comes from the preset chosen above, for example sushi_spacing_mini for
        // TYPE_300 and sushi_spacing_macro for MEDIUM and LARGE.
        val strokeWidthSize = context.getDimensionPixelOffset(strokeWidth).toFloat()
        // With no borderColor the stroke takes the fill color, so the edge matches the fill.
        setRoundedRectangleBackgroundDrawableWithStroke(
            tagView,
            backgroundColor,
            strokeWidthSize,
            context.getColorFromData(data?.borderColor) ?: backgroundColor,
            context.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
        )
        // Padding is symmetric: horizontalPadding on the left and right, verticalPadding on the
        // top and bottom.
        tagView.apply {
            minimumHeight = context.getDimensionPixelOffset(minHeight)
            minimumWidth = context.getDimensionPixelOffset(minWidth)
            setPadding(
                context.getDimensionPixelOffset(horizontalPadding),
                context.getDimensionPixelOffset(verticalPadding),
                context.getDimensionPixelOffset(horizontalPadding),
                context.getDimensionPixelOffset(verticalPadding)
            )
        }

        // Only the text's right side gets padding; textPadding sets its size.
        textView.apply {
            setPadding(0,0,this@ZTagRatingV2.context.getDimensionPixelOffset(textPadding),0)
        }

        // The icon is always tinted white, and its size in pixels comes from the preset's
        // iconSize.
        iconView.setIconData(
            ZIconData.create(
                data?.iconData,
                color = R.color.sushi_white,
                size = context.getDimensionPixelOffset(iconSize)
            )
        )
    }

    /**
     * Only assigns fields and never touches the view, so a caller must invoke setRatingData
     * afterwards for the change to show.
     */
    fun setDimenConfig(size: String?) {
        // Matching is by string equality with the RATING_DIMEN_TYPES constants. A null or unknown
        // value falls to the else branch, which holds the same values as TYPE_050 and TYPE_100.
        when(size) {
            RATING_DIMEN_TYPES.TYPE_050 ->{
                textSize = 30
                textPadding = R.dimen.sushi_spacing_nano
                iconSize = R.dimen.star_icon_100
                strokeWidth = R.dimen.sushi_spacing_micro
                minWidth = R.dimen.rating_100_min_width
                minHeight = R.dimen.rating_100_min_height
                horizontalPadding = R.dimen.size_3
                verticalPadding = R.dimen.sushi_spacing_nano
            }

            RATING_DIMEN_TYPES.TYPE_100 ->{
                textSize = 30
                textPadding = R.dimen.sushi_spacing_nano
                iconSize = R.dimen.star_icon_100
                strokeWidth = R.dimen.sushi_spacing_micro
                minWidth = R.dimen.rating_100_min_width
                minHeight = R.dimen.rating_100_min_height
                horizontalPadding = R.dimen.size_3
                verticalPadding = R.dimen.sushi_spacing_nano
            }

            // Example: TYPE_200 gives text size 32, star_icon_200, rating_200 minimum sizes and
            // sushi_spacing_micro side padding.
            RATING_DIMEN_TYPES.TYPE_200 -> {
                textSize = 32
                textPadding = R.dimen.sushi_spacing_nano
                iconSize = R.dimen.star_icon_200
                strokeWidth = R.dimen.sushi_spacing_micro
                minWidth = R.dimen.rating_200_min_width
                minHeight = R.dimen.rating_200_min_height
                horizontalPadding = R.dimen.sushi_spacing_micro
                verticalPadding = R.dimen.sushi_spacing_nano
            }

            RATING_DIMEN_TYPES.TYPE_300 -> {
                textSize = 33
                textPadding = R.dimen.sushi_spacing_nano
                iconSize = R.dimen.star_icon_300
                strokeWidth = R.dimen.sushi_spacing_mini
                minWidth = R.dimen.rating_300_min_width
                minHeight = R.dimen.rating_300_min_height
                horizontalPadding = R.dimen.size_3
                verticalPadding = R.dimen.size_3
            }

            RATING_DIMEN_TYPES.TYPE_400 -> {
                textSize = 34
                iconSize = R.dimen.star_icon_400
                textPadding = R.dimen.sushi_spacing_micro
                strokeWidth = R.dimen.sushi_spacing_mini
                minWidth = R.dimen.rating_400_min_width
                minHeight = R.dimen.rating_400_min_height
                horizontalPadding = R.dimen.sushi_spacing_micro
                verticalPadding = R.dimen.sushi_spacing_micro
            }

            // Same as TYPE_400 except for the rating_500 minimum width and height.
            RATING_DIMEN_TYPES.TYPE_500 -> {
                textSize = 34
                iconSize = R.dimen.star_icon_400
                textPadding = R.dimen.sushi_spacing_micro
                strokeWidth = R.dimen.sushi_spacing_mini
                minWidth = R.dimen.rating_500_min_width
                minHeight = R.dimen.rating_500_min_height
                horizontalPadding = R.dimen.sushi_spacing_micro
                verticalPadding = R.dimen.sushi_spacing_micro
            }

            // Wide side padding (sushi_spacing_page_side) with a fixed size_44 by size_30 minimum.
            RATING_DIMEN_TYPES.MEDIUM -> {
                textSize = 33
                iconSize = R.dimen.star_icon_300
                textPadding = R.dimen.sushi_spacing_nano
                strokeWidth = R.dimen.sushi_spacing_macro
                minWidth = R.dimen.size_44
                minHeight = R.dimen.size_30
                horizontalPadding = R.dimen.sushi_spacing_page_side
                verticalPadding = R.dimen.sushi_spacing_micro
            }

            // The largest text (45) and icon (star_icon_500), with the smallest padding
            // (sushi_spacing_femto) on all sides.
            RATING_DIMEN_TYPES.LARGE -> {
                textSize = 45
                iconSize = R.dimen.star_icon_500
                textPadding = R.dimen.sushi_spacing_nano
                strokeWidth = R.dimen.sushi_spacing_macro
                minWidth = R.dimen.size_64
                minHeight = R.dimen.size_30
                horizontalPadding = R.dimen.sushi_spacing_femto
                verticalPadding = R.dimen.sushi_spacing_femto
            }

            else -> {
                // Fallback identical to TYPE_100, so an unrecognised tagSize renders as the
                // default preset.
                textSize = 30
                textPadding = R.dimen.sushi_spacing_nano
                iconSize = R.dimen.star_icon_100
                strokeWidth = R.dimen.sushi_spacing_micro
                minWidth = R.dimen.rating_100_min_width
                minHeight = R.dimen.rating_100_min_height
                horizontalPadding = R.dimen.size_3
                verticalPadding = R.dimen.sushi_spacing_nano
            }
        }
    }
}
