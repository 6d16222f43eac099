/*
 * Replaces every color-markup match in a SpannableStringBuilder with its inner text and puts a
 * subclass-made span over that text. Subclasses supply the two regexes, the parser version that
 * picks between them, and createSpan. The regexes must capture the color code in group 2 and the
 * visible text in group 4. transform resolves the code with getColor, while applyColors resolves
 * it against a Context with getTokenisedColor; both work on a copy and return it.
 */
package com.zomato.ui.atomiclib.markdown

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import com.zomato.ui.atomiclib.init.AtomicUiKit
import com.zomato.ui.atomiclib.markdown.MarkdownParser.Companion.PARSER_VERSION_3
import com.zomato.ui.atomiclib.utils.getColor
import com.zomato.ui.atomiclib.utils.getTokenisedColor
import java.util.regex.Pattern

abstract class ColorRegexMarkdownRule(
    private val colorRegexV3: String,
    private val colorRegexDefault: String,
) : SpanTransform<SpannableStringBuilder> {

    // Span applied to the matched text for the resolved color
    abstract fun createSpan(color: Int): Any

    /**
     * colorRegexV3 is used when this equals PARSER_VERSION_3, and colorRegexDefault for any other
     * value.
     */
    abstract fun getVersion(): Int

    override fun transform(t: SpannableStringBuilder): SpannableStringBuilder {
        val sb = SpannableStringBuilder(t)

        // Each replacement shortens the text, so the matcher is rebuilt and the search starts
        // again from index 0. The loop ends once no match remains.
        while (true) {
            val pattern = if (getVersion() == PARSER_VERSION_3) {
                Pattern.compile(colorRegexV3)
            } else {
                Pattern.compile(colorRegexDefault)
            }
            val matcher = pattern.matcher(sb)

            if (!matcher.find()) break

            val colorCode = matcher.group(2)
            var textStartPosition = -1
            var textEndPosition = -1
            try {
                textStartPosition = matcher.start(4)
                textEndPosition = matcher.end(4)
            } catch (e: IllegalStateException) {
                AtomicUiKit.logException(e)
            }
            if (textStartPosition == -1 || textEndPosition == -1) continue
            val text = sb.subSequence(textStartPosition, textEndPosition)

            val color =  getColor(colorCode)
            // Worked example: a match at 0..15 whose group 4 is 8..13 becomes 5 characters, and
            // the span covers 0..5. matcher.start() still returns the old match start after the
            // replace.
            sb.replace(matcher.start(), matcher.end(), text)
            sb.setSpan(createSpan(color), matcher.start(), matcher.start() + text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        return sb
    }

    fun applyColors(stringBuilder: SpannableStringBuilder, context: Context): SpannableStringBuilder {
        val sb = SpannableStringBuilder(stringBuilder)
        while (true) {
            val pattern = if (getVersion() == PARSER_VERSION_3) {
                Pattern.compile(colorRegexV3)
            } else {
                Pattern.compile(colorRegexDefault)
            }
            val matcher = pattern.matcher(sb)

            if (!matcher.find()) break

            val colorCode = matcher.group(2)
            var textStartPosition = -1
            var textEndPosition = -1
            try {
                textStartPosition = matcher.start(4)
                textEndPosition = matcher.end(4)
            } catch (e: IllegalStateException) {
                AtomicUiKit.logException(e)
            }
            if (textStartPosition == -1 || textEndPosition == -1) continue
            val text = sb.subSequence(textStartPosition, textEndPosition)
            // Same steps as transform, except that the color code is resolved as a token against
            // the given context.
            val color = getTokenisedColor(colorCode, context)
            sb.replace(matcher.start(), matcher.end(), text)
            sb.setSpan(createSpan(color), matcher.start(), matcher.start() + text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        return sb
    }
}
