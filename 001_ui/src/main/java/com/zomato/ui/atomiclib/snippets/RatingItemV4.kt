/*
 * Shows a rating star by inflating a layout and passing fill state to its StarView child. Each
 * fill call sends the fill fraction together with the current default, filled and border colours
 * and both stroke widths to setStar. updateColors only replaces the colour fields, so new colours
 * appear on the next fill call.
 */
package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.annotation.AttrRes
import androidx.annotation.FloatRange
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat

import com.zomato.ui.atomiclib.atom.StarView
import com.zomato.ui.atomiclib.data.BarRatingData
import com.zomato.ui.atomiclib.utils.getColorFromDataWithTransparency
import com.zomato.ui.snippet.commons.R

class RatingItemV4 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Null if the inflated layout has no view with id star; every fill call then does nothing.
     */
    private val starView: StarView?
    var borderColor = ContextCompat.getColor(context, R.color.sushi_grey_400)
    var defaultColor = ContextCompat.getColor(context, R.color.sushi_white)
    var filledColor = ContextCompat.getColor(context, R.color.sushi_yellow_600)
    private val strokeWidth =
        resources.getDimensionPixelOffset(R.dimen.corner_stroke_one).toFloat()
    private val subStrokeWidth =
        resources.getDimensionPixelOffset(R.dimen.dimen_point_seven).toFloat()

    init {

        val starViewParent = LayoutInflater.from(context).inflate(R.layout.layout_rating_item_v4, this, true)
        starView = starViewParent.findViewById(R.id.star)
    }

    fun fillPartially(@FloatRange(from = 0.0, to = 1.0) fillPercent: Double) {
        // No range check is made here beyond the FloatRange annotation.
        starView?.setStar(fillPercent, defaultColor, filledColor, borderColor,strokeWidth,subStrokeWidth)
    }

    fun fillStarCompletly() {
        starView?.setStar(1.0, defaultColor, filledColor, borderColor,strokeWidth,subStrokeWidth)
    }

    fun fillStarToDefaultState() {
        starView?.setStar(0.0, defaultColor, filledColor, borderColor,strokeWidth,subStrokeWidth)
    }

    fun updateColors(rating: BarRatingData) {
        // A null result from the colour helper keeps the current colour, so missing fields in
        // rating leave that colour unchanged.
        defaultColor = getColorFromDataWithTransparency(context, rating.defaultColor) ?: defaultColor
        filledColor = getColorFromDataWithTransparency(context, rating.starColor) ?: filledColor
        borderColor = getColorFromDataWithTransparency(context, rating.borderColor) ?: borderColor
    }
}
