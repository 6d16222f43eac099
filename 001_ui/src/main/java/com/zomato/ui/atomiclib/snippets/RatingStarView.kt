/*
 * Draws a five-star rating row with an optional rating text and an optional subtitle with a
 * separator, all inflated from one layout into this LinearLayout. The constructor resolves star
 * size, text sizes, spacing and colours from a dimension preset or from styled attributes, then
 * applies them to the five star views. setDimensionConfigControllers only updates the size fields,
 * and reInitDraw pushes those fields onto the star views and text views, so a size change needs
 * both calls in that order, which setDimensionConfig does. setRatingData is the single entry point
 * for a RatingData: it merges colours, reapplies sizes, then fills the stars and texts through
 * setRating.
 */
package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zomato.sushilib.utils.theme.ResourceThemeResolver
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getDimensionPixelOffset
import com.zomato.ui.atomiclib.utils.getSafely
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.snippet.commons.R

class RatingStarView @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0,
    @StyleRes val defStyleRes: Int = 0,
    dimensionConfig: String? = RATING_DIMEN_TYPES.TYPE_100
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Upper bound of the exclusive loop in setRating, so j runs 1..5 and addresses the five star
     * views at indices 0..4.
     */
    private val starCount = 6

    private val ratingTextView: ZTextView?
    private val subtitleTextView: ZTextView?

    private val subtitleContainer: ConstraintLayout?
    private val separatorView: ZSeparator?

    private var ratingItems: ArrayList<RatingItemV2>? = null
    /**
     * The pixel size of each star's rated block; each star view is laid out at this size plus the
     * nano spacing.
     */
    private var starSize: Float
    private var ratingTextSize: Int
    private var subtitleTextSize: Int
    /**
     * The red placeholder is replaced in init by the theme colour, and again by the styled
     * attribute when attributes are read.
     */
    private var filledColor = Color.RED
    private var emptyColor = Color.BLACK
    /**
     * Never null after construction, because a null constructor argument is turned into CUSTOM;
     * setRatingData relies on that when tagSize is null.
     */
    private var dimensionConfig: String? = RATING_DIMEN_TYPES.TYPE_100
    private var starSpacing: Float
    private var starColor = Color.WHITE
    /**
     * Only pushed to the star views by reInitDraw, not by the constructor.
     */
    private var starUnfilledColor = Color.WHITE

    init {
        // Inflating with this as root attaches the layout's children here, so view is this view
        // and every lookup below searches the inflated children.
        val view = LayoutInflater.from(context).inflate(R.layout.rating_star_view, this)

        ratingTextView = view?.findViewById(R.id.ratingText)
        subtitleTextView = view?.findViewById(R.id.ratingSubtitle)

        subtitleContainer = view?.findViewById(R.id.subtitleContainer)

        filledColor = ResourceThemeResolver.getThemedColorFromAttr(context,
            R.attr.themeColor400)

        separatorView = view?.findViewById(R.id.separator)

        starSpacing = getDimensionPixelOffset(context,
            R.dimen.sushi_spacing_micro).toFloat()
        starSize = getDimensionPixelOffset(context, R.dimen.star_rating_size_small).toFloat()
        ratingTextSize = getDimensionPixelOffset(context, R.dimen.star_rating_text_size_small)
        subtitleTextSize = getDimensionPixelOffset(context, R.dimen.star_rating_text_size_small)

        // Sizes already hold the small defaults, so they stay at those values if no theme is
        // available and this block is skipped.
        context?.theme?.obtainStyledAttributes(attrs, R.styleable.RatingStarView, defStyleAttr, defStyleRes)
            ?.let {
                this.dimensionConfig = dimensionConfig
                // A null preset means sizes come from the RatingStarView custom attributes, each
                // falling back to the small star or text size.
                if(dimensionConfig == null){
                    this.dimensionConfig = RATING_DIMEN_TYPES.CUSTOM
                    starSize =
                        it.getDimension(R.styleable.RatingStarView_customRatedBlockSize,
                            getDimensionPixelOffset(context, R.dimen.star_rating_size_small).toFloat())
                    ratingTextSize =
                        it.getDimension(R.styleable.RatingStarView_customTitleSize,
                            getDimensionPixelOffset(context,
                                R.dimen.star_rating_text_size_small).toFloat()).toInt()
                    subtitleTextSize =
                        it.getDimension(R.styleable.RatingStarView_customSubtitleSize,
                            getDimensionPixelOffset(context,
                                R.dimen.star_rating_text_size_small).toFloat()).toInt()
                }else{
                    // A named preset overrides sizes from code; the colour and spacing attributes
                    // below are still read for every preset.
                    setDimensionConfigControllers(dimensionConfig)
                }

                filledColor =
                    it.getColor(R.styleable.RatingStarView_ratedBlockFilledColor,
                        ResourceThemeResolver.getThemedColorFromAttr(context,
                            R.attr.themeColor400))

                starColor = it.getColor(R.styleable.RatingStarView_starColor,
                    Color.WHITE)

                starUnfilledColor = it.getColor(R.styleable.RatingStarView_starUnfilledColor,
                    Color.WHITE)

                emptyColor =
                    it.getColor(R.styleable.RatingStarView_ratedBlockEmptytColor,
                        ContextCompat.getColor(context, R.color.sushi_grey_400))

                // The spacing attribute is read last and so overrides any spacing the preset set
                // just above.
                starSpacing =
                    it.getDimension(R.styleable.RatingStarView_ratedBlockbetweenSpacing,
                        getDimensionPixelOffset(context,
                            R.dimen.sushi_spacing_micro).toFloat())
                it.recycle()
            }

        // Capacity matches the five star ids added below.
        ratingItems = ArrayList<RatingItemV2>(5)

        view?.let {
            ratingItems?.add(it.findViewById<RatingItemV2>(R.id.one))
            ratingItems?.add(it.findViewById<RatingItemV2>(R.id.two))
            ratingItems?.add(it.findViewById<RatingItemV2>(R.id.three))
            ratingItems?.add(it.findViewById<RatingItemV2>(R.id.four))
            ratingItems?.add(it.findViewById<RatingItemV2>(R.id.five))
        }

        // Gives each star a square box of starSize plus nano spacing and a trailing margin of
        // starSpacing; the margin only applies when the params support margins.
        ratingItems?.forEach {
            val ratingBarParams = it.layoutParams
            ratingBarParams.width = starSize.toInt() + getDimensionPixelOffset(context,
                R.dimen.sushi_spacing_nano)
            ratingBarParams.height = starSize.toInt() + getDimensionPixelOffset(context,
                R.dimen.sushi_spacing_nano)
            (ratingBarParams as? ViewGroup.MarginLayoutParams)?.marginEnd = starSpacing.toInt()

            it.layoutParams = ratingBarParams
            it.filledColor = filledColor
            it.defaultColor = emptyColor
            it.starColor = starColor
        }

        // Only the rating text size is applied here; the subtitle size is applied when reInitDraw
        // runs.
        ratingTextView?.setTextSize(TypedValue.COMPLEX_UNIT_PX,
            ratingTextSize.toFloat())
    }

    /**
     * Maps a preset name to star size, text sizes and sometimes spacing, writing fields only;
     * nothing is redrawn until reInitDraw. SMALL, MEDIUM and LARGE keep the current spacing, while
     * TYPE_050 through TYPE_700 also set it.
     */
    private fun setDimensionConfigControllers(dimensionConfig: String) {
        this.dimensionConfig = dimensionConfig

        if (dimensionConfig == RATING_DIMEN_TYPES.SMALL) {
            starSize = getDimensionPixelOffset(context, R.dimen.star_rating_size_small).toFloat()
            ratingTextSize = getDimensionPixelOffset(context,
                R.dimen.star_rating_text_size_small)
            subtitleTextSize = getDimensionPixelOffset(context,
                R.dimen.star_rating_text_size_small)
        } else if (dimensionConfig == RATING_DIMEN_TYPES.MEDIUM) {
            starSize = getDimensionPixelOffset(context, R.dimen.star_rating_size_medium).toFloat()
            ratingTextSize = getDimensionPixelOffset(context,
                R.dimen.star_rating_text_size_medium)
            subtitleTextSize = getDimensionPixelOffset(context,
                R.dimen.star_rating_text_size_medium)
        } else if (dimensionConfig == RATING_DIMEN_TYPES.LARGE) {
            starSize = getDimensionPixelOffset(context, R.dimen.star_rating_size_large).toFloat()
            ratingTextSize = getDimensionPixelOffset(context,
                R.dimen.star_rating_text_size_large)
            subtitleTextSize = getDimensionPixelOffset(context,
                R.dimen.star_rating_text_size_large)
        } else if (dimensionConfig == RATING_DIMEN_TYPES.TYPE_050) {
            starSpacing = getDimensionPixelOffset(context, R.dimen.sushi_spacing_micro).toFloat()
            starSize = getDimensionPixelOffset(context, R.dimen.star_rating_size_100).toFloat()
            ratingTextSize = getDimensionPixelOffset(context,
                R.dimen.star_rating_text_size_100)
            subtitleTextSize = getDimensionPixelOffset(context,
                R.dimen.star_rating_text_size_100)
        } else if (dimensionConfig == RATING_DIMEN_TYPES.TYPE_100) {
            starSpacing = getDimensionPixelOffset(context, R.dimen.sushi_spacing_micro).toFloat()
            starSize = getDimensionPixelOffset(context, R.dimen.star_rating_size_100).toFloat()
            ratingTextSize = getDimensionPixelOffset(context,
                R.dimen.star_rating_text_size_100)
            subtitleTextSize = getDimensionPixelOffset(context,
                R.dimen.star_rating_text_size_100)
        } else if (dimensionConfig == RATING_DIMEN_TYPES.TYPE_200) {
            starSpacing = getDimensionPixelOffset(context, R.dimen.sushi_spacing_micro).toFloat()
            starSize = getDimensionPixelOffset(context, R.dimen.star_rating_size_200).toFloat()
            ratingTextSize = getDimensionPixelOffset(context,
                R.dimen.star_rating_text_size_200)
            subtitleTextSize = getDimensionPixelOffset(context,
                R.dimen.star_rating_text_size_200)
        } else if (dimensionConfig == RATING_DIMEN_TYPES.TYPE_300) {
            starSpacing = getDimensionPixelOffset(context, R.dimen.sushi_spacing_micro).toFloat()
            starSize = getDimensionPixelOffset(context, R.dimen.star_rating_size_300).toFloat()
            ratingTextSize = getDimensionPixelOffset(context,
                R.dimen.star_rating_text_size_300)
            subtitleTextSize = getDimensionPixelOffset(context,
                R.dimen.star_rating_text_size_300)
        } else if (dimensionConfig == RATING_DIMEN_TYPES.TYPE_400) {
            starSize = getDimensionPixelOffset(context, R.dimen.star_rating_size_400).toFloat()
            starSpacing = getDimensionPixelOffset(context, R.dimen.sushi_spacing_mini).toFloat()
            ratingTextSize = getDimensionPixelOffset(context,
                R.dimen.star_rating_text_size_400)
            subtitleTextSize = getDimensionPixelOffset(context,
                R.dimen.star_rating_text_size_400)
        } else if (dimensionConfig == RATING_DIMEN_TYPES.TYPE_500) {
            starSize = getDimensionPixelOffset(context, R.dimen.star_rating_size_500).toFloat()
            starSpacing = getDimensionPixelOffset(context, R.dimen.sushi_spacing_mini).toFloat()
            ratingTextSize = getDimensionPixelOffset(context,
                R.dimen.star_rating_text_size_400)
            subtitleTextSize = getDimensionPixelOffset(context,
                R.dimen.star_rating_text_size_400)
        } else if (dimensionConfig == RATING_DIMEN_TYPES.TYPE_600) {
            starSize = getDimensionPixelOffset(context, R.dimen.star_rating_size_600).toFloat()
            starSpacing = getDimensionPixelOffset(context, R.dimen.sushi_spacing_mini).toFloat()
            ratingTextSize = getDimensionPixelOffset(context,
                R.dimen.star_rating_text_size_400)
            subtitleTextSize = getDimensionPixelOffset(context,
                R.dimen.star_rating_text_size_400)
        } else if (dimensionConfig == RATING_DIMEN_TYPES.TYPE_700) {
            starSize = getDimensionPixelOffset(context, R.dimen.star_rating_size_700).toFloat()
            starSpacing = getDimensionPixelOffset(context, R.dimen.sushi_spacing_macro).toFloat()
            ratingTextSize = getDimensionPixelOffset(context,
                R.dimen.star_rating_text_size_400)
            subtitleTextSize = getDimensionPixelOffset(context,
                R.dimen.star_rating_text_size_400)
        } else if (dimensionConfig == RATING_DIMEN_TYPES.CUSTOM) {
            context?.theme?.obtainStyledAttributes(attrs,
                R.styleable.ZMenuRating, defStyleAttr, 0)
                ?.let {
                    starSize = it.getDimension(R.styleable.ZMenuRating_customStarSize,
                        getDimensionPixelOffset(context, R.dimen.star_rating_size_200).toFloat())
                    ratingTextSize =
                        it.getDimension(R.styleable.ZMenuRating_customTextSize,
                            getDimensionPixelOffset(context,
                                R.dimen.star_rating_text_size_200)
                                .toFloat()).toInt()
                    subtitleTextSize =
                        it.getDimension(R.styleable.ZMenuRating_customTextSize,
                            getDimensionPixelOffset(context,
                                R.dimen.star_rating_text_size_200)
                                .toFloat()).toInt()
                    it.recycle()
                }
        } else {
            starSize = getDimensionPixelOffset(context, R.dimen.star_rating_size_large).toFloat()
            ratingTextSize = getDimensionPixelOffset(context,
                R.dimen.star_rating_text_size_large)
        }
    }

    /**
     * Fills stars by comparing each position j with the rating. For 3.4, stars 1 to 3 fill fully,
     * star 4 fills partially with the fraction 0.4, and star 5 is reset. For 3.0, star 4 is reset
     * because (j - 1) < rating fails, so no partial star appears. A rating of 0 or below resets
     * every star, and one of 5 or more fills all five.
     */
    fun setRating(rating: Double) {
        for (j in 1 until starCount) {
            if (j.toDouble() <= rating) {
                ratingItems?.getSafely(j - 1)?.fillStarCompletly()
            } else if (j > rating && (j - 1).toDouble() < rating && rating <= j) {
                // The fraction is the part after the integer, so for 3.4 this passes about 0.4.
                ratingItems?.getSafely(j - 1)?.fillPartially(rating - rating.toInt())
            } else if (j > rating) {
                ratingItems?.getSafely(j - 1)?.fillStarToDefaultState()
            }
        }
    }

    /**
     * Uses the same fill rules as the Double overload, with a null value treated as 0.0 so every
     * star is reset; it then shows or hides the rating text and subtitle.
     */
    fun setRating(rating: RatingData) {
        val doubleValue = rating.value?: 0.0
        for (j in 1 until starCount) {
            if (j.toDouble() <= doubleValue) {
                ratingItems?.getSafely(j - 1)?.fillStarCompletly()
            } else if(j > doubleValue && (j -1).toDouble() < doubleValue && doubleValue <= j) {
                ratingItems?.getSafely(j - 1)?.fillPartially(doubleValue -doubleValue.toInt())
            } else if (j > doubleValue) {
                ratingItems?.getSafely(j - 1)?.fillStarToDefaultState()
            }
        }

        // The rating text shows only when tagText has at least one character; a null tagText or
        // null text counts as length 0 and hides it.
        if(rating?.tagText?.text?.length?:0 > 0){
            ratingTextView?.visibility = VISIBLE
            ratingTextView?.setTextData(ZTextData.create(23,
                rating.tagText, color = R.attr.color_text_default))
        }else {
            ratingTextView?.visibility = GONE
        }

        // The subtitle container and text are shown together; the separator is shown only when
        // shouldUnderline is exactly true, so null hides it.
        if(rating?.subtitle?.text?.length?:0 > 0){
            subtitleContainer?.visibility = VISIBLE
            subtitleTextView?.visibility = VISIBLE
            subtitleTextView?.setTextData(ZTextData.create(23,
                rating.subtitle, colorRes = R.color.sushi_grey_400))

            if(rating.shouldUnderline == true){
                separatorView?.visibility = VISIBLE
            }else{
                separatorView?.visibility = GONE
            }
        }else {
            // When the subtitle is hidden, the separator keeps whatever visibility it had before.
            subtitleContainer?.visibility = GONE
            subtitleTextView?.visibility = GONE
        }
    }

    /**
     * Changes each star's existing params and reassigns them, without the nano
     * padding or margin used elsewhere; a later reInitDraw or setDimensionConfig overwrites these
     * sizes from starSize.
     */
    fun setCustomStarDimension(dimensionInPixel: Int){
        ratingItems?.forEach {
            val ratingBarParams = it.layoutParams
            ratingBarParams.width = dimensionInPixel
            ratingBarParams.height = dimensionInPixel
            it.layoutParams = ratingBarParams
        }
    }

    /**
     * The preset must update the fields before reInitDraw reads them, so this order is required.
     */
    fun setDimensionConfig(dimensionConfig : String) {
        setDimensionConfigControllers(dimensionConfig)
        reInitDraw()
    }

    /**
     * Reapplies the current size, spacing and colour fields to every star, including the unfilled
     * star colour, and sets both text sizes. Reassigning layoutParams is what makes the new box
     * take effect on each star.
     */
    fun reInitDraw() {
        ratingItems?.forEach {
            it?.let { ratingItem ->
                val ratingBarParams = ratingItem.layoutParams
                ratingBarParams.width = starSize.toInt() + getDimensionPixelOffset(context,
                    R.dimen.sushi_spacing_nano)
                ratingBarParams.height = starSize.toInt() + getDimensionPixelOffset(context,
                    R.dimen.sushi_spacing_nano)
                (ratingBarParams as? ViewGroup.MarginLayoutParams)?.marginEnd = starSpacing.toInt()

                ratingItem.layoutParams = ratingBarParams
                ratingItem.filledColor = filledColor
                ratingItem.starColor = starColor
                ratingItem.defaultColor = emptyColor
                ratingItem.starUnfilledColor = starUnfilledColor
            }
        }

        ratingTextView?.setTextSize(TypedValue.COMPLEX_UNIT_PX,
            ratingTextSize.toFloat())

        subtitleTextView?.setTextSize(TypedValue.COMPLEX_UNIT_PX,
            subtitleTextSize.toFloat())
    }

    /**
     * A null data does nothing. Each colour keeps its current value when getColorFromData returns
     * null. The colours are assigned before setDimensionConfig so that its reInitDraw pushes them
     * to the stars, and setRating runs last to fill stars and set texts.
     */
    fun setRatingData(data: RatingData?) {

        data?.let {
            filledColor = context.getColorFromData(data.tagColorData)?: filledColor
            starColor = context.getColorFromData(data.starColor)?: starColor
            emptyColor = context.getColorFromData(data.defaultColor)?: emptyColor
            starUnfilledColor = context.getColorFromData(data.starUnfilledColor)?: starUnfilledColor
            // With no tagSize, the current preset is reapplied, or a custom view keeps its current
            // sizes, which still redraws with the merged colours.
            if (data.tagSize == null && dimensionConfig == RATING_DIMEN_TYPES.CUSTOM) {
                reInitDraw()
            } else {
                setDimensionConfig(data.tagSize?: dimensionConfig!!)
            }
            setRating(it)
        }
    }
}
