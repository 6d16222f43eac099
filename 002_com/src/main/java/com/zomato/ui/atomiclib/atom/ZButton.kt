/*
 * Binds a ButtonData model onto a SushiButton: button type, size, background and border colors,
 * text color, gradients, icons and accessibility text. setButtonData is the full entry point. It
 * applies the style part through setButtonDataWithoutTextPrefixSuffix, then sets the text, then
 * recomputes the text shader, then sets or clears the start and end icons.
 * setButtonDataWithVisibility hides the button instead when there is nothing to show. The last
 * bound data is kept in currentData, so the drawable-size overrides can read the icon sizes from
 * it.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.annotation.StyleRes
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.utils.theme.ResourceThemeResolver
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.TypefaceSpan
import com.zomato.ui.atomiclib.utils.getButtonDimensionSize
import com.zomato.ui.atomiclib.utils.getButtonViewType
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getColorFromDataWithTransparency
import com.zomato.ui.atomiclib.utils.getDashedUnderLineConfig
import com.zomato.ui.atomiclib.utils.getDimensionPixelOffset
import com.zomato.ui.atomiclib.utils.getUnderlineSpanText
import com.zomato.ui.atomiclib.utils.nonNull
import com.zomato.ui.atomiclib.utils.parseMarkedDownText
import com.zomato.ui.atomiclib.utils.setTalkbackText
import com.zomato.ui.atomiclib.utils.shouldUnderlineText

class ZButton @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.buttonStyle,
    @StyleRes defStyleRes: Int = 0
) :
    SushiButton(ctx, attrs, defStyleAttr, defStyleRes) {

    /**
     * Set on every style bind; overrideStartDrawableSize and overrideEndDrawableSize read the icon
     * sizes from it.
     */
    var currentData: ButtonData? = null

    /**
     * Read once during construction, so it holds the maxLines from XML or style; -1 means no limit
     * was set and becomes null.
     */
    val maxLinesFromStyledAttrs: Int? = if (maxLines != -1) {
        this.maxLines
    } else null
    val ellipsizeFromStyledAttrs: TextUtils.TruncateAt? = ellipsize
    /**
     * Replaces the bottom padding whenever the bound data asks for underlined text.
     */
    private val underlinePaddingBottom =
        getDimensionPixelOffset(context, R.dimen.sushi_spacing_nano)

    init {
        // 2 = small, 3 = extra large button dimension
        val defaultCornerRadius =
            if (buttonDimension == 2) smallButtonCornerRadius
            else if (buttonDimension == 3) extraLargeButtonCornerRadius
            else defaultButtonCornerRadius
        setCornerRadiusInternal(defaultCornerRadius)
        // Touches are dropped while another visible window covers this view.
        filterTouchesWhenObscured = true
    }

    fun setButtonColorData(colorData: ColorData?) {
        // With null data, or a color that does not resolve, the current button color is left
        // unchanged.
        if (colorData == null) return
        val buttonColor = getColorFromDataWithTransparency(context, colorData)
        if (buttonColor != null) {
            setButtonColor(buttonColor)
        }
    }


    fun setButtonData(buttonData: ButtonData?, @DimenRes spacing: Int = R.dimen.dimen_0, shouldAddPrefixSuffix: Boolean = true) {
        // Null data leaves the button exactly as it was.
        if (buttonData == null) return
        resetCornerRadius()
        setButtonDataWithoutTextPrefixSuffix(buttonData)
        setButtonText(buttonData)
        // Computed again here because the gradient depends on the text, text size and typeface;
        // the shader set during the style bind used the previous text. A null gradient clears the
        // shader.
        paint.shader = buttonData.textGradientColorData?.getGradientForButton(context, text.toString(), textSize, typeface)
        if(shouldAddPrefixSuffix) {
            setDrawableEnd(this, buttonData.suffixIcon?.code)
            setDrawableStart(this, buttonData.prefixIcon?.code)
        } else {
            setDrawableEnd(this, null)
            setDrawableStart(this, null)
        }

        compoundDrawablePadding = getDimensionPixelOffset(context, spacing)
    }

    fun setButtonDataWithoutTextPrefixSuffix(buttonData: ButtonData) {
        currentData = buttonData
        setTalkbackText(buttonData.contentDescription?.accessibilityTextToRead)

        buttonType = getButtonViewType(buttonData.type)

        buttonDimension = getButtonDimensionSize(buttonData.size)

        // A missing background falls back to the theme color at shade 500.
        setButtonColorData(buttonData.bgColor ?: ColorData(
            "theme",
            "500"
        ))

        val textColorFromData = getColorFromData(context, buttonData.color)
        val borderColorFromData = getColorFromData(context, buttonData.borderColor)

        // Order of precedence: an explicit border color wins; otherwise an outlined button takes
        // its text color as the stroke; otherwise the stroke is left untouched.
        if (borderColorFromData != null) {
            strokeColor = ColorStateList.valueOf(borderColorFromData)
        } else if (getButtonViewType(buttonData.type) == 1 && textColorFromData != null) {
            // type 1 is the outlined button
            strokeColor = ColorStateList.valueOf(textColorFromData)
        }



        textColorFromData?.let {
            setTextColor(textColorFromData)
        }

        setPadding(paddingStart,
            paddingTop,
            paddingEnd,
            if (shouldUnderlineText(buttonData)) underlinePaddingBottom else paddingBottom)

        // A gradient replaces the background, and the tint is cleared so that it does not recolor
        // the gradient.
        buttonData.gradientColorData?.getLinearGradientColorDrawable(
            context,
            orientation = GradientDrawable.Orientation.LEFT_RIGHT)?.let {
            backgroundTintList = null
            background = it
        }
        paint.shader = buttonData.textGradientColorData?.getGradientForButton(context, text.toString(), textSize, typeface)
    }

    fun setButtonDataWithVisibility(buttonData: ButtonData?, @DimenRes spacing: Int = R.dimen.dimen_0) {
        var visibility = View.VISIBLE
        // The button is hidden only when the text and both icon codes are null or blank; null data
        // counts as all blank. A hidden button keeps whatever data it was bound to before.
        if (buttonData?.text.isNullOrBlank() && buttonData?.prefixIcon?.code.isNullOrBlank() && buttonData?.suffixIcon?.code.isNullOrBlank()) {
            visibility = View.GONE
        } else {
            setButtonData(buttonData, spacing)
        }
        this.visibility = visibility
    }

    /**
     * Use getText(buttonData) instead of this method.
     */
    @Deprecated("use getText(buttonData)")
    fun getText(
        title: String?,
        subtitle: String?,
        isMarkdown: Int?,
        textColor: ColorData?
    ): CharSequence {
        // An empty title gives an empty string even when a subtitle is present. Example: title
        // "Pay" and subtitle "Now" give "Pay\nNow", and the span covers "Now" at 0.75 of textSize
        // in the regular font and the given color, or white if that color does not resolve.
        return when {
            title.isNullOrEmpty() -> {
                ""
            }
            else -> {
                val message = if (subtitle.isNullOrEmpty()) title.nonNull() else {
                    "$title\n$subtitle"
                }
                val parsedMarkdownText =
                    if (isMarkdown == 1) {
                        parseMarkedDownText(context, message, false, 1)
                    } else message
                val ssb = SpannableStringBuilder(parsedMarkdownText)
                if (!subtitle.isNullOrBlank()) {
                    val color = getColorFromData(context, textColor) ?: Color.WHITE
                    val parsedSubtitle: CharSequence =
                        if (isMarkdown == 1) {
                            parseMarkedDownText(context, subtitle, null, 1)
                        } else subtitle
                    ssb.setSpan(
                        TypefaceSpan(
                            ResourceThemeResolver.getThemedFontFromAttr(context, R.attr.fontFamilyRegular),
                            color,
                            textSize * SUBTEXT_SIZE_PERCENTAGE
                        ),
                        ssb.indexOf(parsedSubtitle.toString()),
                        ssb.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                SpannableString(ssb)
            }
        }
    }

    /**
     * Null when no data is bound or the icon has no size.
     */
    override fun overrideStartDrawableSize(): Int? {
        return currentData?.prefixIcon?.size
    }

    override fun overrideEndDrawableSize(): Int? {
        return currentData?.suffixIcon?.size
    }

    private fun setButtonText(buttonData: ButtonData) {
        // Subtext takes priority: when it is present, underline data is not applied to the text.
        if (buttonData.subtext.isNullOrEmpty().not()) {
            setText(
                getText(
                    buttonData.text,
                    buttonData.subtext,
                    buttonData.isMarkdown,
                    buttonData.color
                ), TextView.BufferType.SPANNABLE
            )
        }
        else {

            if (shouldUnderlineText(buttonData)) {
                setText(
                    getUnderlineSpanText(context, buttonData.text, buttonData.underlineData),
                    TextView.BufferType.SPANNABLE
                )
            } else {
                // Plain path: markdown is parsed only when isMarkdown is 1, with any
                // dashed-underline settings passed through; otherwise the raw text is set.
                setText(
                    if (buttonData.isMarkdown == 1)
                        parseMarkedDownText(
                            context,
                            buttonData.text,
                            null,
                            1,
                            getDashedUnderLineConfig(context, buttonData.underlineData)
                        )
                    else buttonData.text
                )
            }
        }
    }

    companion object {
        /**
         * Type strings grouped by button style; both underline spellings count as text buttons.
         */
        const val UNDERLINE_TYPE_DASH = "dashed"

        const val BUTTON_TYPE_UNDERLINED = "underlined"
        const val BUTTON_TYPE_UNDERLINE = "underline"
        val BUTTON_TYPE_SOLID = arrayOf("solid")
        val BUTTON_TYPE_TEXT = arrayOf("text",BUTTON_TYPE_UNDERLINE,BUTTON_TYPE_UNDERLINED)
        val BUTTON_TYPE_OUTLINE = arrayOf("outline","outlined")
        val BUTTON_TYPE_TONAL = arrayOf("tonal")

        /**
         * Scale applied to the subtitle; for example, a 16px button text gives a 12px subtitle.
         */
        const val SUBTEXT_SIZE_PERCENTAGE = 0.75f
    }
}
