/*
 * Builds SpannableStringBuilders styled with a text size and a color taken from the UI kit's text,
 * button or size data. Each getSpannableStringBuilder overload picks its text and can parse
 * markdown. It then calls setFont and setColor, and each of these adds one span over the builder's
 * current length. These spans are EXCLUSIVE_EXCLUSIVE, so text appended to the builder later is
 * not covered by them.
 */
package com.zomato.ui.atomiclib.utils

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.annotation.ColorInt

import com.zomato.ui.atomiclib.annotations.ZTextViewType
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData

fun SpannableStringBuilder?.setColor(
    context: Context,
    colorData: ColorData? = null,
    @ColorInt color: Int? = null,
) {
    if (this == null) return
    // An explicit color wins, then colorData, then the secondary text color, so a color span is
    // always added to a non-null builder.
    val resolvedColor =
        color ?: context.getColorFromData(colorData) ?: context.getSecondaryTextColor()
    this.setSpan(
        ForegroundColorSpan(resolvedColor),
        0,
        this.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
}

fun SpannableStringBuilder?.setFont(
    context: Context,
    font: TextSizeData? = null,
    @ZTextViewType zTextViewType: Int? = null,
) {
    // Returns without adding a span when neither size source is given, which also guarantees
    // zTextViewType is non-null at the !! below.
    if (this == null || zTextViewType == null && font == null) return
    val resources = context.resources
    // font takes precedence over zTextViewType, and the resolved value is read as a dimension
    // resource in pixels.
    val resolvedZTextType = if (font != null) {
        ZTextView.resolveZTextType(getTextSizeFromData(font))
    } else {
        ZTextView.resolveZTextType(zTextViewType!!)
    }
    this.setSpan(
        AbsoluteSizeSpan(resources.getDimensionPixelSize(resolvedZTextType)),
        0,
        this.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
}

fun getSpannableStringBuilder(
    context: Context,
    zTextData: ZTextData?,
    text: String? = null,
    shouldApplyMarkDown: Boolean = false
): SpannableStringBuilder {
    // An explicit text overrides the data's text, and the value is always a String here, so the
    // cast in the markdown branch holds.
    var textData: CharSequence = text ?: zTextData?.getText()?.toString() ?: ""
    if (shouldApplyMarkDown) {
        textData = context.parseMarkedDownText(textData as String)
    }
    val builder = SpannableStringBuilder(textData)
    // Size comes only from the type of zTextData, and color comes from its getTextColor.
    builder.setFont(
        context = context,
        zTextViewType = zTextData?.getType()
    )
    builder.setColor(
        context = context,
        color = zTextData?.getTextColor(context)
    )
    return builder
}


fun getSpannableStringBuilder(
    context: Context,
    textData: TextData?,
    text: String? = null,
    shouldApplyMarkDown: Boolean = false
): SpannableStringBuilder {
    var currentText: CharSequence = text ?: textData?.getText() ?: ""
    if (shouldApplyMarkDown) {
        currentText = context.parseMarkedDownText(currentText as String)
    }
    val builder = SpannableStringBuilder(currentText)
    // Unlike the ZTextData overload, size here comes from the TextData font and color from its
    // ColorData.
    builder.setFont(
        context = context,
        font = textData?.getFont()
    )
    builder.setColor(
        context = context,
        colorData = textData?.getColor()
    )
    return builder
}


fun getSpannableStringBuilder(
    context: Context,
    buttonData: ButtonData?,
    function: ((ActionItemData?) -> Unit)? = null,
    removeUnderline: Boolean = false
): SpannableStringBuilder {
    val textData = buttonData?.getText() ?: ""
    val builder = SpannableStringBuilder(textData)
    // A click span is added only when a callback is given, and it reads the button's click action
    // at click time rather than when the builder is made.
    function?.let {
        builder.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    it(buttonData?.getClickAction())
                }

                override fun updateDrawState(ds: TextPaint) {
                    // The base call applies the link styling, and removeUnderline then clears only
                    // the underline.
                    super.updateDrawState(ds)
                    if (removeUnderline) ds.isUnderlineText = false
                }
            },
            0,
            builder.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    val font = buttonData?.getFont()
    builder.setFont(
        context = context,
        font = font
    )
    val color = buttonData?.getColor()
    builder.setColor(
        context = context,
        colorData = color
    )
    return builder
}
