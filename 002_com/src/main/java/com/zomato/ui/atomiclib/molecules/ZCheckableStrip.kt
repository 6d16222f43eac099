/*
 * Extends the library checkable strip with setters that forward styling, padding, color, size and
 * typeface to its compound button and its primary and secondary text views; each setter does
 * nothing when its view is null. addSubtitleAndExtraText builds one spannable label from the
 * primary text, an optional extra text and a subtitle, shrinking and coloring the last two parts.
 * reverseLayout decides where the label goes: the primary text view when true, the compound button
 * otherwise. With enabled false, that method greys out and disables the strip before building the
 * label.
 */
package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.widget.TextView

import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.StyleRes

import com.zomato.sushilib.molecules.inputfields.SushiCheckBox
import com.zomato.sushilib.molecules.inputfields.SushiCheckableStrip
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * reverseLayout is also kept as a property because addSubtitleAndExtraText reads it to pick the
 * view that shows the label.
 */
open class ZCheckableStrip @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0,
    selectorType: Int = 0,
    val reverseLayout: Boolean = false,
    textViewOrientation: Int = 0
) : SushiCheckableStrip(ctx, attrs, defStyleAttr, defStyleRes, selectorType, reverseLayout, textViewOrientation) {

    companion object {
        /**
         * A primary text at least this long gets a newline instead of a space before a non-empty
         * extra text.
         */
        const val MAX_CHAR_LENGTH = 25
        const val DELIMETER_SPACE = " "
        const val DELIMETER_NEW_LINE_CHAR = "\n"
        /**
         * Size factor for the extra text and subtitle, relative to the surrounding text.
         */
        const val RELATIVE_SPAN = .75f
    }

    fun setCompoundTextAppearance(@StyleRes resId: Int) {
        compoundButton?.setTextAppearance(context, resId)
    }

    fun setPrimaryTextAppearance(@StyleRes resId: Int) {
        primaryTextView?.setTextAppearance(context, resId)
    }

    fun setSecondaryTextAppearance(@StyleRes resId: Int) {
        secondaryTextView?.setTextAppearance(context, resId)
    }

    fun setCheckBoxGravity(gravity: Int) {
        compoundButton?.gravity = gravity
    }

    fun setCheckBoxPadding(
        paddingStart: Int = 0,
        paddingTop: Int = 0,
        paddingEnd: Int = 0,
        paddingBottom: Int = 0
    ) {
        (compoundButton as? SushiCheckBox)?.setPaddingRelative(paddingStart, paddingTop, paddingEnd, paddingBottom)
    }

    fun setSecondaryTextViewPadding(
        paddingStart: Int = 0,
        paddingTop: Int = 0,
        paddingEnd: Int = 0,
        paddingBottom: Int = 0
    ) {
        secondaryTextView?.setPaddingRelative(paddingStart, paddingTop, paddingEnd, paddingBottom)
    }

    fun setSecondaryTextSpannable(text: CharSequence) {
        secondaryTextView?.setText(text, TextView.BufferType.SPANNABLE)
    }

    open fun addSubtitleAndExtraText(
        enabled: Boolean = true,
        extraText: String = "",
        subtitle: String = "",
        subtitle2: TextData? = null,
        disabledStateColorConfig: ColorData? = null,
        @ColorRes subtitleColor: Int = if (enabled) R.color.sushi_blue_400 else R.color.sushi_grey_500
    ) {

        // When disabled, the control and both text views turn sushi_grey_500, and the button and
        // strip are disabled; the default subtitleColor is also grey.
        if (!enabled) {
            val sushiGrey = context.resources.getColor(R.color.sushi_grey_500)
            setControlColor(sushiGrey)
            primaryTextView?.setTextColor(sushiGrey)
            secondaryTextView?.setTextColor(sushiGrey)
            compoundButton?.isEnabled = false
            isEnabled = false
        }
        val primaryTextContent = this.primaryText ?: ""
        // Both separators are one character, which the span offsets below rely on; a 30-character
        // primary with extraText "extra" gets a newline, a 10-character one a space.
        val separator =
            if (primaryTextContent.length < MAX_CHAR_LENGTH || extraText.isEmpty()) DELIMETER_SPACE
            else DELIMETER_NEW_LINE_CHAR

        //format the final text
        val builderText = "$primaryTextContent$separator$extraText\n$subtitle"

        val spanPrimaryText = SpannableString(builderText)
        // The extra text starts right after the primary text and separator: primary "Cheese" with
        // extra "extra" builds "Cheese extra\nsub", and this span covers offsets 7 to 12; an empty
        // extraText gives a zero-length span.
        spanPrimaryText.setSpan(
            ForegroundColorSpan(context.resources.getColor(R.color.sushi_orange_500)),
            primaryTextContent.length + 1,
            primaryTextContent.length + 1 + extraText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spanPrimaryText.setSpan(
            RelativeSizeSpan(RELATIVE_SPAN), primaryTextContent.length + 1,
            primaryTextContent.length + 1 + extraText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The subtitle always comes last, so its span runs from builderText.length minus
        // subtitle.length to the end, 13 to 16 in that example.
        spanPrimaryText.setSpan(
            ForegroundColorSpan(
                context.resources.getColor(
                    subtitleColor
                )
            ),
            builderText.length - subtitle.length,
            builderText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spanPrimaryText.setSpan(
            RelativeSizeSpan(RELATIVE_SPAN),
            builderText.length - subtitle.length,
            builderText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // primaryText gets the combined text as a plain String, so the colors and sizes exist only
        // in the text set on a view below.
        primaryText = spanPrimaryText.toString()
        if (reverseLayout) {
            primaryTextView?.text = spanPrimaryText
            //set padding if subtitle / extra present
            primaryTextView?.setPadding(
                0, 0, 0, if (subtitle.isNotEmpty() || extraText.isNotEmpty()) {
                    context.resources.getDimensionPixelSize(R.dimen.dimen_10)
                } else
                    0
            )
        } else {
            compoundButton?.text = spanPrimaryText
        }
        requestLayout()
    }

    fun setPrimaryTextColor(color: Int) {
        primaryTextView?.setTextColor(color)
    }

    fun setSecondaryTextColor(color: Int) {
        secondaryTextView?.setTextColor(color)
    }

    fun setCompoundButtonTextColor(color: Int) {
        compoundButton?.setTextColor(color)
    }

    fun setPrimaryTextSize(complexUnitPx: Int, size: Float) {
        primaryTextView?.setTextSize(complexUnitPx, size)
    }

    fun setSecondaryTextSize(complexUnitPx: Int, size: Float) {
        secondaryTextView?.setTextSize(complexUnitPx, size)
    }

    /**
     * Each view keeps its current typeface and changes only its style.
     */
    fun setTextViewTypeFace(style: Int) {
        primaryTextView?.setTypeface(primaryTextView?.typeface, style)
        secondaryTextView?.setTypeface(secondaryTextView?.typeface, style)
        compoundButton?.setTypeface(compoundButton?.typeface, style)
    }
}
