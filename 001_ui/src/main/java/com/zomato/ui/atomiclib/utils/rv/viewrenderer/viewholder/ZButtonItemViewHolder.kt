/*
 * Binds one button row of a RecyclerView from a ZButtonItemRendererData onto a ZButtonWithLoader.
 * setData takes the nested ZButtonItemData and sets, in order, the layout params, font weight,
 * text, type and dimension, colors, stroke, padding, optional gradient background, enabled state,
 * click handler, loader, corner radius and row padding. Continuous-icon items get their text as
 * one icon-span char sequence from setUpContinuousIconView. That sequence is written back onto the
 * item data before toButtonData copies it into ButtonData. The last bound data is kept so
 * updateButtonSelectedState can rebind, and a click resets the pressed state 100 ms later.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemDataIdentifier
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.init.AtomicUiKit
import com.zomato.ui.atomiclib.utils.TextIconSupportUtils
import com.zomato.ui.atomiclib.utils.getButtonDimensionSize
import com.zomato.ui.atomiclib.utils.getButtonViewType
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getDimensionPixelOffset
import com.zomato.ui.atomiclib.utils.getSecondaryTextColor
import com.zomato.ui.atomiclib.utils.getTextSizeForButtonDimension
import com.zomato.ui.atomiclib.utils.getTextSizeFromData
import com.zomato.ui.atomiclib.utils.rv.ZButtonActionListener
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setPaddingFromSpacingConfigData
import com.zomato.ui.snippet.commons.R

class ZButtonItemViewHolder(
    itemView: View,
    private val actionListener: ZButtonActionListener?
) : RecyclerView.ViewHolder(itemView), DataBindable<ZButtonItemRendererData> {

    /**
     * Looked up once per holder. The inner button may be null, so every use of it goes through a
     * safe call.
     */
    val zButton = itemView.findViewById<ZButtonWithLoader>(R.id.zButton)
    /**
     * Holds whatever setData last received, null included; updateButtonSelectedState rebinds from
     * it.
     */
    private var itemData: ZButtonItemRendererData? = null

    override fun setData(data: ZButtonItemRendererData?) {
        this.itemData = data
        if (data == null) return
        val itemData = data.zButtonItemData

        // A var because a null result is replaced further down by a fallback chain.
        var buttonColor = getColorFromData(zButton.context, itemData.buttonColor)
        // Width and height default to WRAP_CONTENT. New params are built on every bind, so margins
        // from an earlier item never carry over to a recycled view.
        val widthType = itemData.widthType ?: LinearLayout.LayoutParams.WRAP_CONTENT
        val heightType = itemData.heightType ?: LinearLayout.LayoutParams.WRAP_CONTENT
        val layoutParams = FrameLayout.LayoutParams(widthType, heightType)
        layoutParams.bottomMargin =
            getDimensionPixelOffset(zButton.context, itemData.layoutConfigData.marginBottom)
        layoutParams.topMargin =
            getDimensionPixelOffset(zButton.context, itemData.layoutConfigData.marginTop)
        layoutParams.marginStart =
            getDimensionPixelOffset(zButton.context, itemData.layoutConfigData.marginStart)
        layoutParams.marginEnd =
            getDimensionPixelOffset(zButton.context, itemData.layoutConfigData.marginEnd)
        zButton.layoutParams = layoutParams

        zButton.button?.gravity = itemData.gravity

        // fontData takes priority. Without it, the weight comes from getTextSizeForButtonDimension
        // for the item's dimension, converted to Int. 400 is used only when the inner button is
        // null.
        if (itemData.fontData != null) {
            zButton.button?.setTextFontWeight(
                ZTextView.getTextFontWeightFromTextType(
                    getTextSizeFromData(
                        itemData.fontData!!
                    )
                )
            )
        } else {
            zButton.button?.let { button ->
                val fontWeight = zButton.button?.let {
                    getTextSizeForButtonDimension(
                        it,
                        getButtonDimensionSize(itemData.buttonDimension)
                    ).toInt()
                } ?: 400
                button.setTextFontWeight(fontWeight)
            }
        }

        // The icon color is staticColor if set, else buttonColor. When isEnabled is explicitly
        // false the grey resource is used instead; a null isEnabled counts as enabled. The span
        // text is stored on itemData before toButtonData reads it.
        if (itemData.isIconContinuous) {
            val finalColor = if (itemData.staticColor != null) itemData.staticColor else buttonColor
            val text = itemData.text?.text
            val color = if (itemData.isEnabled != false) finalColor ?: getSecondaryTextColor(zButton.context) else ContextCompat.getColor(
                zButton.context,
                R.color.z_color_button_grey
            )
            val suffix = itemData.suffixIcon?.code
            val prefix = itemData.prefixIcon?.code
            itemData.modifiedCharSequence = setUpContinuousIconView(text, color, suffix, prefix)
            zButton.button?.currentData = toButtonData(itemData)
        } else {
            // In the plain path, ButtonData decides visibility, max lines and ellipsizing. Font
            // padding is kept only when underline data is present.
            val buttonData = toButtonData(itemData)
            zButton.setButtonDataWithVisibility(buttonData)
            zButton.setMaxLinesAndEllipsize(buttonData)
            zButton.button?.includeFontPadding = itemData.underlineButtonData != null
        }

        // Type and dimension are applied after the text in both paths.
        zButton.button?.setButtonType(getButtonViewType(itemData.buttonType))
        zButton.button?.setButtonDimension(getButtonDimensionSize(itemData.buttonDimension))

        // Fallback order is fontTextColour, then staticColor, then the secondary text color. For
        // example, no buttonColor and no fontTextColour but a staticColor set gives staticColor.
        if (buttonColor == null) {
            buttonColor = when {
                itemData.fontTextColour != null -> getColorFromData(zButton.context, itemData.fontTextColour)
                itemData.staticColor != null -> itemData.staticColor
                else -> getSecondaryTextColor(zButton.context)
            }
        }
        zButton.button?.setButtonColor(buttonColor!!)

        // Only the suffix icon's color is read when a suffix icon exists, even if that color is
        // null. The prefix color counts only when there is no suffix icon, and a null result falls
        // back to buttonColor at the tint below.
        val color = (itemData.suffixIcon ?: itemData.prefixIcon)?.color?.let {
            getColorFromData(zButton.context, it)
        }
        // strokeColor data wins over staticStrokeColor. When neither is set, the stroke is not
        // touched.
        if (itemData.strokeColor != null) {
            zButton.button?.setStrokeColor(
                ColorStateList.valueOf(
                    getColorFromData(
                        zButton.context,
                        itemData.strokeColor
                    )!!
                )
            )
        } else if (itemData.staticStrokeColor != null) {
            zButton.button?.setStrokeColor(ColorStateList.valueOf(itemData.staticStrokeColor!!))
        }
        zButton.button?.setCompoundDrawableTintList(
            ColorStateList.valueOf((color ?: buttonColor)!!)
        )

        // Start and end padding map to the relative sides, so they follow the layout direction.
        val leftPadding = getDimensionPixelOffset(zButton.context, itemData.layoutConfigData.paddingStart)
        val topPadding = getDimensionPixelOffset(zButton.context, itemData.layoutConfigData.paddingTop)
        val rightPadding = getDimensionPixelOffset(zButton.context, itemData.layoutConfigData.paddingEnd)
        val bottomPadding = getDimensionPixelOffset(zButton.context, itemData.layoutConfigData.paddingBottom)
        zButton.setPaddingRelative(leftPadding, topPadding, rightPadding, bottomPadding)

        val gradientColorData = itemData.gradientColorData
        // With a gradient, text defaults to white unless fontTextColour resolves. The corner
        // radius is forced to sushi_spacing_base. The background tint is cleared so it does not
        // recolor the gradient drawable.
        if (gradientColorData != null) {
            zButton.button?.setTextColor(
                getColorFromData(zButton.context, itemData.fontTextColour) ?: zButton.context.resources.getColor(R.color.sushi_white)
            )
            gradientColorData.cornerRadius = zButton.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base).toFloat()
            zButton.button?.backgroundTintList = null
            zButton.button?.setBackgroundDrawable(
                gradientColorData.getLinearGradientColorDrawable(zButton.context, orientation = GradientDrawable.Orientation.LEFT_RIGHT)
            )
        }

        // A null isEnabled means enabled, and the value goes to both the wrapper and the inner
        // button.
        zButton.isEnabled = itemData.isEnabled ?: true
        zButton.button?.isEnabled = itemData.isEnabled ?: true

        // The click handler is rebound on every bind, so it always holds the current data and row
        // id.
        bindClickListener(itemData, data.id)

        zButton?.showLoader(data.shouldShowLoader)

        zButton.button?.setCornerRadius(
            getDimensionPixelOffset(zButton.context, data.zButtonItemData.cornerRadius)
        )

        val spacingConfigData = data.spacingConfigData

        // Without spacing config the row padding is set to zero, so a recycled row drops padding
        // from an earlier item.
        if (spacingConfigData != null) {
            setPaddingFromSpacingConfigData(itemView, spacingConfigData)
        } else {
            itemView.setPadding(0, 0, 0, 0)
        }
    }

    /**
     * Builds the text with a "$" marker for the prefix before it and one for the suffix after it.
     * Codes are added in the same order, prefix then suffix. For example, both icons and text
     * "Add" give "$ Add $" with [prefix, suffix]. Empty or null codes add neither marker nor code.
     */
    fun setUpContinuousIconView(
        text: String?,
        color: Int,
        suffix: String?,
        prefix: String?
    ): CharSequence {
        val sb = StringBuilder()
        val iconCodesList = ArrayList<String>()

        // Adding space before adding the desired text.
        if (!prefix.isNullOrEmpty()) {
            sb.append("$ ")
            iconCodesList.add(prefix)
        }

        sb.append(text.orEmpty())

        if (!suffix.isNullOrEmpty()) {
            sb.append(" $")
            iconCodesList.add(suffix)
        }

        val modifiedCharSequence = TextIconSupportUtils.getTextForTV(
            zButton.context,
            sb,
            iconCodesList.toTypedArray<String>(),
            null,
            null,
            false,
            getDimensionPixelOffset(zButton.context, R.dimen.sushi_textsize_300).toFloat(),
            color
        )
        // The result is set on the button and also returned, so setData can store it on the item
        // data.
        zButton.button?.text = modifiedCharSequence

        return modifiedCharSequence
    }

    /**
     * setData re-applies isEnabled from the stored data, so the final enabled state follows the
     * data, not this argument.
     */
    fun updateButtonSelectedState(isEnabled: Boolean) {
        zButton.button?.isEnabled = isEnabled
        setData(itemData)
    }

    /**
     * text is the button's formatted text and subtext, turned into a String, so spans are lost.
     * The span version travels separately in modifiedCharsequence.
     */
    fun toButtonData(data: ZButtonItemData): ButtonData {
        return ButtonData().apply {
            color = data.fontTextColour
            text = zButton.button?.getText(
                data.text?.text,
                data.subtext?.text,
                data.isMarkdown,
                null
            ).toString()
            suffixIcon = data.suffixIcon
            prefixIcon = data.prefixIcon
            underlineData = data.underlineButtonData
            type = data.buttonType
            font = data.fontData
            modifiedCharsequence = data.modifiedCharSequence
            maxLines = data.maxLines
        }
    }

    /**
     * The click is tracked through the UI kit bridge, if one is provided. The action object itself
     * receives interactionId and snippetIdentifier. The listener's flag is true only for the
     * OPEN_O2_MENU identifier, and nothing reaches the listener when action is null.
     */
    private fun bindClickListener(buttonData: ZButtonItemData, snippetIdentifier: String?) {
        zButton.setOnClickListener {
            val uiKitBridgeProvider = AtomicUiKit.uiKitBridgeProvider
            uiKitBridgeProvider?.getUIDataTrackerProvider()?.trackSnippetClicked(buttonData)
            buttonData.action?.let {
                actionListener?.onActionItemClicked(
                    it.apply {
                        this.interactionId = buttonData.id
                        this.snippetIdentifier = snippetIdentifier
                    },
                    buttonData.identifier == ZButtonItemDataIdentifier.OPEN_O2_MENU
                )
            }
            // Clears the pressed state 100 ms after each click.
            zButton.postDelayed({ resetPressed() }, 100)
        }
    }

    private fun resetPressed() {
        zButton.isPressed = false
    }
}
