/*
 * Renders a rating tag: a rounded, coloured container holding an icon and a title, plus a subtitle
 * and an optional separator, all inflated from one layout. A size key picks a set of text types
 * and dimension resource ids through setDimenConfig, which only stores them in mutable fields.
 * setRatingData then reads those fields to size, pad and style the views. Construction applies the
 * constructor's size key and a default green background. Each later bind reapplies a size key
 * before any styling, so the fields are always set before they are read.
 */
package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import androidx.annotation.DimenRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getDimensionPixelOffset
import com.zomato.ui.atomiclib.utils.getTextSizeFromData
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setRoundedRectangleBackgroundDrawable
import com.zomato.ui.atomiclib.utils.setRoundedRectangleBackgroundDrawableWithStroke
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.setTextDataWithMarkdown
import com.zomato.ui.snippet.commons.R

class ZTagRatingV2WithSubtitle @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0,
    val dimenConfig: String? = RATING_DIMEN_TYPES.TYPE_100
) : ConstraintLayout(ctx, attrs, defStyleAttr, defStyleRes), IZTagRatingDataBinder {
    /**
     * These nine fields hold the current size's text types and resource ids. Their initial values
     * never reach the views, because init calls setDimenConfig, and every branch of it overwrites
     * all nine before setRatingData reads them.
     */
    private var titleTextViewType: Int = 30
    private var subtitleTextType: Int = 30
    @DimenRes
    private var iconSizeRes: Int = com.zomato.ui.snippet.commons.R.dimen.sushi_textsize_050
    @DimenRes
    private var textEndPaddingRes: Int = com.zomato.ui.snippet.commons.R.dimen.sushi_spacing_micro
    @DimenRes
    private var horizontalPaddingRes: Int = com.zomato.ui.snippet.commons.R.dimen.sushi_spacing_micro
    @DimenRes
    private var verticalPaddingRes: Int = com.zomato.ui.snippet.commons.R.dimen.sushi_spacing_micro
    @DimenRes
    private var strokeWidthRes: Int = com.zomato.ui.snippet.commons.R.dimen.sushi_spacing_micro
    @DimenRes
    private var minWidthRes: Int = com.zomato.ui.snippet.commons.R.dimen.rating_100_min_width
    @DimenRes
    private var minHeightRes: Int = com.zomato.ui.snippet.commons.R.dimen.rating_100_min_height

    /**
     * The child views are looked up once in init and reused on every bind.
     */
    private val ratingContainer: LinearLayout
    private val ratingIcon: ZIconFontTextView
    private val ratingSubtitle: ZTextView
    private val ratingText: ZTextView
    private val subtitleSeparator: ZSeparator

    init {
        // Attaches the inflated layout to this view, so the children exist before the lookups
        // below.
        inflate(context, com.zomato.ui.snippet.commons.R.layout.layout_rating_type_tag_subtitle_v2, this)
        ratingContainer = findViewById(com.zomato.ui.snippet.commons.R.id.ratingContainer)
        ratingIcon = findViewById(com.zomato.ui.snippet.commons.R.id.ratingIcon)
        ratingSubtitle = findViewById(com.zomato.ui.snippet.commons.R.id.ratingSubtitle)
        ratingText = findViewById(com.zomato.ui.snippet.commons.R.id.ratingText)
        subtitleSeparator = findViewById(com.zomato.ui.snippet.commons.R.id.subtitleSeparator)
        // Runs before any bind, so the fields already hold values for the constructor's size key.
        setDimenConfig(dimenConfig)
        // Sets the background shown before data arrives. It uses the same green default as
        // setRatingData, but passes sushi_spacing_mini as the second argument where a bind passes
        // sushi_spacing_pico, and it adds no stroke.
        val defaultBgColor = ContextCompat.getColor(context, com.zomato.ui.snippet.commons.R.color.sushi_green_500)
        ratingContainer.setRoundedRectangleBackgroundDrawable(
            defaultBgColor,
            context.getDimensionPixelOffset(com.zomato.ui.snippet.commons.R.dimen.sushi_spacing_mini)
        )
    }

    /**
     * Maps a size key to text types and dimension resource ids by assignment only. Nothing touches
     * the views here, so a change shows only on the next setRatingData. TYPE_050, TYPE_100 and the
     * else branch set identical values, so a null or unknown key renders like TYPE_100.
     */
    private fun setDimenConfig(size: String?) {
        when (size) {
            RATING_DIMEN_TYPES.TYPE_050 -> {
                titleTextViewType = 30
                subtitleTextType = 30
                iconSizeRes = com.zomato.ui.snippet.commons.R.dimen.star_icon_100
                textEndPaddingRes = com.zomato.ui.snippet.commons.R.dimen.sushi_spacing_nano
                strokeWidthRes = com.zomato.ui.snippet.commons.R.dimen.sushi_spacing_micro
                minWidthRes = com.zomato.ui.snippet.commons.R.dimen.rating_100_min_width
                minHeightRes = com.zomato.ui.snippet.commons.R.dimen.rating_100_min_height
                horizontalPaddingRes = com.zomato.ui.snippet.commons.R.dimen.size_3
                verticalPaddingRes = com.zomato.ui.snippet.commons.R.dimen.sushi_spacing_nano
            }
            RATING_DIMEN_TYPES.TYPE_100 -> {
                titleTextViewType = 30
                subtitleTextType = 30
                iconSizeRes = com.zomato.ui.snippet.commons.R.dimen.star_icon_100
                textEndPaddingRes = com.zomato.ui.snippet.commons.R.dimen.sushi_spacing_nano
                strokeWidthRes = com.zomato.ui.snippet.commons.R.dimen.sushi_spacing_micro
                minWidthRes = com.zomato.ui.snippet.commons.R.dimen.rating_100_min_width
                minHeightRes = com.zomato.ui.snippet.commons.R.dimen.rating_100_min_height
                horizontalPaddingRes = com.zomato.ui.snippet.commons.R.dimen.size_3
                verticalPaddingRes = com.zomato.ui.snippet.commons.R.dimen.sushi_spacing_nano
            }
            // Example: TYPE_200 gives text type 32 for both title and subtitle, star_icon_200 for
            // the icon and the rating_200 minimum sizes. It pads micro horizontally and nano
            // vertically.
            RATING_DIMEN_TYPES.TYPE_200 -> {
                titleTextViewType = 32
                subtitleTextType = 32
                iconSizeRes = com.zomato.ui.snippet.commons.R.dimen.star_icon_200
                textEndPaddingRes = com.zomato.ui.snippet.commons.R.dimen.sushi_spacing_nano
                strokeWidthRes = com.zomato.ui.snippet.commons.R.dimen.sushi_spacing_micro
                minWidthRes = com.zomato.ui.snippet.commons.R.dimen.rating_200_min_width
                minHeightRes = com.zomato.ui.snippet.commons.R.dimen.rating_200_min_height
                horizontalPaddingRes = com.zomato.ui.snippet.commons.R.dimen.sushi_spacing_micro
                verticalPaddingRes = com.zomato.ui.snippet.commons.R.dimen.sushi_spacing_nano
            }
            // From TYPE_300 upward the stroke widens to sushi_spacing_mini. TYPE_300 also pads
            // size_3 on all four sides.
            RATING_DIMEN_TYPES.TYPE_300 -> {
                titleTextViewType = 33
                subtitleTextType = 33
                iconSizeRes = com.zomato.ui.snippet.commons.R.dimen.star_icon_300
                textEndPaddingRes = com.zomato.ui.snippet.commons.R.dimen.sushi_spacing_nano
                strokeWidthRes = com.zomato.ui.snippet.commons.R.dimen.sushi_spacing_mini
                minWidthRes = com.zomato.ui.snippet.commons.R.dimen.rating_300_min_width
                minHeightRes = com.zomato.ui.snippet.commons.R.dimen.rating_300_min_height
                horizontalPaddingRes = com.zomato.ui.snippet.commons.R.dimen.size_3
                verticalPaddingRes = com.zomato.ui.snippet.commons.R.dimen.size_3
            }
            RATING_DIMEN_TYPES.TYPE_400 -> {
                titleTextViewType = 34
                subtitleTextType = 34
                iconSizeRes = com.zomato.ui.snippet.commons.R.dimen.star_icon_400
                textEndPaddingRes = com.zomato.ui.snippet.commons.R.dimen.sushi_spacing_micro
                strokeWidthRes = com.zomato.ui.snippet.commons.R.dimen.sushi_spacing_mini
                minWidthRes = com.zomato.ui.snippet.commons.R.dimen.rating_400_min_width
                minHeightRes = com.zomato.ui.snippet.commons.R.dimen.rating_400_min_height
                horizontalPaddingRes = com.zomato.ui.snippet.commons.R.dimen.sushi_spacing_micro
                verticalPaddingRes = com.zomato.ui.snippet.commons.R.dimen.sushi_spacing_micro
            }
            // TYPE_500 repeats TYPE_400 except for its rating_500 minimum width and height, and it
            // keeps star_icon_400.
            RATING_DIMEN_TYPES.TYPE_500 -> {
                titleTextViewType = 34
                subtitleTextType = 34
                iconSizeRes = com.zomato.ui.snippet.commons.R.dimen.star_icon_400
                textEndPaddingRes = com.zomato.ui.snippet.commons.R.dimen.sushi_spacing_micro
                strokeWidthRes = com.zomato.ui.snippet.commons.R.dimen.sushi_spacing_mini
                minWidthRes = com.zomato.ui.snippet.commons.R.dimen.rating_500_min_width
                minHeightRes = com.zomato.ui.snippet.commons.R.dimen.rating_500_min_height
                horizontalPaddingRes = com.zomato.ui.snippet.commons.R.dimen.sushi_spacing_micro
                verticalPaddingRes = com.zomato.ui.snippet.commons.R.dimen.sushi_spacing_micro
            }
            // MEDIUM shares TYPE_300's text type and icon. It uses size_44 by size_30 minimums, a
            // sushi_spacing_macro stroke and page-side horizontal padding.
            RATING_DIMEN_TYPES.MEDIUM -> {
                titleTextViewType = 33
                subtitleTextType = 33
                iconSizeRes = com.zomato.ui.snippet.commons.R.dimen.star_icon_300
                textEndPaddingRes = com.zomato.ui.snippet.commons.R.dimen.sushi_spacing_nano
                strokeWidthRes = com.zomato.ui.snippet.commons.R.dimen.sushi_spacing_macro
                minWidthRes = com.zomato.ui.snippet.commons.R.dimen.size_44
                minHeightRes = com.zomato.ui.snippet.commons.R.dimen.size_30
                horizontalPaddingRes = com.zomato.ui.snippet.commons.R.dimen.sushi_spacing_page_side
                verticalPaddingRes = com.zomato.ui.snippet.commons.R.dimen.sushi_spacing_micro
            }
            else -> {
                titleTextViewType = 30
                subtitleTextType = 30
                iconSizeRes = com.zomato.ui.snippet.commons.R.dimen.star_icon_100
                textEndPaddingRes = com.zomato.ui.snippet.commons.R.dimen.sushi_spacing_nano
                strokeWidthRes = com.zomato.ui.snippet.commons.R.dimen.sushi_spacing_micro
                minWidthRes = com.zomato.ui.snippet.commons.R.dimen.rating_100_min_width
                minHeightRes = com.zomato.ui.snippet.commons.R.dimen.rating_100_min_height
                horizontalPaddingRes = com.zomato.ui.snippet.commons.R.dimen.size_3
                verticalPaddingRes = com.zomato.ui.snippet.commons.R.dimen.sushi_spacing_nano
            }
        }
    }

    /**
     * Binds one tag and may be called again on the same view, because every property it styles is
     * set on each call. With null data it still resizes to dimenConfig, fills green, gives the
     * icon a white default and hides the separator.
     */
    override fun setRatingData(data: V2TagRatingData?) {
        // The data's tagSize wins over the constructor key. All fields are reassigned, so a size
        // from an earlier bind does not carry into a later bind whose data lacks one. This must
        // come before the styling below, which reads the fields.
        setDimenConfig(data?.tagSize ?: dimenConfig)
        ratingText.setTextData(data?.titleData, defaultColorRes = com.zomato.ui.snippet.commons.R.color.sushi_white)
        // An explicit font in titleData overrides the size's title type; otherwise
        // titleTextViewType from the size applies.
        if (data?.titleData?.font == null) {
            ratingText.setTextViewType(titleTextViewType)
        } else {
            ratingText.setTextViewType((data.titleData?.font as TextSizeData).getTextSizeFromData())
        }

        val defaultBgColor = ContextCompat.getColor(context, com.zomato.ui.snippet.commons.R.color.sushi_green_500)
        // Falls back to the same green used in init when bgColor is absent or cannot be resolved
        // to a colour.
        val bgColor = context.getColorFromData(data?.bgColor) ?: defaultBgColor
        val strokeWidth = context.getDimensionPixelOffset(strokeWidthRes).toFloat()
        // Without a borderColor the stroke takes the fill colour, so it keeps its width but shows
        // no separate edge.
        val borderColor = context.getColorFromData(data?.borderColor) ?: bgColor
        setRoundedRectangleBackgroundDrawableWithStroke(
            ratingContainer,
            bgColor,
            strokeWidth,
            borderColor,
            context.getDimensionPixelOffset(com.zomato.ui.snippet.commons.R.dimen.sushi_spacing_pico)
        )

        // Minimum sizes and padding are resolved to pixels on every bind from the resource ids
        // chosen above. Horizontal padding goes to left and right, vertical padding to top and
        // bottom.
        ratingContainer.setMinimumHeight(context.getDimensionPixelOffset(minHeightRes))
        ratingContainer.setMinimumWidth(context.getDimensionPixelOffset(minWidthRes))
        ratingContainer.setPadding(context.getDimensionPixelOffset(horizontalPaddingRes), context.getDimensionPixelOffset(verticalPaddingRes), context.getDimensionPixelOffset(horizontalPaddingRes), context.getDimensionPixelOffset(verticalPaddingRes))
        // Sets only the title's right padding from textEndPaddingRes. The call also zeroes the
        // title's left, top and bottom padding.
        ratingText.setPadding(0, 0, context.getDimensionPixelOffset(textEndPaddingRes), 0)

        ratingIcon.setIconData(
            data?.iconData,
            defaultColor = ContextCompat.getColor(context, com.zomato.ui.snippet.commons.R.color.sushi_white)
        )
        // The icon is a font glyph sized as text. COMPLEX_UNIT_PX stops the already
        // pixel-converted dimension from being scaled again.
        ratingIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getDimensionPixelOffset(iconSizeRes).toFloat())

        // The subtitle's type argument comes from the size config, and grey 600 is the default
        // colour passed to ZTextData.create.
        ratingSubtitle.setTextDataWithMarkdown(ZTextData.create(
            subtitleTextType,
            data?.subtitleData,
            defaultTextColor = com.zomato.ui.snippet.commons.R.color.sushi_grey_600
        ))

        // showUnderline is nullable, so only an explicit true shows the separator. GONE also frees
        // the separator's space in the layout.
        if (data?.showUnderline == true) {
            subtitleSeparator.visibility = View.VISIBLE
        } else {
            subtitleSeparator.visibility = View.GONE
        }
    }
}
