/*
 * Shortens long text in a TextView and ends it with a delimiter plus a tail. There are four entry
 * points. One cuts by character count. One cuts by line count measured against the screen width.
 * One builds from TextData with an optional suffix button. One builds from ZTextData and waits for
 * layout to measure the real view width. The character-count and line-count paths share the
 * mutable tail, delimiter, color and length fields, and both pass them to setTruncatedSpan. Every
 * entry point catches exceptions, logs them and falls back to showing the text without cutting.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.annotation.ColorRes
import androidx.annotation.FontRes
import androidx.annotation.StyleRes
import androidx.core.content.res.ResourcesCompat

import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicUiKit
import com.zomato.ui.atomiclib.utils.getSpannableStringBuilder
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.getStringPerLine
import com.zomato.ui.atomiclib.utils.getTextSizeFromData
import com.zomato.ui.atomiclib.utils.getTextViewLineCount
import com.zomato.ui.atomiclib.utils.getTruncatedText
import com.zomato.ui.atomiclib.utils.parseMarkedDownText
import com.zomato.ui.atomiclib.utils.setTextData

import kotlin.math.floor
import kotlin.math.min

/**
 * Inherits all styling from ZTextView; the truncation settings below can come from XML attributes
 * or be set in code before one of the setters is called.
 */
class ZTruncatedTextView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0,
) : ZTextView(ctx, attrs, defStyleAttr, defStyleRes) {

    var tailText = context.getString(R.string.expandable_tail_text)
    var delimiter = context.getString(R.string.expandable_text_delimiter)
    /**
     * Stays 0 only when set in code after construction; the init block replaces it with the XML
     * color or the current text color.
     */
    var tailColor = 0
    /**
     * Number of characters of the original text kept before the delimiter in the character-count
     * path.
     */
    var truncateLength = 80
    var truncate = true
    var showFullTextOnClick = true
    var tailClickListener: OnClickListener? = null

    /**
     * Extra characters reserved, beyond delimiter and tail, when cutting by lines or by TextData,
     * so the tail is less likely to wrap onto a new line.
     */
    var bufferSuffixChars = 5

    init {
        // A missing string attribute keeps the resource default, and a missing color falls back to
        // the current text color; recycle must run once the values are read.
        context?.theme?.obtainStyledAttributes(
            attrs, R.styleable.ZTruncatedTextView, defStyleAttr, defStyleRes
        )?.apply {
            tailText = getString(R.styleable.ZTruncatedTextView_tailText) ?: tailText
            delimiter = getString(R.styleable.ZTruncatedTextView_delimiter) ?: delimiter
            tailColor = getColor(R.styleable.ZTruncatedTextView_tailColor, this@ZTruncatedTextView.currentTextColor)
            truncateLength = getInt(R.styleable.ZTruncatedTextView_truncateLength, truncateLength)
            truncate = getBoolean(R.styleable.ZTruncatedTextView_truncate, truncate)
            recycle()
        }
    }

    /**
     * Returning false makes every caller leave the current text untouched for null or empty input;
     * empty delimiter or tail fields are refilled so the length arithmetic and spans always have
     * content.
     */
    private fun ensureTextDefaults(text: CharSequence?): Boolean {
        // Ensure there is some text
        if (text.isNullOrEmpty()) {
            return false
        }
        // Ensure the delimiter and tail text are not empty
        if (TextUtils.isEmpty(delimiter)) { delimiter = context.getString(R.string.expandable_text_delimiter) }
        if (TextUtils.isEmpty(tailText)) { tailText = context.getString(R.string.expandable_tail_text) }
        return true
    }

    fun setTruncatedText(text: CharSequence, shouldBold: Boolean = true) {
        try {
            if (!ensureTextDefaults(text)) return
            // Cuts only when the text is longer than the kept part plus delimiter and tail. With
            // truncateLength 80 and delimiter plus tail totalling 12 characters, a text of 92
            // characters is shown whole and one of 93 is cut to 80.
            if (text.length > truncateLength + delimiter.length + tailText.length && truncate) {
                setTruncatedSpan(text, truncateLength)
            } else {
                this.text = text
            }
        } catch (e: Exception) {
            // Any failure, for example an index problem inside span building, still leaves the
            // full text visible.
            AtomicUiKit.logException(e)
            this.text = text
        }
    }

    /**
     * Uses the same length threshold as the setter above but ignores the truncate flag, so it can
     * return true while truncation is switched off.
     */
    fun shouldShowReadMore(text: CharSequence): Boolean {
        return text.length > truncateLength + delimiter.length + tailText.length
    }

    fun setTruncationBasedOnLines(text: CharSequence, numberOfLines: Int, leftRightPadding: Float) {
        if (!ensureTextDefaults(text)) return
        try {
            // Uses the screen width minus padding rather than the view width, so this works before
            // the view has been laid out.
            val textWidth = floor((getScreenWidth(context) - leftRightPadding).toDouble()).toFloat()
            val textString = text.toString()
            val textPaint: TextPaint = paint
            // Each element is the slice of text that fits on one line at this width and paint;
            // adding up the first lines gives the character index where the allowed lines end.
            val linesArray = textString.getStringPerLine(textWidth, textPaint)
            val numLines = linesArray.size
            var endIndex = 0
            val maxAvailableLines = min(numberOfLines, numLines)
            for (line in 0 until maxAvailableLines) {
                endIndex += linesArray[line].length
            }
            // Leaves room for delimiter, tail and buffer, but only when enough characters exist,
            // so endIndex never goes negative. For three 40-character lines with delimiter plus
            // tail totalling 12, the index becomes 120 − 17 = 103.
            if (endIndex >= (delimiter.length + tailText.length + bufferSuffixChars)) {
                endIndex -= delimiter.length + tailText.length + bufferSuffixChars
            }

            // The index is computed first but only used when the text needs more lines than
            // allowed; otherwise the plain text is shown.
            if (numLines <= numberOfLines) {
                this.text = text
                return
            }
            setTruncatedSpan(text, endIndex)
        } catch (e: Exception) {
            AtomicUiKit.logException(e)
            this.text = text
        }
    }

    /**
     * A suffix is added only when forceAddSuffix is set and the suffix button has text; otherwise
     * the text is just rendered with markdown. textWidth is passed on unchanged, including its
     * default of 0.
     */
    fun setTruncatedText(
        textData: TextData?,
        forceAddSuffix: Boolean = false,
        suffixButtonClickAction: ((data: ActionItemData?) -> Unit)? = null,
        textWidth: Float = 0f
    ) {
        if (textData == null) return
        try {
            if (!ensureTextDefaults(textData.text)) return
            var textString: String? = textData.text
            var addSuffix = false
            if (textString != null && forceAddSuffix) {
                addSuffix = textData.suffixButton?.text.isNullOrEmpty().not()
            }
            if (addSuffix) {
                // getTruncatedText shortens the body to the current maxLines while reserving space
                // for tail, delimiter and buffer; the delimiter is then appended before the suffix
                // span. Text size type 21 is used when the font gives none.
                textString = StringBuilder().append(
                    getTruncatedText(
                        context,
                        textString,
                        textWidth,
                        maxLines,
                        resources.getDimensionPixelSize(
                            resolveZTextType(textData.font?.getTextSizeFromData() ?: 21)
                        ),
                        tailText.length + delimiter.length + bufferSuffixChars
                    )
                ).append(delimiter).toString()
            }

            val textContent = getSpannableStringBuilder(context, textData, textString, parseMarkdown = true)
            if (addSuffix) {
                // The movement method lets the clickable suffix span receive taps; the transparent
                // highlight hides the press color.
                movementMethod = LinkMovementMethod.getInstance()
                highlightColor = Color.TRANSPARENT
                val finalSuffix = getSpannableStringBuilder(
                    context,
                    textData.suffixButton,
                    suffixButtonClickAction,
                    parseMarkdown = true
                )
                text = TextUtils.concat(textContent, finalSuffix)
            } else {
                text = textContent
            }
        } catch (e: Exception) {
            AtomicUiKit.logException(e)
            // Falls back to the raw string, so markdown and color styling are lost on failure.
            this.text = textData.text
        }
    }

    /**
     * The delimiter and tailText parameters shadow the fields of the same name and become the
     * read-more and read-less parts of the tail; the fields are not changed.
     */
    fun setTruncatedText(
        data: ZTextData?,
        defaultMaxLines: Int,
        delimiter: String,
        tailText: String,
        bufferChars: Int = 6,
        @FontRes fontRes: Int = R.font.okra_medium,
        parseMarkdown: Boolean = true,
        @ColorRes readMoreTextColorRes: Int = R.color.sushi_black
    ) {
        try {
            // Int.MIN_VALUE counts as unset, so defaultMaxLines applies. It is set after
            // setTextData, which resets max lines the data leaves unset. The fallback paths repeat
            // this same rule.
            val maxLines = (if (data?.maxLines == Int.MIN_VALUE) null else data?.maxLines) ?: defaultMaxLines
            this.setTextData(data)
            this.maxLines = maxLines
            // Posting delays measurement until after layout, when width and layout params are
            // known.
            post {
                applyTruncatedText(
                    textView = this,
                    data = data,
                    fontRes = fontRes,
                    parseMarkdown = parseMarkdown,
                    bufferChars = bufferChars,
                    readMoreText = delimiter,
                    readLessText = tailText,
                    textColor = readMoreTextColorRes,
                    defaultMaxLines = defaultMaxLines
                )
            }
        } catch (e: Exception) {
            AtomicUiKit.logException(e)
            val linesNo = if (data?.maxLines == Int.MIN_VALUE) null else data?.maxLines
            this.setTextData(data)
            this.maxLines = linesNo ?: defaultMaxLines
        }
    }

    /**
     * endIndex must lie between 0 and the text length; the result is the first endIndex
     * characters, then the delimiter, then the tail, with click and bold spans covering only the
     * tail.
     */
    private fun setTruncatedSpan(text: CharSequence, endIndex: Int) {
        movementMethod = LinkMovementMethod.getInstance()

        val finalText = SpannableString(
            TextUtils.concat(
                text.subSequence(0, endIndex),
                delimiter,
                tailText
            )
        )

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Expands to the original text, if allowed, before notifying the listener, which
                // then sees the expanded view.
                if (showFullTextOnClick) this@ZTruncatedTextView.setText(text)
                tailClickListener?.onClick(widget)
            }

            // Drops the default link underline and paints the tail in tailColor instead of the
            // link color.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = tailColor
            }
        }

        finalText.setSpan(
            clickableSpan,
            finalText.length - tailText.length,
            finalText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        finalText.setSpan(
                StyleSpan(Typeface.BOLD),
                finalText.length - tailText.length,
                finalText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        this.text = finalText
    }

    companion object {
        // Cuts the text to the view's max lines and appends the delimiter and tail text when it does not fit
        private fun applyTruncatedText(
            textView: ZTruncatedTextView,
            data: ZTextData?,
            @FontRes fontRes: Int,
            parseMarkdown: Boolean,
            bufferChars: Int,
            readMoreText: String,
            readLessText: String,
            @ColorRes textColor: Int,
            defaultMaxLines: Int
        ) {
            try {
                // Subtracts the end margin from the laid-out width; if the params carry no
                // margins, nothing is subtracted.
                val textWidth =
                    textView.width - ((textView.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0)

                val paint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
                    typeface = ResourcesCompat.getFont(textView.context, fontRes)
                    // Builds a separate paint from the given font and the data's text type (22
                    // when missing), so measurement does not depend on the view's current paint.
                    textSize = textView.resources.getDimension(ZTextView.resolveZTextType(data?.type ?: 22))
                }

                val parsedText = if (parseMarkdown) {
                    parseMarkedDownText(
                        textView.context,
                        data?.text?.toString()
                    )
                } else {
                    data?.text?.toString()
                }

                val lineCount = parsedText?.toString().orEmpty().getTextViewLineCount(textWidth.toFloat(), paint)
                // Compares against the maxLines set before posting; text that fits is shown whole,
                // with markdown applied again if requested.
                val showMore = lineCount > textView.maxLines
                if (!showMore) {
                    textView.text =
                        if (parseMarkdown) {
                            parseMarkedDownText(textView.context, data?.text?.toString().orEmpty())
                        } else {
                            data?.text
                        }
                    return
                }

                // The body is cut to fit maxLines less bufferChars, and the tail is styled as its
                // own ZTextData with the read-more and read-less texts joined in the given color;
                // the tail has no click handling.
                val truncate = getTruncatedText(
                    textView.context,
                    parsedText?.toString().orEmpty(),
                    textWidth.toFloat(),
                    textView.maxLines,
                    paint.textSize.toInt(),
                    bufferChars
                )
                val textData = ZTextData.create(
                    type = data?.type ?: 22,
                    text = readMoreText + readLessText,
                    textColor = textColor
                )
                val finalText = TextUtils.concat(
                    getSpannableStringBuilder(textView.context, data, truncate, parseMarkdown),
                    getSpannableStringBuilder(textView.context, textData, parseMarkdown = parseMarkdown)
                )
                textView.text = finalText
            } catch (e: Exception) {
                AtomicUiKit.logException(e)
                // Repeats the caller's rule that Int.MIN_VALUE means unset, so defaultMaxLines
                // applies after the data is reapplied.
                val linesNo = if (data?.maxLines == Int.MIN_VALUE) null else data?.maxLines
                textView.setTextData(data)
                textView.maxLines = linesNo ?: defaultMaxLines
            }
        }
    }
}
