/*
 * Text helpers: binding ZTextData/TextData to a TextView (text, colour, text type, font, alignment,
 * max lines, icons, markdown), icon fonts, the text-type system (TextSizeData to ZTextViewType),
 * inline icon texts, truncation and line measurement, and button size/type/underline helpers.
 */
package com.zomato.ui.atomiclib.utils

import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.text.Layout
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import androidx.core.content.res.ResourcesCompat
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.annotations.ButtonSize
import com.zomato.ui.atomiclib.annotations.ButtonType
import com.zomato.ui.atomiclib.annotations.ZTextViewType
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.getResolvedAttribute
import com.zomato.ui.atomiclib.atom.staticviews.textFontWeightToTypeFace
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagDataSize
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.button.UnderlineButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeBuilder
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.markdown.MarkdownParser

// ---- text types and fonts ----

/**
 * The ZTextViewType of a font such as weight "semibold" and size "300" (33); unknown values
 * fall back as TextSizeBuilder does.
 */
@ZTextViewType
fun TextSizeData.getTextSizeFromData(): Int =
    TextSizeBuilder().setWeight(weight).setSize(size?.trim()?.toIntOrNull()).textViewType

@ZTextViewType
@JvmName("getTextSizeFromDataOf")
fun getTextSizeFromData(font: TextSizeData): Int = font.getTextSizeFromData()

/**
 * The text type whose size matches the icon's font_size (e.g. "400"), in regular weight.
 */
@ZTextViewType
fun IconData?.getIconSizeFromData(): Int = TextSizeBuilder().setSize(this?.fontSize?.trim()?.toIntOrNull()).textViewType

@ZTextViewType
@JvmName("getIconSizeFromDataOf")
fun getIconSizeFromData(iconData: IconData?): Int = iconData.getIconSizeFromData()

fun getTypeFaceFromTextSize(textData: TextData?, context: Context): Typeface? =
    context.textFontWeightToTypeFace(
        ZTextView.getTextFontWeightFromTextType(textData?.font?.getTextSizeFromData() ?: ZTextViewType.REGULAR_200)
    )

/**
 * A text appearance style for a font weight (100 to 900) of the okra family.
 */
@StyleRes
fun getTextFontWeightToTextAppearance(textFontWeight: Int): Int = when {
    textFontWeight <= 100 -> R.style.TextAppearance_Okra_Thin
    textFontWeight <= 200 -> R.style.TextAppearance_Okra_ExtraLight
    textFontWeight <= 300 -> R.style.TextAppearance_Okra_Light
    textFontWeight <= 400 -> R.style.TextAppearance_Okra_Regular
    textFontWeight <= 500 -> R.style.TextAppearance_Okra_Medium
    textFontWeight <= 600 -> R.style.TextAppearance_Okra_SemiBold
    else -> R.style.TextAppearance_Okra_Bold
}

/**
 * The gravity for an alignment string: "center", "right"/"end" or anything else as start.
 */
fun String?.getTextAlignment(): Int = when (this?.lowercase()) {
    "center" -> Gravity.CENTER_HORIZONTAL
    "right", "end", "opposite" -> Gravity.END
    else -> Gravity.START
}

@JvmName("getTextAlignmentOf")
fun getTextAlignment(alignment: String?): Int = alignment.getTextAlignment()

/**
 * Icon codes arrive as the hex code point of the icon font's glyph ("e967"); anything else is
 * returned as it is.
 */
fun parseIconFont(code: String?): String? {
    val value = code?.trim() ?: return null
    if (value.length in 4..6 && value.all { it.isDigit() || it.lowercaseChar() in 'a'..'f' }) {
        return String(Character.toChars(value.toInt(16)))
    }
    return code
}

private fun Context.iconTypeface(): Typeface? =
    ResourcesCompat.getFont(this, getResolvedAttribute(R.attr.fontFamilyIcon) ?: R.font.wasabicons)

/**
 * Applies a ZTextViewType: the size and weight of a ZTextView, or the same size and font on any
 * other TextView. -1 keeps the current style.
 */
private fun TextView.applyTextViewType(@ZTextViewType type: Int) {
    if (type == -1) return
    if (this is ZTextView) {
        setTextViewType(type)
    } else {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(ZTextView.resolveZTextType(type)))
        typeface = context.textFontWeightToTypeFace(ZTextView.getTextFontWeightFromTextType(type))
    }
}

// ---- binding text data ----

/**
 * Puts the data on the view: text (with prefix and suffix text), colour, text type, font family,
 * alignment, max lines and ellipsize, letter and line spacing, start and end icons and gradient.
 * Null data or empty text sets nullVisibility instead.
 */
fun TextView?.setTextData(textData: ZTextData?, nullVisibility: Int = View.GONE) {
    this ?: return
    if (textData == null || textData.text.isEmpty()) {
        visibility = nullVisibility
        return
    }
    val content = if (textData.isMarkdownText == 1) {
        parseMarkedDownText(context, textData.text, textData.isClickable, textData.markdownVersion ?: 1)
    } else textData.text
    bindZTextData(textData, content, textData.isMarkdownText == 1 && textData.isClickable == true)
}

/**
 * Binds TextData with defaultColorRes as the colour when the data has none; the text type comes
 * from the data's font, else the view keeps its own.
 */
fun TextView?.setTextData(textData: TextData?, @ColorRes defaultColorRes: Int) =
    setTextData(ZTextData.create(-1, textData, textColorRes = defaultColorRes))

/**
 * setTextData with the text parsed as markdown (links clickable when isMarkdownClickable).
 */
fun TextView?.setTextDataWithMarkdown(
    textData: ZTextData?,
    nullVisibility: Int = View.GONE,
    isMarkdownClickable: Boolean = textData?.isClickable == true,
    markdownVersion: Int? = textData?.markdownVersion,
    // another name that callers give markdownVersion
    markDownVersion: Int? = null
) {
    this ?: return
    if (textData == null || textData.text.isEmpty()) {
        visibility = nullVisibility
        return
    }
    bindZTextData(
        textData,
        parseMarkedDownText(context, textData.text, isMarkdownClickable, markDownVersion ?: markdownVersion ?: 1),
        isMarkdownClickable
    )
}

@JvmName("setTextDataWithMarkdownOf")
fun setTextDataWithMarkdown(textView: TextView?, textData: ZTextData?) = textView.setTextDataWithMarkdown(textData)

private fun TextView.bindZTextData(data: ZTextData, content: CharSequence, linksClickable: Boolean) {
    (this as? ZTextView)?.currentData = data
    text = TextUtils.concat(data.prefixText, content, data.suffixText)
    setTextColor(data.getTextColor(context))
    data.type?.let { applyTextViewType(it) }
    if (this is ZTextView && !data.fontFamily.isNullOrEmpty()) setTextViewFontFamily(data.fontFamily)
    data.textAlignment?.let { gravity = it.getTextAlignment() or (gravity and Gravity.VERTICAL_GRAVITY_MASK) }
    if (data.maxLines > 0) {
        maxLines = data.maxLines
        ellipsize = data.ellipsize ?: TextUtils.TruncateAt.END
    } else {
        maxLines = (this as? ZTextView)?.maxLinesFromStyledAttrs ?: Int.MAX_VALUE
        ellipsize = data.ellipsize ?: (this as? ZTextView)?.ellipsizeFromStyledAttrs
    }
    letterSpacing = data.letterSpacing?.let { it / 10 } ?: 0f
    data.lineSpacingMultiplier?.let { setLineSpacing(lineSpacingExtra, it) }
    if (this is ZTextView) {
        setTextDrawableStart(data.iconStart.icon)
        setTextDrawableEnd(data.iconEnd.icon)
    }
    paint.shader = data.gradientColorData?.getGradientForText(context, content.toString(), textSize, data)
    if (linksClickable) movementMethod = LinkMovementMethod.getInstance()
    setTalkbackText(data.contentDescription?.accessibilityTextToRead ?: content.toString())
    visibility = View.VISIBLE
}

/**
 * Binds the data and, when it has a suffix button with text, appends that text in the button's
 * colour with clickSpan on it.
 */
fun TextView?.setTextDataWithSuffixButton(textData: TextData?, clickSpan: ClickableSpan?) {
    this ?: return
    setTextData(ZTextData.create(-1, textData))
    val button = textData?.suffixButton
    val suffix: String? = button?.text
    if (suffix.isNullOrEmpty() || visibility != View.VISIBLE) return
    val builder = SpannableStringBuilder(text).append(" ")
    val start = builder.length
    builder.append(suffix)
    context.getColorFromData(button?.color)?.let {
        builder.setSpan(ForegroundColorSpan(it), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    clickSpan?.let {
        builder.setSpan(it, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        movementMethod = LinkMovementMethod.getInstance()
    }
    text = builder
}

/**
 * Max lines (a non-positive or null value means no limit) with ellipsize at the end by default.
 */
fun TextView.setMaxLinesAndEllipsize(maxLines: Int?, ellipsize: TextUtils.TruncateAt? = TextUtils.TruncateAt.END) {
    if (maxLines != null && maxLines > 0) {
        this.maxLines = maxLines
        this.ellipsize = ellipsize
    } else {
        this.maxLines = Int.MAX_VALUE
    }
}

@JvmName("setMaxLinesAndEllipsizeOf")
fun setMaxLinesAndEllipsize(textView: TextView?, maxLines: Int?, ellipsize: TextUtils.TruncateAt? = TextUtils.TruncateAt.END) {
    textView?.setMaxLinesAndEllipsize(maxLines, ellipsize)
}

/**
 * Shows the icon glyph in the data's colour (else defaultColor) and font size; no icon code sets
 * nullVisibility.
 */
fun ZIconFontTextView?.setIconData(iconData: IconData?, @ColorInt defaultColor: Int? = null, nullVisibility: Int = View.GONE) {
    this ?: return
    val code = iconData?.code
    if (iconData == null || code.isNullOrEmpty()) {
        visibility = nullVisibility
        return
    }
    text = code
    (context.getColorFromData(iconData.color) ?: defaultColor)?.let { setTextColor(it) }
    if (iconData.fontSize != null) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(ZTextView.resolveZTextType(iconData.getIconSizeFromData())))
    }
    setTalkbackText(iconData.contentDescription?.accessibilityTextToRead)
    visibility = View.VISIBLE
}

/**
 * Shows the icon glyph in its resolved colour, at its size in pixels when it has one.
 */
fun ZIconFontTextView?.setIconData(iconData: ZIconData?, nullVisibility: Int = View.GONE) {
    this ?: return
    if (iconData == null || iconData.icon.isEmpty()) {
        visibility = nullVisibility
        return
    }
    text = iconData.icon
    setTextColor(iconData.getColor(context, currentTextColor))
    iconData.size?.let { setTextSize(TypedValue.COMPLEX_UNIT_PX, it.toFloat()) }
    setTalkbackText(iconData.contentDescription?.accessibilityTextToRead)
    visibility = View.VISIBLE
}

// ---- markdown ----

/**
 * The text with markdown applied (bold, colours, underline, links when isClickable); empty for
 * null text.
 */
fun parseMarkedDownText(
    context: Context?,
    text: CharSequence?,
    isClickable: Boolean? = false,
    markdownVersion: Int? = MarkdownParser.PARSER_VERSION_1,
    dashedUnderlineConfig: DashedUnderlineConfig? = null,
    // another name that callers give isClickable
    canDefaultMarkdownParse: Boolean? = null
): CharSequence {
    if (text.isNullOrEmpty()) return ""
    return MarkdownParser.parse(text, (canDefaultMarkdownParse ?: isClickable) == true, context, markdownVersion ?: MarkdownParser.PARSER_VERSION_1, dashedUnderlineConfig)
}

@JvmName("parseMarkedDownTextIn")
fun Context.parseMarkedDownText(
    text: CharSequence?,
    isClickable: Boolean? = false,
    markdownVersion: Int? = MarkdownParser.PARSER_VERSION_1,
    dashedUnderlineConfig: DashedUnderlineConfig? = null
): CharSequence = parseMarkedDownText(this, text, isClickable, markdownVersion, dashedUnderlineConfig)

// ---- inline icon texts ----

/**
 * The title with icon glyphs before (iconStart) and after (iconEnd) it, each in the icon font. The
 * title keeps the view's text colour; icon colours and sizes come from iconTextColor and
 * iconTextSize in order (start first), else titleColor and titleTextSize. shouldUseCenterIcon
 * centres the icons vertically.
 */
fun getContinuousIconText(
    context: Context,
    title: CharSequence?,
    @ColorInt titleColor: Int,
    iconEnd: String?,
    iconStart: String?,
    titleTextSize: Float,
    shouldAddIconSpace: Boolean = true,
    iconTextColor: IntArray? = null,
    iconTextSize: FloatArray? = null,
    shouldUseCenterIcon: Boolean = false
): CharSequence {
    val builder = SpannableStringBuilder()
    val typeface = context.iconTypeface()
    val space = if (shouldAddIconSpace) " " else ""
    var iconIndex = 0
    fun appendIcon(icon: String) {
        val start = builder.length
        builder.append(icon)
        val color = iconTextColor?.getOrNull(iconIndex) ?: titleColor
        val size = iconTextSize?.getOrNull(iconIndex) ?: titleTextSize
        builder.setSpan(TypefaceSpan(typeface, color, size), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (shouldUseCenterIcon) {
            builder.setSpan(VerticalCenterAlignTextSpan(), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        iconIndex++
    }
    val hasTitle = !title.isNullOrEmpty()
    iconStart?.takeIf { it.isNotBlank() }?.let {
        appendIcon(it)
        if (hasTitle) builder.append(space)
    }
    if (hasTitle) builder.append(title)
    iconEnd?.takeIf { it.isNotBlank() }?.let {
        if (hasTitle) builder.append(space)
        appendIcon(it)
    }
    return builder
}

/**
 * Sets the text with the prefix and suffix icons drawn inline in color at textSize (icon sizes
 * from iconSizes when given).
 */
fun TextView.setUpContinuousIconView(
    text: String?,
    @ColorInt color: Int,
    suffixIcon: String?,
    prefixIcon: String?,
    textSize: Float,
    shouldAddIconSpace: Boolean = true,
    iconSizes: FloatArray? = null
) {
    this.text = getContinuousIconText(context, text, color, suffixIcon, prefixIcon, textSize, shouldAddIconSpace, iconTextSize = iconSizes)
}

/**
 * The text with the icon at its start (isPrefix) or end, text and icon in color.
 */
fun setUpStartEndIconText(
    view: View,
    isPrefix: Boolean,
    icon: String?,
    text: String?,
    textSize: Float,
    @ColorInt color: Int
): CharSequence = getContinuousIconText(view.context, text, color, if (isPrefix) null else icon, if (isPrefix) icon else null, textSize)

// ---- measuring and truncating ----

private fun String.layoutFor(width: Float, paint: TextPaint): StaticLayout =
    StaticLayout.Builder.obtain(this, 0, length, paint, width.toInt().coerceAtLeast(1))
        .setAlignment(Layout.Alignment.ALIGN_NORMAL)
        .setIncludePad(false)
        .build()

/**
 * The text as it breaks into lines at the given width.
 */
fun String.getStringPerLine(width: Float, paint: TextPaint): List<String> {
    if (isEmpty()) return emptyList()
    val layout = layoutFor(width, paint)
    return (0 until layout.lineCount).map { substring(layout.getLineStart(it), layout.getLineEnd(it)) }
}

fun String.getTextViewLineCount(width: Float, paint: TextPaint): Int = if (isEmpty()) 0 else layoutFor(width, paint).lineCount

/**
 * The text cut to what fits in maxLines at the given width and text size (px), less bufferChars
 * characters kept free for a suffix; text that fits is returned whole.
 */
fun getTruncatedText(
    context: Context?,
    text: String?,
    width: Float,
    maxLines: Int,
    textSize: Int,
    bufferChars: Int = 0
): String {
    val value = text.orEmpty()
    val paint = TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply {
        this.textSize = textSize.toFloat()
        context?.let { density = it.resources.displayMetrics.density }
    }
    val lines = value.getStringPerLine(width, paint)
    if (lines.size <= maxLines) return value
    val kept = lines.take(maxLines.coerceAtLeast(0)).joinToString("")
    return kept.substring(0, (kept.length - bufferChars).coerceAtLeast(0)).trimEnd()
}

fun getTextBounds(text: String, textSize: Float, typeface: Typeface?): Rect {
    val paint = TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply {
        this.textSize = textSize
        this.typeface = typeface
    }
    return Rect().also { paint.getTextBounds(text, 0, text.length, it) }
}

// ---- tags and buttons ----

/**
 * A tag size name ("nano" to "extra_large") as the tag's size step 0 to 5; medium otherwise.
 */
fun String.getTagSize(): Int = when (this) {
    TagDataSize.SIZE_NANO -> 0
    TagDataSize.SIZE_TINY -> 1
    TagDataSize.SIZE_SMALL -> 2
    TagDataSize.SIZE_LARGE -> 4
    TagDataSize.SIZE_EXTRA_LARGE -> 5
    else -> 3
}

/**
 * Button size as a dimension: 0 large (the default), 1 medium, 2 small, 3 extra large.
 */
fun getButtonDimensionSize(@ButtonSize size: String?): Int = when (size) {
    ButtonSize.MEDIUM -> 1
    ButtonSize.SMALL -> 2
    ButtonSize.EXTRA_LARGE -> 3
    else -> 0
}

/**
 * Button type as a view type: 0 solid (the default), 1 outline, 2 text (underlined included).
 */
fun getButtonViewType(@ButtonType type: String?): Int = when (type) {
    in ZButton.BUTTON_TYPE_OUTLINE -> 1
    in ZButton.BUTTON_TYPE_TEXT -> 2
    else -> 0
}

/**
 * The text size in pixels for a button dimension (see getButtonDimensionSize).
 */
fun getTextSizeForButtonDimension(button: View, buttonDimension: Int): Float = button.resources.getDimension(
    when (buttonDimension) {
        1 -> R.dimen.sushi_textsize_300
        2 -> R.dimen.sushi_textsize_200
        3 -> R.dimen.sushi_textsize_600
        else -> R.dimen.sushi_textsize_500
    }
)

fun shouldUnderlineText(buttonData: ButtonData?): Boolean =
    buttonData?.type == ZButton.BUTTON_TYPE_UNDERLINE || buttonData?.type == ZButton.BUTTON_TYPE_UNDERLINED

/**
 * The dashed underline settings of the data: its colour (else the primary text colour) and its
 * stroke size and offset (dimension resources, else 1dp and 2dp), with 3dp dashes and 2dp gaps.
 */
fun getDashedUnderLineConfig(context: Context, underlineData: UnderlineButtonData?): DashedUnderlineConfig =
    DashedUnderlineConfig(
        color = context.getColorFromData(underlineData?.color) ?: context.getPrimaryTextColor(),
        dashLength = context.dp2px(3f),
        mOffsetY = underlineData?.yOffset?.let { context.resources.getDimension(it) } ?: context.dp2px(2f),
        strokeWidth = underlineData?.strokeSize?.let { context.resources.getDimension(it) } ?: context.dp2px(1f),
        dashGap = context.dp2px(2f)
    )

/**
 * The text underlined word by word, dashed for the "dashed" type and solid otherwise.
 */
fun getUnderlineSpanText(context: Context, text: String?, underlineData: UnderlineButtonData?): CharSequence {
    val value = text.orEmpty()
    val spannable = SpannableString(value)
    if (value.isEmpty()) return spannable
    if (underlineData?.type == ZButton.UNDERLINE_TYPE_DASH) {
        DashedUnderlineSpan.applyWordWrapping(spannable, value, 0, value.length, getDashedUnderLineConfig(context, underlineData))
    } else {
        val config = getDashedUnderLineConfig(context, underlineData)
        SolidUnderlineSpan.applyWordWrapping(
            spannable, value, 0, value.length,
            SolidUnderlineConfig(config.mOffsetY, config.strokeWidth, context.getColorFromData(underlineData?.color))
        )
    }
    return spannable
}
