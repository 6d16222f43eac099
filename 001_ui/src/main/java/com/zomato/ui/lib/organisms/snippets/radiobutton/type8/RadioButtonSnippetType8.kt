/*
 * Renders a selectable card row with a title, an image that can carry a top-left badge and a dark
 * gradient overlay, an optional rating, three subtitles and a radio button. setData binds
 * everything from a RadioButtonDataType8 and keeps it in data. The row click handler, the
 * checked-change listener and updateSnippetSelection all read that stored data later, so setData
 * has to run first. Tapping the row forwards to the radio button's performClick, and the resulting
 * checked change reports the stored data through Interaction.
 */
package com.zomato.ui.lib.organisms.snippets.radiobutton.type8

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton

import androidx.constraintlayout.widget.ConstraintLayout

import com.zomato.sushilib.utils.theme.ResourceThemeResolver
import com.zomato.ui.atomiclib.atom.ZRadioButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.setTextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicUiKit
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.dpToPX
import com.zomato.ui.atomiclib.utils.setImageDataWithVisibility
import com.zomato.ui.atomiclib.utils.setOnClickListenerWithTracking
import com.zomato.ui.atomiclib.utils.setRoundedRectangleBackgroundDrawableWithStroke
import com.zomato.ui.atomiclib.utils.setUpLayoutParam
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.snippets.ZImageWithTextView
import com.zomato.ui.lib.utils.setBackgroundColorIntWithGradient
import com.zomato.ui.snippet.commons.R

/**
 * interaction is optional; when it is null, selection changes are not reported anywhere.
 */
class RadioButtonSnippetType8 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null,
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<RadioButtonDataType8> {

    /**
     * Stays null until the first non-null setData; the `shouldShowRadioButton != false` checks
     * treat a null here as "radio shown".
     */
    private var data: RadioButtonDataType8? = null
    private val titleView: StaticTextView

    /**
     * Nullable, and every use is null-safe, so binding still works if the layout has no
     * radio_button view.
     */
    private val radioButton: ZRadioButton?
    private val imageView: ZRoundedImageView
    private val imageGradientView: View
    private val topLeftImageView: ZRoundedImageView
    private val ratingSnippetItem: RatingSnippetItem
    private val subtitle1View: ZImageWithTextView
    private val subtitle2View: StaticTextView
    private val subtitle3View: StaticTextView
    private val verticalSeparatorView: View
    private val strokeWidth = AtomicUiKit.getDimensionPixelOffset(R.dimen.border_stroke_width)

    /**
     * Seven stops: two dark ones, then five transparent. Drawn TL_BR, the shade sits only near the
     * top-left corner, behind the badge.
     */
    private val gradientColors =
        intArrayOf(
            ResourceThemeResolver.getColor(context, R.color.color_black_alpha_twenty_five),
            ResourceThemeResolver.getColor(context, R.color.color_black_alpha_ten),
            ResourceThemeResolver.getColor(context, R.color.color_transparent),
            ResourceThemeResolver.getColor(context, R.color.color_transparent),
            ResourceThemeResolver.getColor(context, R.color.color_transparent),
            ResourceThemeResolver.getColor(context, R.color.color_transparent),
            ResourceThemeResolver.getColor(context, R.color.color_transparent),
        )

    /**
     * Reports the stored data rather than the new checked state, so the receiver must work out the
     * selection from its own state.
     */
    private val checkedChangeListener =
        CompoundButton.OnCheckedChangeListener { compoundButton, _ ->
            interaction?.onRadioButtonSnippet8SelectedChanged(data)
        }

    /**
     * Views are looked up right after inflating, so every id below must exist in
     * layout_radio_button_type_8.
     */
    init {
        inflate(context, R.layout.layout_radio_button_type_8, this)
        titleView = findViewById(R.id.title)
        radioButton = findViewById(R.id.radio_button)
        imageView = findViewById(R.id.image)
        imageGradientView = findViewById(R.id.image_gradient)
        topLeftImageView = findViewById(R.id.top_left_image)
        ratingSnippetItem = findViewById(R.id.rating_snippet)
        subtitle1View = findViewById(R.id.subtitle_1)
        subtitle2View = findViewById(R.id.subtitle_2)
        subtitle3View = findViewById(R.id.subtitle_3)
        verticalSeparatorView = findViewById(R.id.vertical_separator)
    }

    override fun setData(data: RadioButtonDataType8?) {
        // A null input leaves the earlier binding and the stored data untouched.
        if (data == null) {
            return
        }
        this.data = data

        titleView.setTextData(
            ZTextData.create(
                type = 24,
                textData = data.titleData,
                defaultTextColorAttr = R.attr.color_text_default,
                defaultMaxLines = 1,
            ),
        )

        // A border radius in dp, for example 8, is converted to pixels. A missing border gives 0,
        // which means square corners. The same value shapes the gradient overlay so it matches the
        // image's corners.
        val cornerRadius = data.imageData?.border?.radius?.dpToPX() ?: 0F
        imageView.apply {
            setUpLayoutParam(data.imageData, R.dimen.size_60, R.dimen.size_60)
            setImageDataWithVisibility(data.imageData)
            setCornerRadius(cornerRadius)
            setRoundedRectangleBackgroundDrawableWithStroke(
                color = ResourceThemeResolver.getColor(context, R.color.color_transparent),
                cornerRadius = cornerRadius,
                strokeColor =
                    ResourceThemeResolver.getColor(context, R.color.sushi_grey_100),
                strokeWidth = strokeWidth,
            )
        }

        if (data.topLeftImageData != null) {
            topLeftImageView.setImageDataWithVisibility(data.topLeftImageData)
            imageGradientView.setBackgroundColorIntWithGradient(
                colorArr = gradientColors,
                orientation = GradientDrawable.Orientation.TL_BR,
                cornerRadius = cornerRadius,
            )
            imageGradientView.visibility = VISIBLE
        } else {
            topLeftImageView.visibility = GONE
            imageGradientView.visibility = GONE
        }

        data.ratingData?.let {
            ratingSnippetItem.visibility = VISIBLE
            ratingSnippetItem.setRatingSnippetItem(it)
        } ?: run {
            ratingSnippetItem.visibility = GONE
        }

        subtitle1View.setData(
            ZTextData.create(
                type = 12,
                textData = data.subtitleData,
                defaultTextColor = R.color.sushi_grey_800,
            ),
            data.subtitleData?.prefixImage,
        )

        subtitle2View.setTextData(
            ZTextData.create(
                type = 13,
                textData = data.subtitle2Data,
                defaultTextColor = R.color.sushi_grey_800,
            ),
        )

        subtitle3View.setTextData(
            ZTextData.create(
                type = 13,
                textData = data.subtitle3Data,
                defaultTextColor = R.color.sushi_grey_800,
            ),
        )

        // Reads the visibilities set by the steps above, so it must stay after them. The separator
        // shows only when both the rating and the first subtitle are visible.
        val separatorVisibility =
            if (ratingSnippetItem.visibility == VISIBLE && subtitle1View.visibility == VISIBLE) {
                VISIBLE
            } else {
                GONE
            }
        verticalSeparatorView.visibility = separatorVisibility

        // The listener is detached while isChecked is assigned and attached after it, so binding
        // does not invoke the interaction callback, as in updateSnippetSelection.
        radioButton?.apply {
            setOnCheckedChangeListener(null)
            isChecked = data.isDefaultSelected ?: false
            // Only an explicit false hides the radio button; null counts as shown.
            visibility = if (data.shouldShowRadioButton != false) VISIBLE else GONE
        }
        setupListeners()
    }

    /**
     * Resyncs the checked state from data.isDefaultSelected. The listener is detached during the
     * assignment so this programmatic change does not call the interaction. Nothing happens when
     * the radio is hidden.
     */
    fun updateSnippetSelection() {
        if (data?.shouldShowRadioButton != false) {
            radioButton?.setOnCheckedChangeListener(null)
            radioButton?.isChecked = data?.isDefaultSelected == true
            radioButton?.setOnCheckedChangeListener(checkedChangeListener)
        }
    }

    private fun setupListeners() {
        // The first lambda supplies the current data at click time for tracking.
        this.setOnClickListenerWithTracking(
            { data },
            {
                if (data?.shouldShowRadioButton != false) {
                    radioButton?.performClick()
                }
            },
        )

        // The listener is attached only while the radio is shown; otherwise any earlier listener
        // is cleared.
        radioButton?.setOnCheckedChangeListener(
            if (data?.shouldShowRadioButton != false) checkedChangeListener else null,
        )
    }

    interface Interaction {
        /**
         * The empty default body lets implementers skip the callback.
         */
        fun onRadioButtonSnippet8SelectedChanged(data: RadioButtonDataType8?) {}
    }
}
