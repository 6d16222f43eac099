/*
 * Underline style for text between two "<u>" markers: applySpan puts a DashedUnderlineSpan built
 * from config over the enclosed range.
 */
package com.zomato.ui.atomiclib.markdown

import android.text.Spannable
import android.text.SpannableStringBuilder
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.init.AtomicUiKit
import com.zomato.ui.atomiclib.utils.DashedUnderlineConfig
import com.zomato.ui.atomiclib.utils.DashedUnderlineSpan

internal class UnderlineMarkdownTag : MarkdownStyle {

    /**
     * The default config is resolved through AtomicUiKit when the tag is constructed, and
     * MarkdownParser may replace it with a caller's DashedUnderlineConfig.
     */
    var config = DashedUnderlineConfig(
        AtomicUiKit.getColor(R.color.sushi_white),
        AtomicUiKit.getDimensionPixelOffset(R.dimen.sushi_spacing_between_small).toFloat(),
        AtomicUiKit.getDimensionPixelOffset(R.dimen.sushi_spacing_between).toFloat(),
        AtomicUiKit.getDimensionPixelOffset(R.dimen.border_stroke_width).toFloat(),
        AtomicUiKit.getDimensionPixelOffset(R.dimen.sushi_spacing_nano).toFloat()
    )

    override fun getTag() = "<u>"

    override fun applySpan(ssb: SpannableStringBuilder, start: Int, end: Int) : SpannableStringBuilder {
        val mutated = ssb
        if(mutated.toString().isEmpty() && start == end) return mutated
        // The span receives a snapshot of the whole builder's text, not just the start..end range.
        val text = mutated.toString()
        mutated.setSpan(DashedUnderlineSpan(text, config), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return mutated
    }
}
