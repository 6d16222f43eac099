/*
 * Shows a block-style rating made of a star icon, a title and a subtitle that can act as a link to
 * an action. The child views are looked up once after the layout is inflated into this
 * LinearLayout. setRatingSnippetData rebinds all of them on each call and hides the view when
 * given null. Clicks are reported through ZBlockRatingViewInteraction, which V4RatingItemView also
 * uses.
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
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setMargin
import com.zomato.ui.atomiclib.utils.setMarginPixelOffset
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.snippet.commons.R

class ZBlockRatingView @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0,
    @StyleRes val defStyleRes: Int = 0,
    val interaction: ZBlockRatingViewInteraction? = null
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private var rootView: View
    private var ratingStarIcon: ZIconFontTextView
    private var ratingTitleView: ZTextView
    private var ratingSubtitleView: ZTextView
    private var subtitleSeparator: ZSeparator

    init {
        // inflate with a parent attaches the layout and returns that parent, so rootView is this
        // view itself, and its visibility shows or hides the whole block.
        rootView = LayoutInflater.from(context).inflate(R.layout.block_rating_view, this)
        ratingStarIcon = rootView.findViewById(R.id.ratingStarItemFont)
        ratingTitleView = rootView.findViewById(R.id.ratingStarItemTitle)
        ratingSubtitleView = rootView.findViewById(R.id.ratingSubtitle)
        subtitleSeparator = rootView.findViewById(R.id.ratingSubtitleSeparator)
    }

    /**
     * Extends the rating snippet interaction so one listener can serve both views;
     * onBlockRatingClicked receives the click action from a subtitle or from a V4 rating.
     */
    interface ZBlockRatingViewInteraction : RatingSnippetItem.RatingSnippetInteraction {
        fun onBlockRatingClicked(data: ActionItemData)
    }

    fun setRatingSnippetData(ratingItemData: BlockRatingItemData?) {
        if (ratingItemData != null) {
            rootView.visibility = View.VISIBLE
            val iconData = ratingItemData.iconData
            // This mutates the passed icon data in place: a non-null starBgColor replaces its
            // color, and the change stays on the caller's object.
            if (iconData != null) {
                iconData.color = ratingItemData.starBgColor ?: iconData.color
            }
            ratingStarIcon.setIconData(iconData)
            // On screens of 400 dpi or lower the icon text size is forced to dimen_14; denser
            // screens keep whatever size was set before.
            if (resources.displayMetrics.densityDpi <= 400) {
                ratingStarIcon.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(R.dimen.dimen_14)
                )
            }

            ratingTitleView.setTextData(
                ZTextData.Companion.create(
                    33,
                    ratingItemData.titleData,
                    defaultTextColor = R.color.sushi_grey_900
                )
            )
            // The whole block becomes clickable only when both an interaction and a subtitle click
            // action exist, and the separator and subtitle margin are set only in that case too;
            // otherwise a rebind clears them. The listener captures the click action from this bind.
            val clickAction = ratingItemData.subtitleData?.clickAction
            if (interaction != null && clickAction != null) {
                subtitleSeparator.visibility = View.VISIBLE
                rootView.setOnClickListener {
                    interaction.onBlockRatingClicked(clickAction)
                }
                ratingSubtitleView.setMargin(null, R.dimen.size_3_and_half, null, null)
            } else {
                subtitleSeparator.visibility = View.GONE
                rootView.setOnClickListener(null)
                rootView.isClickable = false
                ratingSubtitleView.setMarginPixelOffset(top = 0)
            }
            // Only text, color and font are copied into a new TextData, so other subtitle fields
            // never reach the view; a null subtitleData yields a TextData whose fields are all
            // null.
            ratingSubtitleView.setTextData(
                ZTextData.Companion.create(
                    23,
                    with(ratingItemData.subtitleData) {
                        TextData(this?.text, this?.color, this?.font)
                    },
                    defaultTextColor = R.color.sushi_grey_500
                )
            )
        } else {
            rootView.visibility = View.GONE
        }
    }

}
