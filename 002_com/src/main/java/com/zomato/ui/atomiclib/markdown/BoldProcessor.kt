/*
 * Replaces each `<label|text>` marker with just its text part, shown in bold. transform copies the
 * input and works on the copy. It finds the first marker, swaps the whole marker for the part
 * after the pipe, and puts a bold StyleSpan over that part. It then searches the edited copy again
 * from the start. Variant 3 lets the text part cross line breaks; other variants keep it to one
 * line.
 */
package com.zomato.ui.atomiclib.markdown

import android.graphics.Typeface.BOLD
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.StyleSpan

import com.zomato.ui.atomiclib.init.AtomicUiKit

import java.util.regex.Matcher
import java.util.regex.Pattern

class BoldProcessor(val variant: Int) :
    SpanTransform<SpannableStringBuilder> {

    companion object {
        @JvmField
        val HYPHEN_REGEX = Regex("-")
    }

    override fun transform(t: SpannableStringBuilder): SpannableStringBuilder {
        val processingString = SpannableStringBuilder(t)
        var p = if (variant == 3) {
            Pattern.compile("(\\<)(.+?)(\\|)((.|\\n)+?)(\\>)")
        } else {
            Pattern.compile("(\\<)(.+?)(\\|)(.+?)(\\>)")
        }
        var m: Matcher = p.matcher(processingString)
        while (m.find()) {
            m.group(2)
            var startIndex = -1
            var endIndex = -1
            try {
                startIndex = m.start(4)
                endIndex = m.end(4)
            } catch (e: IllegalStateException) {
                AtomicUiKit.logException(e)
            }
            if ((startIndex != -1) && (endIndex != -1)) {
                val insideString: CharSequence = processingString.subSequence(startIndex, endIndex)
                // Example: "a <x|hi> b" becomes "a hi b", and the span covers indices 2 to 4
                // because m.start() still holds the old match start.
                val sb: SpannableStringBuilder = processingString.replace(m.start(), m.end(), insideString)
                sb.setSpan(StyleSpan(BOLD), m.start(), m.start() + insideString.length, SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            p = if (variant == 3) {
                Pattern.compile("(\\<)(.+?)(\\|)((.|\\n)+?)(\\>)")
            } else {
                Pattern.compile("(\\<)(.+?)(\\|)(.+?)(\\>)")
            }
            // The edit shifted every later index, so a fresh matcher rescans the changed text from
            // index 0.
            m = p.matcher(processingString)
        }
        return processingString
    }
}
