/*
 * Renders a V4RatingData as a rounded, outlined chip whose top section takes the data's color and
 * whose title sits beside an optional star. The layout is inflated and the fixed styling (corner
 * clipping, star colors, stroked background, click listener) is applied once at construction.
 * setData then only refreshes colors, text and star visibility, so one instance can be bound again
 * and again. Clicks go to the ZBlockRatingViewInteraction with the click action of whatever data
 * is bound at click time.
 */
package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.atomiclib.atom.StarView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.setTextViewType
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.utils.clipBottomView
import com.zomato.ui.atomiclib.utils.clipTopView
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getResolvedColorToken
import com.zomato.ui.atomiclib.utils.setOnClickListenerWithTracking
import com.zomato.ui.atomiclib.utils.setRoundedRectangleBackgroundDrawableWithStroke
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.snippet.commons.R

class V4RatingItemView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ZBlockRatingView.ZBlockRatingViewInteraction? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<V4RatingData> {

    init {
        // This must stay above the property initializers below, because Kotlin runs init blocks
        // and initializers in declaration order. If the findViewById fields were moved above it,
        // they would run before inflation and be null.
        LayoutInflater.from(context).inflate(R.layout.v4_rating_item, this, true)
    }

    /**
     * Holds the last bound data; the click handler and the tracking supplier both read it at click
     * time, so every bind must update it.
     */
    private var ratingData: V4RatingData? = null
    private val topContainer: ViewGroup? = findViewById(R.id.topContainer)
    private val titleView: StaticTextView? = findViewById(R.id.title)
    private val starView: StarView? = findViewById(R.id.star_view)

    init {
        val bottomContainer: ViewGroup? = findViewById(R.id.bottomContainer)
        // Both containers are clipped by the same dimension that is passed to the background
        // below, so the top and bottom sections follow the chip's rounded outline.
        topContainer.clipTopView(resources.getDimension(R.dimen.sushi_spacing_macro))
        bottomContainer?.clipBottomView(resources.getDimension(R.dimen.sushi_spacing_macro))
        // The star is drawn entirely in base white, whatever data is bound later.
        starView?.setStar(
            100.0,
            getResolvedColorToken(context, ColorToken.COLOR_BASE_WHITE),
            getResolvedColorToken(context, ColorToken.COLOR_BASE_WHITE),
            getResolvedColorToken(context, ColorToken.COLOR_BASE_WHITE),
            resources.getDimension(com.zomato.ui.atomiclib.R.dimen.corner_stroke_one)
        )
        // A transparent fill with a thin translucent white stroke, so only the outline shows
        // around the sections.
        this.setRoundedRectangleBackgroundDrawableWithStroke(
            getResolvedColorToken(context, ColorToken.COLOR_BASE_TRANSPARENT),
            resources.getDimension(R.dimen.sushi_spacing_macro),
            resources.getColor(R.color.color_white_trans_forty),
            resources.getDimensionPixelSize(R.dimen.dimen_point_five)
        )
        // Registered only once: the first lambda supplies the current ratingData for tracking. A
        // click does nothing when no data is bound, when the data has no click action, or when
        // interaction is null.
        this.setOnClickListenerWithTracking({ ratingData }) {
            ratingData?.clickAction?.let { clickAction ->
                interaction?.onBlockRatingClicked(clickAction)
            }
        }
    }

    /**
     * A null argument returns early and keeps the previous binding and visibility;
     * setDataWithVisibility hides the view instead.
     */
    override fun setData(t: V4RatingData?) {
        t ?: return
        this.ratingData = t
        // Falls back to transparent when the data has no color or the color cannot be resolved.
        topContainer?.setBackgroundColor(
            getColorFromData(context, t.color)
                ?: getResolvedColorToken(context, ColorToken.COLOR_BASE_TRANSPARENT)
        )
        titleView?.setTextViewType(43)
        titleView?.setText(t.title?.text)
        titleView?.setTextColor(
            getColorFromData(context, t.title?.color)
                ?: getResolvedColorToken(context, ColorToken.COLOR_BASE_WHITE)
        )
        // Defaults to a single line, with any overflow ellipsized at the end.
        titleView?.setMaxLines(t.title?.maxLines ?: 1)
        titleView?.setEllipsize(TextUtils.TruncateAt.END)
        // Only whether a suffix icon is present matters; the icon data itself is never drawn, and
        // the star set up at construction is shown in its place.
        if ((t.title?.suffixIcon != null)) {
            starView?.visibility = VISIBLE
        } else {
            starView?.visibility = GONE
        }
    }

    /**
     * Hides the whole view for null; otherwise it shows the view and binds it, so a row with no
     * rating collapses instead of showing stale content.
     */
    fun setDataWithVisibility(t: V4RatingData?) {
        if (t == null) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            setData(t)
        }
    }
}
