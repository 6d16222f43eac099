/*
 * Inserts icon-font glyphs into a text in place of "$" placeholders. getTextForTV replaces each
 * "$" in turn with the matching entry of iconValues and records where each entry starts. It can
 * uppercase the result, then covers each inserted entry with a TypefaceSpan that uses the themed
 * icon font and that icon's color and size. Spans already on the input are then copied onto the
 * result.
 */
package com.zomato.ui.atomiclib.utils

import android.content.Context
import android.content.res.Resources
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils

import com.zomato.sushilib.utils.theme.ResourceThemeResolver
import com.zomato.ui.atomiclib.R

import java.util.Locale

class TextIconSupportUtils {
    companion object {
        fun getTextForTV(
            context: Context,
            text: CharSequence,
            iconValues: Array<String>?,
            iconColors: IntArray?,
            iconSizes: FloatArray?,
            allCaps: Boolean,
            textSize: Float,
            textColor: Int,
            isVerticallyCenter: Boolean = false
        ): CharSequence {
            // If iconValues is null or the text is empty, the input is returned unchanged.
            if (iconValues != null && !TextUtils.isEmpty(text)) {
                val retVal: SpannableString
                val spanned = SpannableString(text)
                val spans: Array<Any> = spanned.getSpans(0, text.length, Any::class.java)
                val sb = StringBuilder(text)
                val indices = IntArray(iconValues.size)
                for (i in iconValues.indices) {
                    val start = sb.indexOf("$")
                    // If there are fewer "$" markers than icons, the original text is returned
                    // untouched. Example: "Go $ now" with icons ["ab"] gives "Go ab now" and
                    // records index 3.
                    if (start < 0) {
                        return text
                    }
                    sb.replace(start, start + 1, iconValues[i])
                    indices[i] = start
                }
                retVal = if (allCaps) SpannableString(
                    sb.toString().uppercase(Locale.getDefault())
                ) else SpannableString(sb.toString())
                for (i in iconValues.indices) {
                    // When the color or size array is missing or too short, that icon falls back
                    // to textColor and textSize.
                    val color = if (iconColors == null || iconColors.size <= i) textColor else iconColors[i]
                    val size = if (iconSizes == null || iconSizes.size <= i) textSize else iconSizes[i]
                    // If resolving the icon font throws Resources.NotFoundException, this icon is
                    // left unstyled and the loop goes on to the next one.
                    try {
                        retVal.setSpan(
                            TypefaceSpan(
                                ResourceThemeResolver.getThemedFontFromAttr(
                                    context,
                                    R.attr.fontFamilyIcon
                                ),
                                color,
                                size
                            ), indices[i],
                            indices[i] + iconValues[i].length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        if (isVerticallyCenter) {
                            retVal.setSpan(
                                VerticalCenterAlignTextSpan(), indices[i],
                                indices[i] + iconValues[i].length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    } catch (ignored: Resources.NotFoundException) {
                    }
                }
                // Copied spans keep their start and end offsets from the input text and are set
                // with no flags.
                for (span in spans) {
                    val spanStart = spanned.getSpanStart(span)
                    retVal.setSpan(span, spanStart, spanned.getSpanEnd(span), 0)
                }
                return retVal
            }
            return text
        }

        fun resolveBottomPadding(bottomPadding : Int?) : String {
            // Every branch, null included, returns a single newline.
            return when (bottomPadding) {
                null -> return "\n"
                in 0..4 -> "\n"
                in 0..8 -> "\n"
                else -> "\n"
            }
        }
    }
}
