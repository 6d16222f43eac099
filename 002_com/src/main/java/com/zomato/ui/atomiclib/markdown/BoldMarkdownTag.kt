/*
 * Bold style for text between two "**" markers. applySpan sets a bold StyleSpan over the enclosed
 * range of the given builder and returns that same builder.
 */
package com.zomato.ui.atomiclib.markdown

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan

internal class BoldMarkdownTag : MarkdownStyle {
    override fun getTag() = "**"

    override fun applySpan(spannableStringBuilder: SpannableStringBuilder, start: Int, end: Int) : SpannableStringBuilder {
        val mutated = spannableStringBuilder
        // Skips the span only when the builder is empty and the range is empty.
        if(mutated.toString().isEmpty() && start == end) return mutated
        mutated.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return mutated
    }
}
