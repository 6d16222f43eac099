/*
 * Shows a row of star icons followed by rating text, sized by a named dimension preset. The layout
 * is inflated into this LinearLayout, so rootView and the view itself are one object, and stars
 * are inserted ahead of its existing children. Construction reads the preset, star count and
 * spacing from styled attributes. setRating stores the data, toggles visibility, fills the texts
 * and then calls setDimenConfig. Every preset change first writes starSize, textSize and sometimes
 * betweenSpacing, then renderStars rebuilds the stars, which does nothing until rating data has
 * been set.
 */
package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.StyleRes
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ZStarRatingData
import com.zomato.ui.atomiclib.utils.getDimensionPixelOffset
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setMarginInInt
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.snippet.commons.R

class ZCircularStarRating @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0,
    @StyleRes val defStyleRes: Int = 0,
    private var dimenConfig: String = RATING_DIMEN_TYPES.TYPE_400
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Number of star icons drawn per render, from the starCount attribute with a default of 1;
     * zero draws no stars.
     */
    private var starCount: Int = 1
    /**
     * Inflating with this as parent attaches the layout's children here and returns this view, so
     * visibility changes made through rootView apply to the whole component.
     */
    private val rootView: View? = LayoutInflater.from(context).inflate(R.layout.solo_star_rating_view, this)
    private val ratingInfo: ZTextView? = rootView?.findViewById(R.id.rating_info)
    private val ratingCount: ZTextView? = rootView?.findViewById(R.id.rating_count)
    /**
     * Pixel sizes read by renderStars; setDimensionConfigControllers writes them, and any value a
     * preset skips keeps its last setting.
     */
    private var textSize: Int = 0
    private var starSize: Float = 0f
    private var betweenSpacing: Int = 0
    private var attrBetweenSpacing: Int? = null
    /**
     * Last data passed to setRating; renderStars needs its iconData and returns at once while this
     * is null.
     */
    private var ratingData: ZStarRatingData? = null

    init {
        // The dimenConfig attribute, or TYPE_400 when it is absent, replaces the constructor's
        // value here. renderStars returns early because ratingData is still null, so the preset
        // values simply wait for the first setRating.
        context.theme?.obtainStyledAttributes(attrs, R.styleable.ZCircularStarRating, defStyleAttr, defStyleRes)?.let {
            dimenConfig = it.getString(R.styleable.ZCircularStarRating_dimenConfig) ?: RATING_DIMEN_TYPES.TYPE_400
            starCount = it.getInt(R.styleable.ZCircularStarRating_starCount, 1)
            // Read as a plain integer and later used as pixels for each star's right margin; the
            // pico spacing dimension is the fallback.
            betweenSpacing = it.getInt(R.styleable.ZCircularStarRating_betweenSpacing, context.getDimensionPixelOffset(R.dimen.sushi_spacing_pico))
            if (it.hasValue(R.styleable.ZCircularStarRating_betweenSpacing)) attrBetweenSpacing = betweenSpacing
            setDimensionConfigControllers(dimenConfig)
            renderStars()
        }
    }

    fun setRating(zStarRatingData: ZStarRatingData?) {
        ratingData = zStarRatingData
        // Hidden only when both the numeric value and tagText are null; either one alone keeps the
        // view shown, even if the texts set below are null.
        if (zStarRatingData?.value == null && ratingData?.tagText == null) {
            rootView?.visibility = View.GONE
            return
        } else {
            rootView?.visibility = View.VISIBLE
        }
        ratingInfo?.setTextData(zStarRatingData?.ratingValue)
        ratingCount?.setTextData(zStarRatingData?.ratingCount)
        // A tagSize from the data wins; otherwise the current preset is reapplied, which still
        // rebuilds the stars with the new iconData.
        val newTagSize = ratingData?.tagSize ?: dimenConfig
        setDimenConfig(newTagSize)
    }

    /**
     * Preset values must be written before renderStars reads them, so these two calls keep this
     * order.
     */
    fun setDimenConfig(dimensionConfig: String) {
        setDimensionConfigControllers(dimensionConfig)
        renderStars()
    }

    private fun setDimensionConfigControllers(dimensionConfig: String) {
        this.dimenConfig = dimensionConfig
        // Unknown strings fall to else. SMALL, MEDIUM, LARGE and else leave betweenSpacing
        // untouched, so switching from TYPE_700 to SMALL keeps the macro spacing.
        when (dimensionConfig) {
            RATING_DIMEN_TYPES.SMALL -> {
                starSize = context.getDimensionPixelOffset(R.dimen.size_8).toFloat()
                textSize = context.getDimensionPixelOffset(R.dimen.sushi_textsize_050)
            }
            RATING_DIMEN_TYPES.MEDIUM -> {
                starSize = context.getDimensionPixelOffset(R.dimen.size14).toFloat()
                textSize = context.getDimensionPixelOffset(R.dimen.sushi_textsize_400)
            }
            RATING_DIMEN_TYPES.LARGE -> {
                starSize = context.getDimensionPixelOffset(R.dimen.size_20).toFloat()
                textSize = context.getDimensionPixelOffset(R.dimen.sushi_textsize_700)
            }
            RATING_DIMEN_TYPES.TYPE_050 -> {
                betweenSpacing = context.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
                starSize = context.getDimensionPixelOffset(R.dimen.star_rating_size_100).toFloat()
                textSize = context.getDimensionPixelOffset(R.dimen.sushi_textsize_050)
            }
            RATING_DIMEN_TYPES.TYPE_100 -> {
                betweenSpacing = context.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
                starSize = context.getDimensionPixelOffset(R.dimen.star_rating_size_100).toFloat()
                textSize = context.getDimensionPixelOffset(R.dimen.sushi_textsize_050)
            }
            RATING_DIMEN_TYPES.TYPE_200 -> {
                betweenSpacing = context.getDimensionPixelOffset(R.dimen.spacing_between_3dp)
                starSize = context.getDimensionPixelOffset(R.dimen.star_rating_size_200).toFloat()
                textSize = context.getDimensionPixelOffset(R.dimen.sushi_textsize_100)
            }
            RATING_DIMEN_TYPES.TYPE_300 -> {
                betweenSpacing = context.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                starSize = context.getDimensionPixelOffset(R.dimen.star_rating_size_300).toFloat()
                textSize = context.getDimensionPixelOffset(R.dimen.sushi_textsize_200)
            }
            RATING_DIMEN_TYPES.TYPE_400 -> {
                starSize = context.getDimensionPixelOffset(R.dimen.star_rating_size_400).toFloat()
                betweenSpacing = context.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
                textSize = context.getDimensionPixelOffset(R.dimen.sushi_textsize_300)
            }
            RATING_DIMEN_TYPES.TYPE_500 -> {
                starSize = context.getDimensionPixelOffset(R.dimen.star_rating_size_500).toFloat()
                betweenSpacing = context.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
                textSize = context.getDimensionPixelOffset(R.dimen.sushi_textsize_400)
            }
            RATING_DIMEN_TYPES.TYPE_600 -> {
                starSize = context.getDimensionPixelOffset(R.dimen.star_rating_size_600).toFloat()
                betweenSpacing = context.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
                textSize = context.getDimensionPixelOffset(R.dimen.sushi_textsize_800)
            }
            RATING_DIMEN_TYPES.TYPE_700 -> {
                starSize = context.getDimensionPixelOffset(R.dimen.star_rating_size_700).toFloat()
                betweenSpacing = context.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                textSize = context.getDimensionPixelOffset(R.dimen.size_20)
            }
            else -> {
                starSize = context.getDimensionPixelOffset(R.dimen.star_rating_size_large).toFloat()
                textSize = context.getDimensionPixelOffset(R.dimen.sushi_textsize_500)
            }
        }
        attrBetweenSpacing?.let { betweenSpacing = it }
    }

    /**
     * Rebuilds the star views and applies textSize to both text views.
     */
    private fun renderStars() {
        if (ratingData == null) {
            return
        }
        (rootView as? LinearLayout)?.apply {
            // Removes the stars of the last render, which sit ahead of the last child. The range
            // end is fixed from childCount before any removal, and each removal shifts the rest
            // down, so the front child is removed each time.
            for (index in 0..childCount - 2) {
                removeViewAt(0)
            }
            // New stars go in at indices 0 until starCount, ahead of the remaining children, each
            // using starSize as a pixel text size and betweenSpacing as its right margin.
            for (i in 0 until starCount) {
                val starView = ZIconFontTextView(context)
                starView.setIconData(ratingData!!.iconData)
                starView.setTextSize(TypedValue.COMPLEX_UNIT_PX, starSize)
                // Drops the font's extra top and bottom padding so the icon's height follows
                // starSize.
                starView.includeFontPadding = false
                addView(starView, i)
                starView.setMarginInInt(right = betweenSpacing)
            }
        }
        // Sizes are given in raw pixels to match the values from getDimensionPixelOffset.
        ratingInfo?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        ratingCount?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
    }

}
