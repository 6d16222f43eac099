/*
 * Turns `[label](target)` markup into the label alone, carrying a clickable LinkSpan for the
 * target. applyLinks edits the builder it is given in place, while BoldProcessor works on a copy.
 * Each pass replaces the first match, adds the span and rebuilds the matcher, so the search
 * restarts on the shortened text. Variant 3 allows any number of line breaks in the label; the
 * others allow at most three.
 */
package com.zomato.ui.atomiclib.markdown

import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE

import com.zomato.ui.atomiclib.init.AtomicUiKit

import java.util.regex.Matcher
import java.util.regex.Pattern

class LinkProcessor(private val variant: Int) : SpanTransform<SpannableStringBuilder> {
    override fun transform(t: SpannableStringBuilder): SpannableStringBuilder {
        return applyLinks(t)
    }

    fun applyLinks(t: SpannableStringBuilder): SpannableStringBuilder {
        val processingString = t
        var p = if (variant == 3) {
            Pattern.compile("(\\[)((.|\\n)+?)(]\\()(.+?)(\\))")
        } else {
            Pattern.compile("(\\[)(.+?|.+?\\n.+?|.+?\\n.+?\\n.+?|.+?\\n.+?\\n.+?\\n.+?)(]\\()(.+?)(\\))")
        }
        var m: Matcher = p.matcher(processingString)
        while (m.find()) {
            // The extra inner group in the variant 3 pattern shifts the target from group 4 to
            // group 5.
            val linkName = m.group(if (variant == 3) 5 else 4)
            var startIndex = -1
            var endIndex = -1
            try {
                startIndex = m.start(2)
                endIndex = m.end(2)
            } catch (e: IllegalStateException) {
                AtomicUiKit.logException(e)
            }
            if (startIndex != -1 && endIndex != -1) {
                val insideString: CharSequence = processingString.subSequence(startIndex, endIndex)
                // Example: "Tap [here](abc)" becomes "Tap here", with LinkSpan("abc") on indices 4
                // to 8.
                val sb: SpannableStringBuilder = processingString.replace(m.start(), m.end(), insideString)
                sb.setSpan(
                    LinkSpan(linkName!!), m.start(),
                    m.start() + insideString.length, SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            p = if (variant == 3) {
                Pattern.compile("(\\[)((.|\\n)+?)(]\\()(.+?)(\\))")
            } else {
                Pattern.compile("(\\[)(.+?|.+?\\n.+?|.+?\\n.+?\\n.+?|.+?\\n.+?\\n.+?\\n.+?)(]\\()(.+?)(\\))")
            }
            m = p.matcher(processingString)
        }
        return processingString
    }
}
