/*
 * A markdown style for the "~~" tag that strikes through the given range of a builder and returns
 * that same builder.
 */
package com.zomato.ui.atomiclib.markdown

import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.StrikethroughSpan

class StrikethroughStyle : MarkdownStyle {
    override fun getTag() = "~~"

    override fun applySpan(
        builder: SpannableStringBuilder,
        startIndex: Int,
        endIndex: Int
    ): SpannableStringBuilder {
        // Only an empty builder with a zero-length range is skipped; other input reaches setSpan
        // unchanged.
        return if (builder.toString().isEmpty() && startIndex == endIndex) {
            builder
        } else {
            builder.setSpan(
                StrikethroughSpan(),
                startIndex,
                endIndex,
                SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder
        }
    }
}
