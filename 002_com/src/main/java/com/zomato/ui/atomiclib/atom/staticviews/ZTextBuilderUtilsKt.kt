/*
 * Binds text and icon data models onto StaticTextView and StaticIconView, and resolves the sizes,
 * typefaces, alignments and line limits those views need. setTextData is the main path: it sets
 * the raw text and then layers style, line limits, markdown, gradient, icons and accessibility on
 * top. Each later step reads back values set by an earlier one, so the order matters. The font
 * helpers prefer the theme's attribute, then the bridge provider, then okra_regular. A small regex
 * helper validates editable input.
 */
@file:JvmName("ZTextBuilderUtilsKt")

package com.zomato.ui.atomiclib.atom.staticviews

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.text.Editable
import android.text.Layout
import android.text.TextUtils
import android.util.TypedValue
import android.view.View

import androidx.annotation.AttrRes
import androidx.core.content.res.ResourcesCompat

import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.annotations.ZTextViewType
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.textlayoutbuilder.glyphwarmer.GlyphWarmerImpl
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicUiKit
import com.zomato.ui.atomiclib.utils.setTalkbackText
import com.zomato.ui.atomiclib.utils.setViewAccessibilityFocusable
import com.zomato.ui.atomiclib.utils.DashedUnderlineConfig
import com.zomato.ui.atomiclib.utils.dpToPX
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getContinuousIconText
import com.zomato.ui.atomiclib.utils.getIconSizeFromData
import com.zomato.ui.atomiclib.utils.getPrimaryTextColor
import com.zomato.ui.atomiclib.utils.parseMarkedDownText

/**
 * These are the only strings resolveTextAlignment recognises; any other value, including null,
 * becomes ALIGN_NORMAL.
 */
const val STATIC_TEXT_ALIGNMENT_CENTER = "center"
const val STATIC_TEXT_ALIGNMENT_OPPOSITE = "opposite"
const val STATIC_TEXT_ALIGNMENT_DEFAULT = "default"

/**
 * A single top-level instance, shared by every caller in the process.
 */
val textWarmer = GlyphWarmerImpl()

fun StaticTextView.setMaxLinesAndEllipsize(
    dataMaxLines: Int?,
    ellipsizeFromData: TextUtils.TruncateAt? = null
) {
    // Zero or negative limits count as absent, so the view's attribute value is used. For example,
    // dataMaxLines = 0 falls back to maxLinesFromAttr.
    val fixedDataMaxLines = if (dataMaxLines != null && dataMaxLines > 0) dataMaxLines else null
    val maxLines = fixedDataMaxLines ?: maxLinesFromAttr
    setMaxLines(maxLines)

    // Ellipsizing only applies when lines are bounded, since Int.MAX_VALUE means unlimited. The
    // order of preference is data, then attribute, then END, and END is used only when the data
    // gave a positive limit. So dataMaxLines = 2 with no ellipsize anywhere gives END, while a
    // limit of 3 from the attribute alone gives null.
    val ellipsize =
        if (maxLines != Int.MAX_VALUE) {
            val ellipsizeWhenMaxLinesSpecified = if (fixedDataMaxLines != null) TextUtils.TruncateAt.END else null
            ellipsizeFromData ?: ellipsizeFromAttr ?: ellipsizeWhenMaxLinesSpecified
        } else null

    setEllipsize(ellipsize)
}

/**
 * Extension method to StaticTextView to set the text size and typeface for the given ZTextViewType.
 */
fun StaticTextView.setTextViewType(@ZTextViewType type: Int) {
    val res = context.resources
    // getDimensionPixelOffset truncates, so a fractional dimen loses its fraction.
    setTextSize(res.getDimensionPixelOffset(ZTextView.resolveZTextType(type)))
    setTypeFace(context.textFontWeightToTypeFace(
        ZTextView.getTextFontWeightFromTextType(type)
    ))
}

fun StaticTextView?.setTextData(
    textData: ZTextData?,
    minLines: Int = Int.MIN_VALUE,
    nullVisibility: Int = View.GONE,
    setupContinuousIcon: Boolean = false,
    shouldAddIconSpace: Boolean = true,
    isIconVerticallyCenter: Boolean = false,
    dashedUnderlineConfig: DashedUnderlineConfig? = null
) {
    // A null receiver is a no-op, and its visibility is left unchanged.
    if (this == null) return
    // Because && binds tighter than ||, null data always hides the view. Empty text still binds
    // when minLines > 0, so the reserved lines stay on screen.
    if (textData == null || textData.text.isEmpty() && minLines <= 0) {
        visibility = nullVisibility
        return
    }
    setText(textData.text)
    setTextColor(textData.getTextColor(context))
    setTextViewType(textData.type ?: 12)
    // sets the maxlines and ellipsize values
    setMaxLinesAndEllipsize(textData.maxLines, textData.ellipsize)
    // Data spacing is scaled down by ten, so 5 becomes 0.5. Missing spacing resets to 0.
    setLetterSpacing(textData.letterSpacing?.let { dataSpacing ->
        dataSpacing / 10
    } ?: 0F)
    setIncludeFontPadding(false)
    if (textData.lineSpacingMultiplier != null) {
        setTextSpacingMultiplier(textData.lineSpacingMultiplier)
    }
    if (textData.textAlignment != null) {
        setAlignment(resolveTextAlignment(textData.textAlignment))
    }
    // Markdown output replaces the plain text set above. It is parsed from the raw string, with
    // version 1 used when the data has none.
    if (textData.isMarkdownText == 1) {
        setText(parseMarkedDownText(
            context,
            textData.text.toString(),
            isClickable = textData.isClickable,
            markdownVersion = textData.markdownVersion ?: 1,
            dashedUnderlineConfig = dashedUnderlineConfig
        ))
    }
    // The gradient is sized against the text size just applied. Null is passed when the data has
    // no gradient.
    setShader(textData.gradientColorData?.getGradientForText(context, textData.text.toString(), getTextSize(), textData))

    // This block must run after the text, colour and size are set, because it reads them back and
    // rebuilds the text with icon glyphs inlined. The colour and size lists hold the start icon
    // and then the end icon, and only non-blank icons are added, so each list has zero to two
    // entries.
    if (setupContinuousIcon && (textData.iconStart.icon.isNotEmpty() || textData.iconEnd.icon.isNotEmpty())) {
        val defaultColor = getTextColor()
        val defaultTitle: CharSequence? = getText()
        val defaultTextSize: Float = getTextSize()
        val iconColor = arrayListOf<Int>()
        val iconTextSize = arrayListOf<Float>()
        if (!textData.iconStart.icon.isBlank()) {
            iconColor.add(textData.iconStart.getColor(context, defaultColor))
            // The size is truncated to an Int and treated as dp, then converted to px. Applying
            // COMPLEX_UNIT_PX returns the value unchanged, so 16 at density 2 gives 32. Without a
            // size, the title's text size is used.
            val dataTextSize: Float =
                textData.iconStart.size?.toInt()?.dpToPX()?.let {
                    context.resolveTextSizeFromUnit(TypedValue.COMPLEX_UNIT_PX, it.toFloat())
                } ?: defaultTextSize
            iconTextSize.add(dataTextSize)
        }
        if (!textData.iconEnd.icon.isBlank()) {
            iconColor.add(textData.iconEnd.getColor(context, defaultColor))
            val dataTextSize: Float =
                textData.iconEnd.size?.toInt()?.dpToPX()?.let {
                    context.resolveTextSizeFromUnit(TypedValue.COMPLEX_UNIT_PX, it.toFloat())
                } ?: defaultTextSize
            iconTextSize.add(dataTextSize)
        }
        setText(getContinuousIconText(
            context = context,
            title = defaultTitle,
            titleColor = defaultColor,
            iconEnd = textData.iconEnd.icon,
            iconStart = textData.iconStart.icon,
            titleTextSize = defaultTextSize,
            shouldAddIconSpace = shouldAddIconSpace,
            iconTextColor = iconColor.toIntArray(),
            iconTextSize = iconTextSize.toFloatArray(),
            shouldUseCenterIcon = isIconVerticallyCenter
        ))
    }
    // Set on every successful bind, so a value from an earlier bind does not linger.
    minimumLines = minLines
    setViewAccessibilityFocusable()
    // An explicit content description wins over the visible text for TalkBack.
    val accessibilityTextToRead =
        textData.contentDescription?.accessibilityTextToRead ?: textData.text?.toString()
    setTalkbackText(accessibilityTextToRead)

    // Only to be used when setupContinuousIcon is false, if we are setting assets too.
    if (!setupContinuousIcon) {
        // Drawable icons are set only in this branch, so icons never appear both inline and as
        // drawables.
        setTextDrawableStart(
            textData.iconStartIcon, textData.iconStart.size, textData.iconStart.getColor(context, getTextColor())
        )
        setTextDrawableEnd(
            textData.iconEndIcon, textData.iconEnd.size, textData.iconEnd.getColor(context, getTextColor())
        )
    }
    visibility = View.VISIBLE
}

/**
 * Size is read in px by default; the caller may pass another TypedValue unit. For example, size 20
 * with COMPLEX_UNIT_DIP at density 3 gives 60. Without a size, static_icon_default_size is used.
 * Unlike the IconData overload, this one leaves the typeface unchanged.
 */
fun StaticIconView?.setIconData(
    iconData: ZIconData?,
    nullVisibility: Int = View.GONE,
    unit: Int? = null
) {
    if (this == null) return
    if (iconData == null || iconData.icon.isEmpty()) {
        visibility = nullVisibility
        return
    }
    setText(iconData.icon)
    setTextColor(iconData.getColor(context))
    iconData.size?.toInt()?.let {
        val textSize = context.resolveTextSizeFromUnit(unit ?: TypedValue.COMPLEX_UNIT_PX, it.toFloat())
        setTextSize(textSize.toInt())
    } ?: run {
        setTextSize(context.resources.getDimensionPixelOffset(R.dimen.static_icon_default_size))
    }
    val accessibilityTextToRead = iconData.contentDescription?.accessibilityTextToRead
    setTalkbackText(accessibilityTextToRead)
    visibility = View.VISIBLE
}

fun StaticIconView?.setIconData(
    iconData: IconData?,
    nullVisibility: Int = View.GONE,
    defaultColor: Int? = null,
    defaultIconSize: Int? = null
) {
    if (this == null) return
    if (iconData == null) {
        visibility = nullVisibility
        return
    }
    setText(iconData.code)
    // Colour comes from the data first, then the caller's default, then the theme's primary text
    // colour.
    val resolvedColor = getColorFromData(context, iconData.color)
        ?: defaultColor
        ?: context.getPrimaryTextColor()
    setTextColor(resolvedColor)
    // A font size is mapped to a text type whose dimen gives the pixel size. Otherwise the
    // caller's default size, or static_icon_default_size, is applied as-is.
    if (iconData.fontSize != null) {
        val iconSizeType = iconData.getIconSizeFromData()
        val textSize = context.resolveTextSizeFromUnit(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(ZTextView.resolveZTextType(iconSizeType))
        )
        setTextSize(textSize.toInt())
    } else {
        val textSize = defaultIconSize ?: context.resources.getDimensionPixelOffset(R.dimen.static_icon_default_size)
        setTextSize(textSize)
    }
    val accessibilityTextToRead = iconData.contentDescription?.accessibilityTextToRead
    setTalkbackText(accessibilityTextToRead)
    // The icon font is set on every successful bind.
    setTypeFace(ResourcesCompat.getFont(context, R.font.wasabicons))
    visibility = View.VISIBLE
}

fun Context.textFontWeightToTypeFace(textFontWeight: Int): Typeface? {
    try {
        val uiKitBridgeProvider = AtomicUiKit.uiKitBridgeProvider
        // The bridge's font for the weight, or okra_regular, is only a fallback; a theme attribute
        // that resolves overrides it.
        var okFont = uiKitBridgeProvider?.getDefaultFontForWeight(textFontWeight) ?: R.font.okra_regular
        // Weights other than exact hundreds from 100 to 800 use the regular attribute, so 550 maps
        // to fontFamilyRegular.
        val okraStyle = when (textFontWeight) {
            100 -> R.attr.fontFamilyThin
            200 -> R.attr.fontFamilyExtraLight
            300 -> R.attr.fontFamilyLight
            400 -> R.attr.fontFamilyRegular
            500 -> R.attr.fontFamilyMedium
            600 -> R.attr.fontFamilySemiBold
            700 -> R.attr.fontFamilyBold
            800 -> R.attr.fontFamilyExtraBold
            else -> R.attr.fontFamilyRegular
        }
        getResolvedAttribute(okraStyle)?.let { okFont = it }
        return ResourcesCompat.getFont(this, okFont)
    } catch (e: Exception) {
        AtomicUiKit.logException(e)
        return ResourcesCompat.getFont(this, R.font.okra_regular)
    }
}

fun Context.getResolvedAttribute(@AttrRes attrId: Int): Int? {
    val value = TypedValue()
    // Returns null when the theme cannot resolve the attribute.
    return if (theme.resolveAttribute(attrId, value, true)) value.resourceId else null
}

/**
 * Encodes the measure mode as 1 for EXACTLY and 2 for AT_MOST; UNSPECIFIED and anything else
 * become 0.
 */
fun getViewMode(mode: Int) = when (mode) {
    View.MeasureSpec.EXACTLY -> 1
    View.MeasureSpec.AT_MOST -> 2
    else -> 0
}

fun resolveTextAlignment(textAlignment: String?) = when (textAlignment) {
    STATIC_TEXT_ALIGNMENT_CENTER -> Layout.Alignment.ALIGN_CENTER
    STATIC_TEXT_ALIGNMENT_OPPOSITE -> Layout.Alignment.ALIGN_OPPOSITE
    else -> Layout.Alignment.ALIGN_NORMAL
}

/**
 * Converts the size in the given unit to pixels, using the display metrics of this context,
 * or of the system when there is no context.
 */
fun Context?.resolveTextSizeFromUnit(unit: Int, size: Float): Float {
    // Without a context, system display metrics are used, which ignore any per-context
    // configuration.
    val resources: Resources = if (this == null) Resources.getSystem() else this.resources
    return TypedValue.applyDimension(unit, size, resources.displayMetrics)
}

/**
 * A matching regex gives a whole-string result, so "\\d+" rejects "12a". Blank or empty text is
 * always false, even without a regex. Null text, or non-blank text with no regex, is true. An
 * invalid pattern makes toRegex throw.
 */
fun regexValidation(validationRegex: String?, s: Editable?): Boolean {
    val regex = validationRegex?.toRegex()
    return if (s != null && regex != null && !s.isBlank()) {
        regex.matches(s)
    } else {
        if (s != null && (s.isBlank() || s.isEmpty())) {
            false
        } else {
            true
        }
    }
}
