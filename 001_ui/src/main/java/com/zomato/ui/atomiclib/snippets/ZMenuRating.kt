/*
 * A five-star rating view with a rating text, an optional subtitle with separator, and optional
 * rounded container backgrounds. The constructor inflates the layout, reads the XML attributes
 * (size preset, star colors, spacing) and applies size and colors to each RatingItemV4 star.
 * Callers then push data through setRating or setRatingData. setRatingData first resolves the fill
 * color and preset, then calls setDimensionConfig, which recomputes the shared size fields through
 * setDimensionConfigControllers and reapplies them to the stars and texts. Only after that does it
 * fill the stars and update the texts. Star filling follows one rule throughout: whole stars are
 * filled completely, the star holding the fractional part is filled partially, and the rest are
 * reset.
 */
package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import com.zomato.sushilib.utils.theme.ResourceThemeResolver
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.setTextData
import com.zomato.ui.atomiclib.data.BarRatingData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getDimensionPixelOffset
import com.zomato.ui.atomiclib.utils.getResolvedColorToken
import com.zomato.ui.atomiclib.utils.getSafely
import com.zomato.ui.atomiclib.utils.setRoundedRectangleBackgroundDrawableWithStroke
import com.zomato.ui.snippet.commons.R

class ZMenuRating @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0,
    @StyleRes val defStyleRes: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    // exclusive upper bound of the star index loop (stars 1 to 5)
    private val starCount = 6
    /**
     * Placeholder only: the init block overwrites it from the color token and again from XML when
     * the theme is available.
     */
    private var filledColor = Color.RED

    /**
     * Overwritten in init by the starDefaultColor attribute or the rating background token.
     */
    private var defaultColor = Color.BLACK

    /**
     * Assigned a non-null list in init, holding the stars in the order one to five, so index i - 1
     * is star i.
     */
    private val ratingItems: ArrayList<RatingItemV4>?
    private val separator: ZSeparator?
    private var dimenConfig: String? = RATING_DIMEN_TYPES.TYPE_100

    /**
     * Start margin given to every star. Only the TYPE_ presets change it; SMALL, MEDIUM, LARGE,
     * CUSTOM and unknown names keep the previous value.
     */
    private var betweenSpacing: Float =
        context.getDimensionPixelOffset(R.dimen.sushi_spacing_pico).toFloat()

    /**
     * These small defaults hold only until init applies a preset.
     */
    private var starSize: Float = context.getDimensionPixelOffset(R.dimen.star_rating_size_small).toFloat()

    private var ratingTextSize: Int =
        context.getDimensionPixelOffset(R.dimen.star_rating_text_size_small)

    private var subtitleTextSize: Int =
        context.getDimensionPixelOffset(R.dimen.star_rating_text_size_small)

    private val subtitleContainer: LinearLayout?
    private val ratingContainer: LinearLayout
    private val ratingText: StaticTextView?
    private val ratingSubtitle: StaticTextView?
    private val starsContainer: LinearLayout?

    init {
        // Passing this as the parent attaches the layout's children to this view, so the lookups
        // below search this view's own children.
        val root = LayoutInflater.from(context).inflate(R.layout.menu_rating, this)
        ratingContainer = findViewById(R.id.ratingContainer)
        ratingText = root?.findViewById(R.id.ratingText)
        ratingSubtitle = root?.findViewById(R.id.ratingSubtitle)
        subtitleContainer = root?.findViewById(R.id.subtitleContainer)
        // Kept only if the theme is null; otherwise the starFilledColor attribute at the line
        // below replaces it.
        filledColor = getResolvedColorToken(context, ColorToken.COLOR_DISH_RATING_ICON)
        separator = root?.findViewById(R.id.separator)
        starsContainer = root?.findViewById(R.id.stars_container)

        context.theme?.obtainStyledAttributes(attrs, R.styleable.ZMenuRating, defStyleAttr, defStyleRes)?.apply {

            dimenConfig = getString(R.styleable.ZMenuRating_dimenConfig)

            // Runs before the stars are sized below, so they get the preset size. A null
            // dimenConfig attribute becomes MEDIUM and is stored back into dimenConfig.
            setDimensionConfigControllers(
                dimenConfig
                    ?: RATING_DIMEN_TYPES.MEDIUM
            )

            // XML colors win; otherwise the filled color falls back to the theme's themeColor400
            // attribute.
            filledColor = getColor(R.styleable.ZMenuRating_starFilledColor,
                ResourceThemeResolver.getThemedColorFromAttr(context, R.attr.themeColor400)
            )

            defaultColor = getColor(
                R.styleable.ZMenuRating_starDefaultColor,
                getResolvedColorToken(context, ColorToken.COLOR_DISH_RATING_BACKGROUND)
            )
            // Read after the preset, so in init the XML spacing (default sushi_spacing_pico)
            // replaces any spacing a TYPE_ preset just set. Later setDimensionConfig calls use the
            // preset spacing instead.
            betweenSpacing =
                getDimension(R.styleable.ZMenuRating_betweenSpacing,
                    context.getDimensionPixelOffset(R.dimen.sushi_spacing_pico).toFloat()
                )
        }



        // The stars are collected only through root, so the list stays empty if root is null, and
        // every later loop then does nothing.
        ratingItems = arrayListOf<RatingItemV4>().apply {
            root?.let {
                add(it.findViewById(R.id.one))
                add(it.findViewById(R.id.two))
                add(it.findViewById(R.id.three))
                add(it.findViewById(R.id.four))
                add(it.findViewById(R.id.five))
            }
        }

        // Reassigning layoutParams after editing them makes the view request a new layout with the
        // preset size and margin.
        ratingItems.forEach {
            val layoutParams = it.layoutParams
            layoutParams.width = starSize.toInt()
            layoutParams.height = starSize.toInt()

            if (layoutParams is MarginLayoutParams) {
                layoutParams.marginStart = betweenSpacing.toInt()
            }
            it.layoutParams = layoutParams
            it.filledColor = filledColor
            it.defaultColor = defaultColor
        }
        // Only the rating text size is applied at construction; the subtitle size is first applied
        // by setDimensionConfig.
        ratingText?.setTextSize(ratingTextSize)
    }

    /**
     * Sets the provided rating to the rating view.
     * @param rating value should be between 0f - 5f
     */
    fun setRating(rating: Double) {
        // Worked example for rating 3.4: stars 1 to 3 satisfy i <= 3.4 and fill fully. Star 4
        // satisfies 3 < 3.4 <= 4 and fills partially. Star 5 fails 4 < 3.4 and is reset. A whole
        // rating such as 2.0 fills stars 1 and 2 and resets 3 to 5. Values above 5 fill all stars;
        // values of 0 or below reset all.
        for (i in 1 until starCount) {
            if (i <= rating) {
                // getSafely is used for the lookup and its result is null-checked, so a list
                // shorter than five simply leaves stars untouched.
                ratingItems.getSafely(i - 1)?.fillStarCompletly()
            }
            else if (i > rating && i - 1 < rating && rating <= i) {
                //set partial filled
                val fraction = rating - rating.toInt()
                // The fraction is the part after truncation toward zero, e.g. 3.4 - 3 = 0.4 for
                // star 4.
                ratingItems.getSafely(i - 1)?.fillPartially(fraction)
            }
            else if (i > rating) {
                ratingItems.getSafely(i - 1)?.fillStarToDefaultState()
            }
        }
    }

    /**
     * A null value is treated as 0.0, so every star is reset. The texts are then updated from the
     * same data.
     */
    fun setRating(rating: RatingData) {
        val sanitizedRating = rating.value ?: 0.0

        for (i in 1 until starCount) {
            if (i <= sanitizedRating) {
                ratingItems.getSafely(i - 1)?.fillStarCompletly()
            }
            else if (i > sanitizedRating && i - 1 < sanitizedRating && sanitizedRating <= i) {
                //set partial filled
                val fraction = sanitizedRating - sanitizedRating.toInt()
                ratingItems.getSafely(i - 1)?.fillPartially(fraction)
            }
            else if (i > sanitizedRating) {
                ratingItems.getSafely(i - 1)?.fillStarToDefaultState()
            }
        }

        updateTexts(rating)

    }

    /**
     * Same fill rule as setRating, but each star is first recolored from the BarRatingData before
     * its fill state is set.
     */
    private fun setRatingStars(rating: BarRatingData) {
        val sanitizedRating = rating.value ?: 0.0

        for (i in 1 until starCount) {
            ratingItems.getSafely(i - 1)?.updateColors(rating)

            if (i <= sanitizedRating) {
                ratingItems.getSafely(i - 1)?.fillStarCompletly()
            }
            else if (i > sanitizedRating && i - 1 < sanitizedRating && sanitizedRating <= i) {
                //set partial filled
                val fraction = sanitizedRating - sanitizedRating.toInt()
                ratingItems.getSafely(i - 1)?.fillPartially(fraction)
            }
            else if (i > sanitizedRating) {
                ratingItems.getSafely(i - 1)?.fillStarToDefaultState()
            }
        }
    }

    /**
     * Gives this whole view a rounded rectangle background with sushi_yellow_100 fill,
     * sushi_spacing_micro radius, and a sushi_yellow_300 stroke of dimen_point_five width.
     */
    fun setBackgroundWithStroke() {
        setRoundedRectangleBackgroundDrawableWithStroke(
            ContextCompat.getColor(context, R.color.sushi_yellow_100),
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro).toFloat(),
            ContextCompat.getColor(context, R.color.sushi_yellow_300),
            resources.getDimensionPixelOffset(R.dimen.dimen_point_five)
        )
    }

    /**
     * Null input leaves the view unchanged.
     */
    fun setRatingData(rating: BarRatingData?) {
        if(rating == null) return

        // filledColor must be set before setDimensionConfig, because that call copies it onto
        // every star.
        filledColor = context.getColorFromData(rating.tagColorData)
            ?: getResolvedColorToken(context, ColorToken.COLOR_DISH_RATING_ICON)

        // A tagSize in the data switches the preset. Without one, the stored preset is reapplied.
        setDimensionConfig(rating.tagSize ?: dimenConfig!!)
        setRatingStars(rating)
        updateTexts(rating)

        // Backgrounds are picked by priority. Outer container colors style ratingContainer.
        // Otherwise stars-container colors pad and style starsContainer. Otherwise this view's
        // padding and background are cleared.
        if (rating.outerContainerBorderColor != null
            || rating.outerContainerBackgroundColor != null) {

            setOuterRatingContainer(rating)

        } else if (starsContainer != null
            && (rating.containerBorderColor != null
                || rating.containerBackgroundColor != null)) {

            // size_3 padding on all sides keeps the stars off the rounded border drawn next.
            val padding = context.getDimensionPixelOffset(R.dimen.size_3)
            starsContainer?.setPadding(padding, padding, padding, padding)

            // Missing colors fall back to the rating background and border tokens.
            starsContainer!!.setRoundedRectangleBackgroundDrawableWithStroke(
                context.getColorFromData(rating.containerBackgroundColor)
                    ?: getResolvedColorToken(context, ColorToken.COLOR_DISH_RATING_BACKGROUND),
                context.getDimensionPixelOffset(R.dimen.sushi_spacing_micro).toFloat(),
                context.getColorFromData(rating.containerBorderColor)
                    ?: getResolvedColorToken(context, ColorToken.COLOR_DISH_RATING_BORDER),
                context.getDimensionPixelOffset(R.dimen.dimen_point_five)
            )
        } else {
            // Only this view's own padding and background are reset here; backgrounds set on
            // starsContainer or ratingContainer by an earlier call are left as they were.
            val padding = context.getDimensionPixelOffset(R.dimen.dimen_0)
            setPadding(padding, padding, padding, padding)
            background = null
        }
    }

    private fun setOuterRatingContainer(rating:BarRatingData) {
        // Repeats the caller's condition, so the method does nothing when neither outer color is
        // present.
        if (rating.outerContainerBorderColor == null && rating.outerContainerBackgroundColor == null) return

        // The end padding grows from size_3 to size_6 when tag text is present.
        ratingContainer.setPadding(
            context.getDimensionPixelOffset(R.dimen.size_4),
            context.getDimensionPixelOffset(R.dimen.size_3),
            if (rating.tagText?.text?.isNotEmpty() == true)
                context.getDimensionPixelOffset(R.dimen.size_6)
            else context.getDimensionPixelOffset(R.dimen.size_3),
            context.getDimensionPixelOffset(R.dimen.size_3)
        )

        // Uses the same radius, stroke width and fallback tokens as the stars container branch.
        ratingContainer.setRoundedRectangleBackgroundDrawableWithStroke(
            context.getColorFromData(rating.outerContainerBackgroundColor)
                ?: getResolvedColorToken(context, ColorToken.COLOR_DISH_RATING_BACKGROUND),
            context.getDimensionPixelOffset(R.dimen.sushi_spacing_micro).toFloat(),
            context.getColorFromData(rating.outerContainerBorderColor)
                ?: getResolvedColorToken(context, ColorToken.COLOR_DISH_RATING_BORDER),
            context.getDimensionPixelOffset(R.dimen.dimen_point_five)
        )
    }

    private fun setDimensionConfig(dimensionConfig: String) {
        // The shared size fields must be recomputed first, because the loop below reads starSize,
        // betweenSpacing, and the text sizes.
        setDimensionConfigControllers(dimensionConfig)
        ratingItems?.forEach {
            if (it != null) {
                val layoutParams = it.layoutParams
                if(layoutParams is MarginLayoutParams) {
                    layoutParams.marginStart = betweenSpacing.toInt()
                }

                // The params are reassigned, and so a layout requested, only when the star size
                // actually differs from the current width or height.
                if (starSize.toInt() != layoutParams.width || starSize.toInt() != layoutParams.height) {
                    layoutParams.width = starSize.toInt()
                    layoutParams.height = starSize.toInt()
                    it.layoutParams = layoutParams
                }
                // Pushes the current colors onto every star even when the size is unchanged.
                it.defaultColor = defaultColor
                it.filledColor  = filledColor
            }
        }

        // Applies both text sizes computed by the preset.
        ratingText?.setTextSize(ratingTextSize)
        ratingSubtitle?.setTextSize(subtitleTextSize)
    }

    /**
     * Maps a preset name to star size, text sizes and, for TYPE_ presets, spacing. The name is
     * stored first, even if it is unknown.
     */
    private fun setDimensionConfigControllers(dimensionConfig: String) {
        dimenConfig = dimensionConfig
        if (dimensionConfig == RATING_DIMEN_TYPES.SMALL) {
            starSize =
                context.getDimensionPixelOffset(R.dimen.star_rating_size_small).toFloat()
            ratingTextSize =
                context.getDimensionPixelOffset(R.dimen.star_rating_text_size_small)

            subtitleTextSize =
                context.getDimensionPixelOffset(R.dimen.star_rating_text_size_small)
        } else if (dimensionConfig == RATING_DIMEN_TYPES.MEDIUM) {
            starSize =
                context.getDimensionPixelOffset(R.dimen.star_rating_size_medium).toFloat()
            ratingTextSize =
                context.getDimensionPixelOffset(R.dimen.circular_icon_textsize_medium)

            subtitleTextSize =
                context.getDimensionPixelOffset(R.dimen.circular_icon_textsize_medium)
        } else if (dimensionConfig == RATING_DIMEN_TYPES.LARGE) {
            starSize =
                context.getDimensionPixelOffset(R.dimen.star_rating_size_large).toFloat()
            ratingTextSize =
                context.getDimensionPixelOffset(R.dimen.star_rating_text_size_large)

            subtitleTextSize =
                context.getDimensionPixelOffset(R.dimen.star_rating_text_size_large)
        } else if (dimensionConfig == RATING_DIMEN_TYPES.TYPE_050) {
            // TYPE_050 uses exactly the same values as TYPE_100.
            betweenSpacing = context.getDimensionPixelOffset(R.dimen.sushi_spacing_nano).toFloat()
            starSize =
                context.getDimensionPixelOffset(R.dimen.star_rating_size_100).toFloat()
            ratingTextSize =
                context.getDimensionPixelOffset(R.dimen.star_rating_text_size_100)

            subtitleTextSize =
                context.getDimensionPixelOffset(R.dimen.star_rating_text_size_100)
        } else if (dimensionConfig == RATING_DIMEN_TYPES.TYPE_100) {
            betweenSpacing = context.getDimensionPixelOffset(R.dimen.sushi_spacing_nano).toFloat()
            starSize =
                context.getDimensionPixelOffset(R.dimen.star_rating_size_100).toFloat()
            ratingTextSize =
                context.getDimensionPixelOffset(R.dimen.star_rating_text_size_100)

            subtitleTextSize =
                context.getDimensionPixelOffset(R.dimen.star_rating_text_size_100)
        } else if (dimensionConfig == RATING_DIMEN_TYPES.TYPE_200) {
            betweenSpacing =
                context.getDimensionPixelOffset(R.dimen.spacing_between_3dp).toFloat()
            starSize =
                context.getDimensionPixelOffset(R.dimen.star_rating_size_200).toFloat()
            ratingTextSize =
                context.getDimensionPixelOffset(R.dimen.star_rating_text_size_200)

            subtitleTextSize =
                context.getDimensionPixelOffset(R.dimen.star_rating_text_size_200)
        } else if (dimensionConfig == RATING_DIMEN_TYPES.TYPE_300) {
            betweenSpacing = context.getDimensionPixelOffset(R.dimen.sushi_spacing_micro).toFloat()
            starSize =
                context.getDimensionPixelOffset(R.dimen.star_rating_size_300).toFloat()
            ratingTextSize =
                context.getDimensionPixelOffset(R.dimen.star_rating_text_size_300)

            subtitleTextSize =
                context.getDimensionPixelOffset(R.dimen.star_rating_text_size_300)
        }
        else if (dimensionConfig == RATING_DIMEN_TYPES.TYPE_400) {
            starSize =
                context.getDimensionPixelOffset(R.dimen.star_rating_size_400).toFloat()
            betweenSpacing = context.getDimensionPixelOffset(R.dimen.sushi_spacing_mini).toFloat()
            ratingTextSize =
                context.getDimensionPixelOffset(R.dimen.star_rating_text_size_400)

            subtitleTextSize =
                context.getDimensionPixelOffset(R.dimen.star_rating_text_size_400)
        }
        else if (dimensionConfig == RATING_DIMEN_TYPES.TYPE_500) {
            starSize =
                context.getDimensionPixelOffset(R.dimen.star_rating_size_500).toFloat()
            betweenSpacing = context.getDimensionPixelOffset(R.dimen.sushi_spacing_mini).toFloat()
            // TYPE_500 to TYPE_700 enlarge only the star and spacing; their text sizes reuse the
            // TYPE_400 dimension.
            ratingTextSize =
                context.getDimensionPixelOffset(R.dimen.star_rating_text_size_400)

            subtitleTextSize =
                context.getDimensionPixelOffset(R.dimen.star_rating_text_size_400)
        }
        else if (dimensionConfig == RATING_DIMEN_TYPES.TYPE_600) {
            starSize =
                context.getDimensionPixelOffset(R.dimen.star_rating_size_600).toFloat()
            betweenSpacing = context.getDimensionPixelOffset(R.dimen.sushi_spacing_mini).toFloat()
            ratingTextSize =
                context.getDimensionPixelOffset(R.dimen.star_rating_text_size_400)

            subtitleTextSize =
                context.getDimensionPixelOffset(R.dimen.star_rating_text_size_400)
        }
        else if (dimensionConfig == RATING_DIMEN_TYPES.TYPE_700) {
            starSize =
                context.getDimensionPixelOffset(R.dimen.star_rating_size_700).toFloat()
            betweenSpacing = context.getDimensionPixelOffset(R.dimen.sushi_spacing_macro).toFloat()
            ratingTextSize =
                context.getDimensionPixelOffset(R.dimen.star_rating_text_size_400)

            subtitleTextSize =
                context.getDimensionPixelOffset(R.dimen.star_rating_text_size_400)
        }

        else if (dimensionConfig == RATING_DIMEN_TYPES.CUSTOM) {

            // Re-reads the XML attributes with defStyleRes 0 to get customStarSize and
            // customTextSize. The one customTextSize value drives both rating and subtitle text.
            context?.theme?.obtainStyledAttributes(attrs, R.styleable.ZMenuRating, defStyleAttr, 0)?.apply {

                starSize =
                    getDimension(R.styleable.ZMenuRating_customStarSize,
                        context.getDimensionPixelOffset(R.dimen.star_rating_size_small).toFloat()
                    )

                ratingTextSize =
                    getDimension(R.styleable.ZMenuRating_customTextSize,
                        context.getDimensionPixelOffset(R.dimen.star_rating_text_size_tiny).toFloat()
                    ).toInt()

                subtitleTextSize =
                    getDimension(R.styleable.ZMenuRating_customTextSize,
                        context.getDimensionPixelOffset(R.dimen.star_rating_text_size_tiny).toFloat()
                    ).toInt()
            }

        } else {
            // Unknown names fall here. They get the large star and rating text size, while the
            // subtitle size and spacing keep their previous values.
            starSize =
                context.getDimensionPixelOffset(R.dimen.star_rating_size_large).toFloat()
            ratingTextSize =
                context.getDimensionPixelOffset(R.dimen.star_rating_text_size_large)
        }
    }

    /**
     * Edits the existing params in place without reassigning them, so no layout is requested here.
     * A later setDimensionConfig whose starSize differs resizes the stars back to the preset.
     */
    fun setCustomStarDimension(dimension: Int) {
        ratingItems?.forEach {
            val layoutParams = it.layoutParams
            layoutParams.width = dimension
            layoutParams.height = dimension
        }
    }

    /**
     * Unlike the BarRatingData overload, the fill color falls back to themeColor400. Container
     * backgrounds are not touched here, and null data is ignored.
     */
    fun setRatingData(data: RatingData?) {
        if (data != null) {
            // set filled color
            filledColor = context.getColorFromData(data.tagColorData)
                ?: ResourceThemeResolver.getThemedColorFromAttr(context, R.attr.themeColor400)

            // setDimensionConfig
            setDimensionConfig(data.tagSize ?: dimenConfig!!)
            // set rating stars and tag text
            setRating(data)
        }
    }

    fun updateTexts(data: RatingData) {
        // An empty or missing tag text hides ratingText with INVISIBLE, so it still takes up its
        // space.
        if (data.tagText?.text?.isNotEmpty() == true) {
            ratingText?.visibility = VISIBLE
            ratingText?.setTextData(
                ZTextData.create(21, data.tagText)
            )
        } else {
            ratingText?.visibility = INVISIBLE
        }

        // set Rating Subtitle
        if (data.subtitle?.text?.isNotEmpty() == true) {
            // The separator is shown or hidden only while a subtitle is present. Without a
            // subtitle its visibility is left as it was, inside the hidden subtitle container.
            subtitleContainer?.visibility = VISIBLE
            ratingSubtitle?.visibility = VISIBLE
            ratingSubtitle?.setTextData(
                ZTextData.create(11, data.subtitle)
            )

            // set Underline
            if (data.shouldUnderline == true) {
                separator?.visibility = View.VISIBLE
            } else {
                separator?.visibility = View.GONE
            }
        } else {
            // Unlike the rating text, the subtitle container and text collapse completely when the
            // subtitle is empty.
            subtitleContainer?.visibility = GONE
            ratingSubtitle?.visibility = GONE
        }


    }

}
