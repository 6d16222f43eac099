/*
 * Renders a card with a radio button, title, tag, subtitle, sized image, right-side texts and an
 * optional action button, all filled from one ZRadioButton3Data in setData. The card keeps that
 * data object and writes accepted selection changes back into it. User checks go through
 * handleCheckedChange, which asks Interaction whether the new value is allowed, then either
 * commits and reports it or restores the previous state. Programmatic updates in setData and
 * handleSelectedStateUpdated detach the shared checked listener first, so they never reach
 * Interaction.
 */
package com.zomato.ui.atomiclib.snippets.radiobutton.type3

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.RippleDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.card.MaterialCardView
import com.zomato.sushilib.utils.theme.ResourceThemeResolver
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRadioButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.BucketData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.atomiclib.init.AtomicUiKit
import com.zomato.ui.atomiclib.utils.dpToPX
import com.zomato.ui.atomiclib.utils.getColorFromAttr
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getDimensionPixelOffset
import com.zomato.ui.atomiclib.utils.getResolvedColorToken
import com.zomato.ui.atomiclib.utils.setImageDataWithVisibility
import com.zomato.ui.atomiclib.utils.setMarginInInt
import com.zomato.ui.atomiclib.utils.setPaddingDimens
import com.zomato.ui.atomiclib.utils.setTextDataWithMarkdown
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.RadioButtonViewRendererType3
import com.zomato.ui.snippet.commons.R
import kotlin.jvm.JvmOverloads

/**
 * Card snippet with a radio button, title, tag, subtitle, image, side texts and an optional action button.
 * */
class ZRadioButtonSnippetType3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val interaction: Interaction? = null
) : MaterialCardView(context, attrs), DataBindable<ZRadioButton3Data> {

    /**
     * Replaced on every bind, including with null, and mutated in place when the selection
     * changes.
     */
    private var data: ZRadioButton3Data? = null

    /**
     * A single shared instance, so setData and handleSelectedStateUpdated can detach and reattach
     * the same listener around programmatic isChecked changes.
     */
    val checkedChangeListener: CompoundButton.OnCheckedChangeListener =
        CompoundButton.OnCheckedChangeListener { compoundButton, isNewChecked: Boolean ->
            handleCheckedChange(this, compoundButton, isNewChecked)
        }

    /**
     * Child views are looked up lazily, and init inflates the layout before touching any of them,
     * so the lookups find the inflated children.
     */
    val button: ZButton by lazy {
        findViewById(R.id.button)
    }

    val titleText: ZTextView by lazy {
        findViewById(R.id.title_text)
    }

    val titleTag: ZTag by lazy {
        findViewById(R.id.title_tag)
    }

    val subtitleText: ZTextView by lazy {
        findViewById(R.id.subtitle)
    }

    val image: ZRoundedImageView by lazy {
        findViewById(R.id.image)
    }

    val rightText: ZTextView by lazy {
        findViewById(R.id.right_text)
    }

    val bottomRightText: ZTextView by lazy {
        findViewById(R.id.bottom_right_text)
    }

    val radioButton: ZRadioButton by lazy {
        findViewById(R.id.radioButton)
    }

    val innerContainer: ConstraintLayout by lazy {
        findViewById(R.id.inner_container)
    }

    /**
     * Fallback image width and height when imageData gives no dimension.
     */
    private val defaultImageSize = resources.getDimensionPixelSize(R.dimen.size14)

    init {
        inflate(context, R.layout.layout_radio_button_type_3, this)
        radioButton.setOnCheckedChangeListener(checkedChangeListener)
        // A tap anywhere on the card is forwarded to the radio button.
        setOnClickListener {
            handleRootClick(this, it)
        }
        // This click listener only reports tracking; the selection itself is handled by the
        // checked-change listener.
        radioButton.setOnClickListener {
            trackSnippetClick(this, it)
        }

        // The card's own ripple is made transparent; when decoration is off, setData supplies a
        // RippleDrawable foreground instead.
        setRadius(context.resources.getDimension(R.dimen.sushi_spacing_extra))
        setRippleColor(
            ColorStateList.valueOf(
                ResourceThemeResolver.getColor(
                    context,
                    R.color.color_transparent
                )
            )
        )
    }

    override fun setData(t: ZRadioButton3Data?) {
        data = t
        // With null data, the views keep whatever they last showed.
        if (t == null) {
            return
        }
        // Clearing the state list animator stops state changes from animating elevation, so the
        // card keeps the elevation set below.
        stateListAnimator = null
        (image.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            // Sizes are given in dp: for example, a height of 40 becomes dpToPX(40) pixels, and a
            // missing value falls back to defaultImageSize.
            it.height = t.imageData?.height?.let { dpToPX(it) } ?: defaultImageSize
            it.width = t.imageData?.width?.let { dpToPX(it) } ?: defaultImageSize
        }

        setImageDataWithVisibility(image, t.imageData)
        setTextDataWithMarkdown(titleText, t.titleData)
        titleTag.setTagDataWithSizeAndVisibility(
            data?.tagData
        )
        setTextDataWithMarkdown(subtitleText, t.subtitleData)

        // One empty state set matches every state, so the tint is the same checked or unchecked;
        // if no color resolves, the existing tint stays.
        getColorFromData(context, t.iconColorData)?.let {
            radioButton.buttonTintList = ColorStateList(
                arrayOf(IntArray(0)),
                intArrayOf(it)
            )
        }

        // Selected and checked are both driven by the same flag, with null treated as false.
        radioButton.isSelected = t.isSelected == true

        // Detached so this programmatic change does not run handleCheckedChange and report a
        // selection the user never made.
        radioButton.setOnCheckedChangeListener(null)
        radioButton.isChecked = t.isSelected == true
        radioButton.setOnCheckedChangeListener(checkedChangeListener)

        setTextDataWithMarkdown(rightText, t.rightTitleData)
        setTextDataWithMarkdown(bottomRightText, t.bottomRightTitleData)

        button.setButtonDataWithVisibility(t.button)
        // Cleared when there is no click action, so a view rebound with new data does not keep an
        // earlier item's handler.
        if (t.button?.clickAction != null) {
            button.setOnClickListener {
                handleButtonClick(this, t, it)
            }
        } else {
            button.setOnClickListener(null)
        }

        // Elevation comes in dp and null gives a flat card at 0f; the setter runs only when the
        // value changes.
        val elevation = t.elevation?.let { dpToPX(it) } ?: 0f
        if (cardElevation != elevation) {
            cardElevation = elevation
        }
        // With elevation set, two of the inner container's margins get base spacing; otherwise
        // they are zero.
        val innerContainerElevation = if (t.elevation != null) {
            getDimensionPixelOffset(
                context,
                R.dimen.sushi_spacing_base
            )
        } else {
            0
        }
        // Reads the visibility left by the bottomRightText call above, so it must stay after that
        // call; a visible bottom text adds mini spacing.
        val innerContainerBottomMargin = if (bottomRightText.visibility == View.VISIBLE) {
            getDimensionPixelOffset(
                context,
                R.dimen.sushi_spacing_mini
            )
        } else {
            0
        }

        innerContainer.setMarginInInt(
            0,
            innerContainerElevation,
            innerContainerBottomMargin,
            innerContainerElevation
        )

        // Decorated cards get no ripple, an explicitly opaque primary background and base vertical
        // padding; undecorated cards get a ripple foreground and femto padding.
        val isDecorationPrimary = t.shouldUseDecoration == true
        if (isDecorationPrimary) {
            foreground = null
            // If the bucket color does not resolve, the plain resolved token is used instead.
            val backgroundColor = getColorFromData(
                context, ColorData(
                    alpha = 1.0,
                    bucketData = BucketData(ColorToken.COLOR_BACKGROUND_PRIMARY)
                )
            ) ?: getResolvedColorToken(context, ColorToken.COLOR_BACKGROUND_PRIMARY)
            setCardBackgroundColor(backgroundColor)

            innerContainer.setPaddingDimens(
                topDimen = R.dimen.sushi_spacing_base,
                bottomDimen = R.dimen.sushi_spacing_base,
            )
        } else {
            // Below API 23, no ripple is set and the foreground is cleared.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val rippleColor = getColorFromAttr(
                    AtomicUiKit.context,
                    R.attr.colorControlHighlight
                )
                // The current background is the ripple's mask, so the ripple is bounded by the
                // card's shape without the background being drawn over the content.
                foreground = RippleDrawable(
                    ColorStateList.valueOf(rippleColor),
                    null,
                    background
                )
            } else {
                foreground = null
            }

            setCardBackgroundColor(
                getResolvedColorToken(
                    context,
                    ColorToken.COLOR_BACKGROUND_PRIMARY
                )
            )

            innerContainer.setPaddingDimens(
                topDimen = R.dimen.sushi_spacing_femto,
                bottomDimen = R.dimen.sushi_spacing_femto,
            )
        }

        // A stroke appears only when the item is selected and has selectedBorderColor; for
        // example, selected with no border color gives width 0. An unresolvable border color falls
        // back to the red resource.
        val strokeWidth =
            if (data?.isSelected == true && data?.selectedBorderColor != null) {
                val strokeColor = ResourceThemeResolver.getColor(
                    context,
                    R.color.sushi_red_500
                )

                setStrokeColor(
                    getColorFromData(
                        context,
                        data?.selectedBorderColor
                    ) ?: strokeColor
                )

                AtomicUiKit.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
            } else {0}
        if (this.strokeWidth != strokeWidth) {
            this.strokeWidth = strokeWidth
        }
    }

    /**
     * Applies a selection pushed through a renderer payload, updating the model and the check with
     * the listener detached, so Interaction is neither asked nor notified.
     */
    fun handleSelectedStateUpdated(payload: RadioButtonViewRendererType3.UpdateSelectedStatePayload) {
        radioButton.setOnCheckedChangeListener(null)
        data?.isSelected = payload.newSelected
        radioButton.isChecked = payload.newSelected
        radioButton.setOnCheckedChangeListener(checkedChangeListener)
    }

    companion object {
        private fun handleCheckedChange(
            type: ZRadioButtonSnippetType3,
            buttonView: CompoundButton?,
            isNewChecked: Boolean
        ) {
            // A missing interaction counts as not allowed. On refusal, the check is restored from
            // the model with the listener detached, so this method does not run again for the
            // restored value.
            if (type.interaction?.isRadioButtonSnippet3NewSelectedValueAllowed(
                    isNewChecked
                ) == true
            ) {
                type.data?.isSelected = isNewChecked
                type.interaction.onRadioButtonSnippet3SelectedChanged(type.data)
            } else {
                type.radioButton.setOnCheckedChangeListener(null)
                type.radioButton.isChecked = type.data?.isSelected == true
                type.radioButton.setOnCheckedChangeListener(type.checkedChangeListener)
            }
        }

        private fun handleRootClick(type: ZRadioButtonSnippetType3, view: View) {
            // Makes a card tap act as a click on the radio button, including its tracking
            // listener.
            type.radioButton.performClick()
        }

        private fun trackSnippetClick(type: ZRadioButtonSnippetType3, view: View) {
            // Nothing is tracked without a tracker provider; the current model, possibly null, is
            // reported.
            AtomicUiKit.uiDataTrackerProvider?.trackSnippetClicked(
                type.data
            )
        }

        private fun handleButtonClick(
            type: ZRadioButtonSnippetType3,
            data: ZRadioButton3Data,
            view: View
        ) {
            // Receives the data captured when setData attached the listener, not the current
            // field.
            type.interaction?.onRadioButtonSnippet3ButtonClicked(data)
        }
    }

    /**
     * The host vets each user-driven check change before the model is touched, then receives
     * accepted changes and action-button taps.
     */
    interface Interaction {
        fun isRadioButtonSnippet3NewSelectedValueAllowed(newIsChecked: Boolean): Boolean
        fun onRadioButtonSnippet3SelectedChanged(data: ZRadioButton3Data?)
        fun onRadioButtonSnippet3ButtonClicked(data: ZRadioButton3Data?)
    }
}
