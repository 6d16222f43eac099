/*
 * setRatingSnippetItem first makes sure the hosted child matches the item's ratingType, building
 * it through createRatingView only when the type changes or no child exists, and then hands the
 * item's ratingData to that child. Each child class expects its own data class, so the data is
 * cast to it on the way in. The tag_v4 and block views share one forwarder, blockInteraction,
 * which passes their clicks on to interaction. State carried between binds is just the last type
 * and its view.
 */
package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.data.BarRatingData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.StarRatingData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.ZStarRatingData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Shows a RatingSnippetItemData with the rating view its type names (the types of
 * RatingItemJsonDeserializer). The view is kept while the type stays the same and replaced when it
 * changes; an unknown type shows nothing. Clicks of the hosted views go to [interaction] as it is
 * at the time of the click.
 */
class RatingSnippetItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Common parent of the interactions of the hosted rating views.
     */
    interface RatingSnippetInteraction

    /**
     * The tag_v4 and block views reach it only through blockInteraction, and only when it also
     * implements ZBlockRatingViewInteraction; otherwise their clicks are dropped.
     */
    var interaction: RatingSnippetInteraction? = null

    /**
     * Type of the last bind, compared with the next item's type to decide whether the child can be
     * reused.
     */
    private var ratingType: String? = null
    /**
     * The single child added to this layout, or null when the last type was null or unknown.
     */
    private var ratingView: View? = null

    /**
     * Built once and reused by every created view, so a view made before interaction is set still
     * forwards to whatever interaction holds later.
     */
    private val blockInteraction = object : ZBlockRatingView.ZBlockRatingViewInteraction {
        override fun onBlockRatingClicked(data: ActionItemData) {
            (interaction as? ZBlockRatingView.ZBlockRatingViewInteraction)?.onBlockRatingClicked(data)
        }
    }

    fun setRatingSnippetItem(item: RatingSnippetItemData?) {
        val type = item?.ratingType
        // A null ratingView also takes this branch, so a null or unknown type is tried again on
        // every call. Example: binding "tag" then "tag" reuses the ZTag; "tag" then "bar" removes
        // it and adds a ZMenuRating.
        if (ratingView == null || type != ratingType) {
            removeAllViews()
            ratingType = type
            // When createRatingView returns null nothing is added and ratingView stays null, so
            // the when below matches no branch.
            ratingView = type?.let { createRatingView(it) }?.also { addView(it) }
        }
        val data = item?.ratingData
        // Data of the wrong class becomes null through the safe cast and is passed on as null.
        // CustomRatingSwitchView and RatingTextSwitchView both take ToggleRatingData.
        when (val view = ratingView) {
            is RatingStarView -> view.setRatingData(data as? RatingData)
            is ZCircularStarRating -> view.setRating(ZStarRatingData(data as? StarRatingData))
            is ZTag -> view.setTagData(data as? TagData)
            is ZTextRatingView -> view.setRatingSnippetData(data as? TextRatingItemData)
            is ZTagRatingV2 -> view.setRatingData(data as? V2TagRatingData)
            is ZTagRatingV3 -> view.setRatingData(data as? V3TagRatingData)
            is V4RatingItemView -> view.setData(data as? V4RatingData)
            is ProgressBarRatingView -> view.setData(data as? ProgressBarRatingData)
            is ZMenuRating -> view.setRatingData(data as? BarRatingData)
            is CustomRatingSwitchView -> view.setData(data as? ToggleRatingData)
            is RatingTextSwitchView -> view.setData(data as? ToggleRatingData)
            is ZBlockRatingView -> view.setRatingSnippetData(data as? BlockRatingItemData)
        }
    }

    /**
     * solo_star and solo_star_v2 share one view class; any other unlisted string gives null.
     */
    private fun createRatingView(type: String): View? = when (type) {
        "stars" -> RatingStarView(context)
        "solo_star", "solo_star_v2" -> ZCircularStarRating(context)
        "tag" -> ZTag(context)
        "text" -> ZTextRatingView(context)
        "tag_v2" -> ZTagRatingV2(context)
        "tag_v3" -> ZTagRatingV3(context)
        "tag_v4" -> V4RatingItemView(context, interaction = blockInteraction)
        "progress_bar" -> ProgressBarRatingView(context)
        "bar" -> ZMenuRating(context)
        "toggle_rating" -> CustomRatingSwitchView(context).apply {
            // The toggle view gets a RatingSnippetItemToggleInteraction built on this item rather
            // than blockInteraction.
            setInteraction(RatingSnippetItemToggleInteraction(this@RatingSnippetItem))
        }
        "toggle_rating_text" -> RatingTextSwitchView(context)
        "block" -> ZBlockRatingView(context, interaction = blockInteraction)
        else -> null
    }
}
