/*
 * Builds styled SpannableStringBuilder text from plain strings, TextData, ZTextData or ButtonData.
 * Each builder picks the source text and optionally passes it through parseMarkedDownText. It then
 * calls the nullable-receiver extensions setFont and setColor, which lay one span over the whole
 * current text. The button variant can also add a click span that reports the button's click
 * action.
 */
@file:JvmName("SpannableUtilsKt")

package com.zomato.ui.atomiclib.utils

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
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
    @ColorInt color: Int? = null
) {
    this ?: return
    // The color is chosen in this order: the explicit color int, then the color resolved from
    // colorData, then getSecondaryTextColor. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted later at
    // either end uncolored.
    setSpan(
        ForegroundColorSpan(color ?: getColorFromData(context, colorData) ?: getSecondaryTextColor(
            context)),
        0,
        length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
}

fun SpannableStringBuilder?.setFont(
    context: Context,
    font: TextSizeData? = null,
    @ZTextViewType zTextViewType: Int? = null
) {
    this ?: return
    // This early return ensures zTextViewType is non-null whenever font is null, which the !!
    // below relies on.
    if (zTextViewType == null && font == null) return

    setSpan(
        AbsoluteSizeSpan(
            context.resources.getDimensionPixelSize(
                when {
                    // Font wins when both arguments are given. The resolved dimension becomes an
                    // absolute pixel size.
                    font != null -> ZTextView.resolveZTextType(getTextSizeFromData(font))
                    else -> ZTextView.resolveZTextType(zTextViewType!!)
                }
            )
        ),
        0,
        length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
}

fun getSpannableStringBuilder(
    context: Context,
    textData: TextData?,
    text: String? = null,
    parseMarkdown: Boolean = false
): SpannableStringBuilder {
    // An explicit text overrides textData.text.
    var processedText: CharSequence = text ?: textData?.text ?: ""

    if (parseMarkdown) {
        // Spans are applied afterwards, so they cover the parsed output rather than the raw
        // markdown.
        processedText = parseMarkedDownText(context, processedText as String)
    }

    return SpannableStringBuilder(processedText).apply {
        // Only the TextData font and color are used here; no ZTextView type applies.
        setFont(context, textData?.font)
        setColor(context, textData?.color)
    }
}

fun getSpannableStringBuilder(
    context: Context,
    zTextData: ZTextData?,
    text: String? = null,
    parseMarkdown: Boolean = false
): SpannableStringBuilder {
    var processedText: CharSequence = text ?: zTextData?.text?.toString() ?: ""

    if (parseMarkdown) {
        processedText = parseMarkedDownText(context, processedText as String)
    }

    return SpannableStringBuilder(processedText).apply {
        // Size comes from the ZTextData type, and color comes from the int returned by
        // getTextColor.
        setFont(context = context, zTextViewType = zTextData?.type)
        setColor(context = context, color = zTextData?.getTextColor(context))
    }
}

fun getSpannableStringBuilder(
    context: Context,
    buttonData: ButtonData?,
    onActionClick: ((ActionItemData?) -> Unit)? = null,
    removeUnderline: Boolean = false,
    parseMarkdown: Boolean = false
): SpannableStringBuilder {
    val text: String = buttonData?.text ?: ""
    val spannableText =  SpannableStringBuilder(if (parseMarkdown) parseMarkedDownText(context, text) else text)
    // The click span is added only when a callback is supplied. At click time it passes
    // buttonData's clickAction, which may be null.
    onActionClick?.let { onClick ->
        spannableText.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                onClick.invoke(buttonData?.clickAction)
            }
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Otherwise the default ClickableSpan underline is kept.
                if (removeUnderline) {
                    ds.isUnderlineText = false
                }
            }

        }, 0, spannableText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return spannableText.apply {
        // Font and color are applied over the same full range as the click span.
        setFont(context = context, font = buttonData?.font)
        setColor(context = context, colorData =buttonData?.color)
    }
}
