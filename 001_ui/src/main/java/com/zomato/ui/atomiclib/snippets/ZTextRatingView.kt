/*
 * Shows a rating row with a title, a subtitle and an optional star image, inflated from
 * text_rating_view into this LinearLayout. The constructor looks up the children once and sets the
 * star drawable. setRatingSnippetData then shows or hides the whole view and the star on each
 * bind.
 */
package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.StyleRes
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.snippet.commons.R
import kotlin.jvm.JvmOverloads

class ZTextRatingView
@JvmOverloads
constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int=0,
    @StyleRes val defStyleRes: Int=0
) : LinearLayout(context,attrs,defStyleAttr,defStyleRes) {

    private val container : View
    private val titleView : ZTextView
    private val subtitleView : ZTextView
    private val starView : ZRoundedImageView

    init {
        // With a non-null parent, inflate attaches the layout and returns that parent. So
        // container is this view itself, and hiding it hides everything.
        container = LayoutInflater.from(context).inflate(R.layout.text_rating_view, this)
        titleView = container.findViewById(R.id.ratingStarItemTitle)
        subtitleView = container.findViewById(R.id.ratingStarItemSubtitle)
        starView = container.findViewById(R.id.ratingStar)
        starView.setImageDrawable(resources.getDrawable(R.drawable.feedback_rating_star))
    }

    // Null data collapses the view to GONE. Non-null data sets it back to VISIBLE, which is needed
    // when a view hidden by null data is rebound. Title text uses size 33 and subtitle text uses
    // size 13.
    fun setRatingSnippetData(ratingItemData : TextRatingItemData?) {
        if(ratingItemData != null) {
            container.visibility = View.VISIBLE
            titleView.setTextData(ZTextData.create(size = 33,textData = ratingItemData?.title))
            subtitleView.setTextData(ZTextData.create(size = 13,textData = ratingItemData?.subtitle))
            // Only an explicit true shows the star. A false or null value removes it from the
            // layout with GONE.
            if (ratingItemData?.showStarDrawable == true) {
                starView.visibility = View.VISIBLE
            } else {
                starView.visibility = View.GONE
            }
        }
        else{
            container.visibility = View.GONE
        }
    }


}
