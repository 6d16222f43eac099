/*
 * Turns lightweight markup into styled text in two passes. First, parseTags strips paired tags
 * such as "**" and "<u>" using a stack and lets each tag's MarkdownStyle span the text between
 * them. Then applyStyles runs regex post-processors for sized and weighted text and for foreground
 * and background colors, and optionally adds links. The companion's tagParsers map is shared by
 * every version 1 call, and the overloads taking a DashedUnderlineConfig overwrite its single
 * UnderlineMarkdownTag's config, so that config stays in effect afterwards. Other versions build a
 * fresh tag map per call.
 */
package com.zomato.ui.atomiclib.markdown

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.TextAppearanceSpan
import androidx.core.util.Pair
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.init.AtomicUiKit
import com.zomato.ui.atomiclib.utils.DashedUnderlineConfig
import com.zomato.ui.atomiclib.utils.getSafely
import com.zomato.ui.atomiclib.utils.getTextFontWeightToTextAppearance
import com.zomato.ui.atomiclib.utils.getTextSizeFromData
import java.util.ArrayDeque
import java.util.regex.Pattern

open class MarkdownParser {
    companion object {
        /**
         * Keyed by each style's tag string and built once, with StyleMarker fixed at
         * PARSER_VERSION_1.
         */
        private val tagParsers: HashMap<String?, MarkdownStyle> = HashMap<String?, MarkdownStyle>().apply {
            arrayOf(
                BoldMarkdownTag(),
                StyleMarker(PARSER_VERSION_1),
                StrikethroughStyle(),
                UnderlineMarkdownTag()
            ).forEach { put(it.getTag(), it) }
        }

        @JvmStatic
        fun parse(content: CharSequence): CharSequence {
            return parse(content, false)
        }

        @JvmStatic
        fun parse(content: CharSequence, shouldPerformLinkify: Boolean): CharSequence {
            // Empty input yields a plain empty String, not a SpannableStringBuilder.
            if (content.isEmpty()) return ""
            // With no context, applyStyles takes the transform path of every post-processor.
            val ctx: Context? = null
            val stack = ArrayDeque<Pair<Int, String>>()
            val spannableStringBuilder = SpannableStringBuilder()
            parseTags(content, stack, spannableStringBuilder, tagParsers)
            return applyStyles(
                spannableStringBuilder,
                shouldPerformLinkify,
                ctx,
                PARSER_VERSION_1
            )
        }

        @JvmStatic
        fun parse(content: CharSequence, shouldPerformLinkify: Boolean, context: Context?): CharSequence {
            if (content.isEmpty()) return ""
            val stack = ArrayDeque<Pair<Int, String>>()
            val spannableStringBuilder = SpannableStringBuilder()
            parseTags(content, stack, spannableStringBuilder, tagParsers)
            return applyStyles(
                spannableStringBuilder,
                shouldPerformLinkify,
                context,
                PARSER_VERSION_1
            )
        }

        @JvmStatic
        fun parse(content: CharSequence, shouldPerformLinkify: Boolean, context: Context?, underlineConfig: DashedUnderlineConfig?): CharSequence {
            if (content.isEmpty()) return ""

            // Mutates the shared tag, so this config also applies to every later version 1 parse,
            // including calls that pass no config.
            if (tagParsers["<u>"] != null && underlineConfig != null) {
                (tagParsers["<u>"] as UnderlineMarkdownTag).config = underlineConfig
            }

            val stack = ArrayDeque<Pair<Int, String>>()
            val spannableStringBuilder = SpannableStringBuilder()
            parseTags(content, stack, spannableStringBuilder, tagParsers)
            return applyStyles(
                spannableStringBuilder,
                shouldPerformLinkify,
                context,
                PARSER_VERSION_1
            )
        }

        @JvmStatic
        fun parseData(content: CharSequence, shouldPerformLinkify: Boolean, context: Context?, version: Int, underlineConfig: DashedUnderlineConfig?): CharSequence {
            if (content.isEmpty()) return ""
            val stack = ArrayDeque<Pair<Int, String>>()
            val spannableStringBuilder = SpannableStringBuilder()
            // Version 1 reuses the shared map. Any other version gets its own UnderlineMarkdownTag
            // and a StyleMarker built with that version, so the config set here stays within this
            // call.
            when (version) {
                PARSER_VERSION_1 -> parseTags(content, stack, spannableStringBuilder, tagParsers)
                else -> {
                    val underlineMarkdownTag = UnderlineMarkdownTag()
                    if (underlineConfig != null) {
                        underlineMarkdownTag.config = underlineConfig
                    }
                    val tagParsersV2 = HashMap<String?, MarkdownStyle>().apply {
                        arrayOf(
                            BoldMarkdownTag(),
                            StyleMarker(version),
                            StrikethroughStyle(),
                            underlineMarkdownTag
                        ).forEach { put(it.getTag(), it) }
                    }
                    parseTags(content, stack, spannableStringBuilder, tagParsersV2)
                }
            }

            return applyStyles(spannableStringBuilder, shouldPerformLinkify, context, version)
        }

        @JvmStatic
        fun parse(content: CharSequence, shouldPerformLinkify: Boolean, context: Context?, version: Int, underlineConfig: DashedUnderlineConfig?): CharSequence {
            // The shared tag is updated before delegating, so a version 1 call through parseData
            // sees this config.
            if (underlineConfig != null && tagParsers["<u>"] != null) {
                (tagParsers["<u>"] as UnderlineMarkdownTag).config = underlineConfig
            }
            return parseData(content, shouldPerformLinkify, context, version, underlineConfig)
        }

        // Copies the text while stripping tags; an opening tag is pushed on the stack and
        // the matching closing tag applies the tag's span over the enclosed range.
        private fun parseTags(
            content: CharSequence,
            tagStack: ArrayDeque<Pair<Int, String>>,
            spannableStringBuilder: SpannableStringBuilder,
            tagParsers: HashMap<String?, MarkdownStyle>
        ) {
            val contentString = content.toString()
            // Tags are tried in the HashMap's key order, and the first one that starts at position
            // i wins.
            val tags = ArrayList(tagParsers.keys)
            var i = 0

            while (i < content.length) {
                var found = false
                for (tagIndex in tags.indices) {
                    // Worked example: "a**b**c" appends 'a' and pushes (1, "**"), then appends
                    // 'b'. The second "**" finds "**" on top, pops it and bolds 1..2, giving "abc"
                    // with "b" bold.
                    if (contentString.startsWith(tags[tagIndex]!!, i)) {
                        found = true
                        i += tags[tagIndex]!!.length

                        // A tag closes only when the same tag string is on top of the stack, so
                        // the closing marker equals the opening one. A tag found under another
                        // open tag is pushed anew instead of closed. Tags left on the stack at the
                        // end get no span, though their markers are still dropped from the output.
                        if (tagStack.peek() != null && tagStack.peek()?.second == tags[tagIndex]) {
                            val entry = tagStack.pop()
                            tagParsers[entry.second]?.applySpan(spannableStringBuilder, entry.first, spannableStringBuilder.length)
                        } else {
                            tagStack.push(Pair(spannableStringBuilder.length, tags[tagIndex]!!))
                        }
                        break
                    }
                }

                if (!found) {
                    spannableStringBuilder.append(content[i])
                    i++
                }
            }
        }

        fun applyStyles(spannableStringBuilder: SpannableStringBuilder, shouldPerformLinkify: Boolean, context: Context?, version: Int): SpannableStringBuilder {
            var processedBuilder = spannableStringBuilder
            // Order matters: size and weight markup is resolved first, then foreground and
            // background colors, each pass working on the previous pass's output.
            val postProcessors = ArrayList<SpanTransform<SpannableStringBuilder>>().apply {
                add(BoldProcessor(version))
                add(ForegroundHighlight(version))
                add(BackgroundHighlight(version))
            }

            for (processor in postProcessors) {
                // With a context, the color processors resolve tokenised colors; without one, each
                // processor's own transform runs.
                if(processor is ForegroundHighlight && context != null) {
                    processedBuilder = processor.applyColors(processedBuilder, context)
                } else if(processor is BackgroundHighlight&& context != null) {
                    processedBuilder = processor.applyColors(processedBuilder, context)
                } else {
                    if(processor is BoldProcessor && context != null) {
                        // Replaces each <style|text> markup with the text, sized and weighted per the style part
                        val sb = SpannableStringBuilder(processedBuilder)
                        while (true) {
                            // The text is group 4, between '<' and '>' after a '|'. The version 3
                            // pattern also lets it span newlines, which '.' alone does not match.
                            val pattern = if (processor.variant == PARSER_VERSION_3) {
                                                        Pattern.compile("(\\<)(.+?)(\\|)((.|\\n)+?)(\\>)")
                                                    } else {
                                                        Pattern.compile("(\\<)(.+?)(\\|)(.+?)(\\>)")
                                                    }
                            val matcher = pattern.matcher(sb)
                            if(!matcher.find())
                                break
                            val colorSection = matcher.group(2)
                            var textStartPosition = -1
                            var textEndPosition = -1
                            try {
                                textStartPosition = matcher.start(4)
                                textEndPosition = matcher.end(4)
                            } catch (e : IllegalStateException) {
                                AtomicUiKit.logException(e)
                            }
                            if (textStartPosition == -1 || textEndPosition == -1) {
                                continue
                            }
                            val text = sb.subSequence(textStartPosition, textEndPosition)
                            // The style part is split with BoldProcessor.HYPHEN_REGEX. A missing
                            // first token defaults the type to "regular", and a missing second
                            // token defaults the weight to "500".
                            val tokens = colorSection?.let { BoldProcessor.HYPHEN_REGEX.split(it, 0) }
                            val type: String = tokens.getSafely(0) ?: "regular"
                            val weight: String = tokens.getSafely(1) ?: "500"
                            val size = getTextSizeFromData(TextSizeData(type, weight))
                            val textSize = context.resources.getDimensionPixelSize(
                                ZTextView.Companion.resolveZTextType(size))
                            // Integer arithmetic: a size of 23 gives (23 / 10 + 3) * 100 = 500,
                            // and a size of 12 gives 400.
                            val textAppearance = getTextFontWeightToTextAppearance((size / 10 + 3) * 100)
                            // The markup is replaced by its text, and both spans cover the new
                            // range starting at the old match start. The loop then searches the
                            // shortened text from the beginning again.
                            sb.replace(matcher.start(), matcher.end(), text)
                            sb.setSpan(AbsoluteSizeSpan(textSize), matcher.start(), matcher.start() + text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            sb.setSpan(TextAppearanceSpan(context, textAppearance), matcher.start(), matcher.start() + text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                        processedBuilder = sb
                    } else {
                        val result = processor.transform(processedBuilder)
                        if (result is SpannableStringBuilder) {
                            processedBuilder = result
                        }
                    }
                }
            }

            // Links are applied last, on text from which all markup has already been removed.
            if (shouldPerformLinkify) {
                processedBuilder = LinkProcessor(version).applyLinks(processedBuilder)
            }
            return processedBuilder
        }

        /**
         * Only PARSER_VERSION_1 selects the shared tag map, and PARSER_VERSION_3 switches the
         * regexes to allow multi-line text.
         */
        const val PARSER_VERSION_1 = 1
        const val PARSER_VERSION_2 = 2
        const val PARSER_VERSION_3 = 3
    }
}
