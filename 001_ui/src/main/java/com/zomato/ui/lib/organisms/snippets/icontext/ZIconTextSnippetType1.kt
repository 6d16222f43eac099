/*
 * Shows a title, a subtitle and a left icon from one inflated layout, with an optional dashed
 * underline and a scale animation on state changes. The constructor inflates the layout before the
 * view fields are looked up. setData then pushes each data field into its view, falling back to
 * grey text colours and one line when the data gives no value.
 */
package com.zomato.ui.lib.organisms.snippets.icontext

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getDimensionPixelOffset
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.snippet.commons.R

class ZIconTextSnippetType1
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<ZIconTextSnippetType1Data> {

    // This must stay above the field initializers below, because Kotlin runs init blocks and
    // property initializers in declaration order and findViewById needs the inflated children.
    init {
        inflate(context, R.layout.layout_icon_text_snippet_type_1, this)
    }

    val leftIconView: ZIconFontTextView = findViewById(R.id.left_icon)
    val subtitleView: ZTextView = findViewById(R.id.subtitle)
    val titleView: ZTextView = findViewById(R.id.title)
    val dashedUnderlineView: ZRoundedImageView = findViewById(R.id.location_dashed_underline)

    init {
        // Looked up but not used further
        findViewById<ConstraintLayout>(R.id.location_container)
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
    }

    override fun setData(data: ZIconTextSnippetType1Data?) {
        // A null item returns early and resets nothing, so the view keeps whatever it showed from
        // its last binding.
        if (data == null) return

        titleView.setTextData(
            ZTextData.create(
                type = 35,
                data = data.title,
                defaultTextColor = R.color.sushi_grey_900,
                defaultMaxLines = data.title?.maxLines ?: 1,
            )
        )

        subtitleView.setTextData(
            ZTextData.create(
                type = 23,
                data = data.subtitle1,
                defaultTextColor = R.color.sushi_grey_600,
                defaultMaxLines = data.subtitle1?.maxLines ?: 1,
            )
        )

        leftIconView.setIconData(data.leftIcon)

        // Null and false take the same branch, so only an explicit true gets the size_52 minimum
        // height. The data class defaults this flag to true.
        minimumHeight = if (data.shouldHaveMinHeight == true) {
            context.getDimensionPixelOffset(R.dimen.size_52)
        } else {
            context.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
        }

        dashedUnderlineView.visibility = if(data.shouldShowDashedUnderline == true) VISIBLE else GONE
    }
}
