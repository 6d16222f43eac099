/*
 * Builds the display settings for one piece of styled text (text, colour, start and end icons,
 * visibility, line limits, markdown and font options) from either a server-style TextData object
 * or loose arguments. The companion factories resolve each setting and pass the result to the
 * constructor. resolveText picks the text by a priority number, ZColorData and ZIconData build the
 * colours and icons, and resolveTextViewType asks the AtomicUiKit bridge for the text type before
 * falling back to the font or the passed type. After construction, the colour getters resolve
 * against a Context, and icon colours fall back to the text colour.
 */
package com.zomato.ui.atomiclib.data.text

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import com.zomato.ui.atomiclib.annotations.ZTextViewType
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.init.AtomicUiKit
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import com.zomato.ui.atomiclib.utils.ContentDescriptionProvider
import com.zomato.ui.atomiclib.utils.getTextSizeFromData
import com.zomato.ui.atomiclib.utils.nonNull
import java.io.Serializable

/**
 * Holds already-resolved values, so views read fields directly instead of re-resolving them. Only
 * iconEnd and prefixImage can change after construction. Because it implements Serializable, any
 * field value present when an instance is serialized must itself be serializable.
 */
class ZTextData(
    val text: CharSequence,
    val prefixText: String,
    val suffixText: String,
    val trimLength: Int?,
    val type: Int?,
    val color: ZColorData,
    val iconStart: ZIconData,
    var iconEnd: ZIconData,
    val visibility: Int,
    override val contentDescription: AccessibilityVoiceOverData?,
    val maxLines: Int,
    val textAlignment: String?,
    val isMarkdownText: Int,
    val maxCharLimit: Int?,
    val letterSpacing: Float?,
    val ellipsize: TextUtils.TruncateAt?,
    val isClickable: Boolean?,
    val markdownVersion: Int?,
    val gradientColorData: GradientColorData?,
    val animationData: AnimationData? = null,
    val truncationMaxLineCount: Int?,
    val lineSpacingMultiplier: Float? = null,
    val tailTextData: TextData.TailTextData?,
    val suffixButton: ButtonData?,
    val fontSize: Int? = null,
    val fontWeight: Int? = null,
    val fontFamily: String?,
    val dashedUnderlineConfig: TextData.DashedConfig? = null,
    val iconTextSpacing: Int? = null
) : Serializable, ContentDescriptionProvider {
    /**
     * Returns type unchanged; there is no separate storage behind it.
     */
    val textViewType: Int?
        get() = type
    /**
     * None of the factories in this class set this, so it stays null until a caller assigns it.
     */
    var prefixImage: ImageData? = null

    /**
     * An empty value here is how getIconColor detects that there is no start icon.
     */
    val iconStartIcon: String
        get() = iconStart.icon

    val iconEndIcon: String
        get() = iconEnd.icon

    /**
     * Passes through iconStart.iconCount and may be null.
     */
    val startIconCount: Int?
        get() = iconStart.iconCount

    val endIconCount: Int?
        get() = iconEnd.iconCount

    /**
     * Gives the text colour as the fallback to the icon's own colour resolution, so an icon with
     * no colour of its own matches the text.
     */
    fun getIconStartColor(context: Context) =
        iconStart.getColor(context, getTextColor(context))

    fun getIconEndColor(context: Context) =
        iconEnd.getColor(context, getTextColor(context))

    /**
     * TextUtils.isEmpty treats null and "" alike. For example, with iconStartIcon "" and an end
     * icon set, the end icon's colour is returned. If both icons are empty, the end colour is
     * still chosen.
     */
    fun getIconColor(context: Context) =
        if (TextUtils.isEmpty(iconStartIcon)) getIconEndColor(context) else getIconStartColor(context)

    /**
     * The single-argument form leaves the fallback to ZColorData. The overload below supplies an
     * explicit ColorInt default.
     */
    fun getTextColor(context: Context) = color.getColor(context)
    fun getTextColor(context: Context, @ColorInt defaultColor: Int) = color.getColor(context, defaultColor)

    /**
     * Factories that are the intended way to build instances, since the constructor has no
     * defaults for most parameters.
     */
    companion object {

        // @JvmOverloads generates Java overloads that drop trailing defaulted parameters. The many
        // alias parameters let callers use different names for the same input. For each group, the
        // first non-null alias wins, and otherwise the main parameter is used, whose default
        // Int.MIN_VALUE means nothing was given.
        @JvmOverloads
        fun create(
            @ZTextViewType textViewType: Int = Int.MIN_VALUE,
            textData: TextData? = null,
            text: String? = null,
            prefixText: String? = null,
            suffixText: String? = null,
            trimLength: Int? = 0,
            charSequence: CharSequence? = null,
            @AttrRes textColorAttr: Int = Int.MIN_VALUE,
            @ColorRes textColorRes: Int = Int.MIN_VALUE,
            iconStart: String = "",
            @AttrRes iconStartColorAttr: Int = Int.MIN_VALUE,
            @ColorRes iconStartColorRes: Int = Int.MIN_VALUE,
            iconStartSize: Int? = null,
            iconEnd: String = "",
            @AttrRes iconEndColorAttr: Int = Int.MIN_VALUE,
            @ColorRes iconEndColorRes: Int = Int.MIN_VALUE,
            nullVisibility: Int = View.VISIBLE,
            contentDescription: AccessibilityVoiceOverData? = null,
            textPriority: Int = 1,
            maxLines: Int = Int.MIN_VALUE,
            textAlignment: String? = null,
            ellipsize: TextUtils.TruncateAt? = null,
            isClickable: Boolean? = false,
            markdownVersion: Int? = null,
            truncationMaxLineCount: Int? = null,
            lineSpacingMultiplier: Float? = null,
            fontFamily: String? = null,
            // Other names that callers give the type, the textData, the colour and the max lines
            @ZTextViewType type: Int? = null,
            @ZTextViewType textType: Int? = null,
            @ZTextViewType dataType: Int? = null,
            @ZTextViewType size: Int? = null,
            @ZTextViewType textSize: Int? = null,
            data: TextData? = null,
            zText: TextData? = null,
            @AttrRes colorAttr: Int? = null,
            @AttrRes themeColor: Int? = null,
            @AttrRes defaultTextColorAttr: Int? = null,
            @AttrRes attr_color: Int? = null,
            @ColorRes colorRes: Int? = null,
            @ColorRes colorResId: Int? = null,
            @ColorRes colorId: Int? = null,
            @ColorRes textColor: Int? = null,
            @ColorRes defaultTextColor: Int? = null,
            @ColorRes defaultColor: Int? = null,
            @ColorRes textColorResId: Int? = null,
            @ColorRes textColorDefaultId: Int? = null,
            @ColorRes fallback_color: Int? = null,
            @ColorRes colorStaticData: Int? = null,
            @ColorRes bgColor: Int? = null,
            // A colour attribute or a colour resource: ZColorData tells them apart
            color: Int? = null,
            defaultMaxLines: Int? = null,
            maxline: Int? = null,
            iconTextSpacing: Int? = null
        ): ZTextData {
            // Alias order matters. For example, create(type = 5, textSize = 9) resolves to 5
            // because type is checked first. If every alias is null, textViewType keeps its own
            // value.
            val textViewType = type ?: textType ?: dataType ?: size ?: textSize ?: textViewType
            // textData is checked before data and zText, so passing more than one ignores the
            // later ones.
            val textData = textData ?: data ?: zText
            // color feeds both the attribute and the resource chain. With only color = c set, both
            // textColorAttr and textColorRes become c, and ZColorData decides which interpretation
            // applies.
            val textColorAttr = colorAttr ?: themeColor ?: defaultTextColorAttr ?: attr_color ?: color ?: textColorAttr
            // The resource aliases are tried left to right. color is checked only after every
            // named resource alias, and the textColorRes parameter comes last.
            val textColorRes = colorRes ?: colorResId ?: colorId ?: textColor ?: defaultTextColor ?: defaultColor
                ?: textColorResId ?: textColorDefaultId ?: fallback_color ?: colorStaticData ?: bgColor ?: color
                ?: textColorRes
            // This value is still overridden by textData.maxLines when a TextData is present.
            val maxLines = defaultMaxLines ?: maxline ?: maxLines
            // Where a field has both a TextData value and an argument, the TextData value wins
            // (content description, max lines, alignment, clickable, markdown version, font
            // family). ellipsize and lineSpacingMultiplier come only from arguments, and fontSize
            // and fontWeight keep their null defaults.
            return ZTextData(
                resolveText(
                    textData,
                    text,
                    charSequence,
                    textPriority
                ),
                prefixText.nonNull(),
                suffixText.nonNull(),
                trimLength,
                resolveTextViewType(
                    textViewType,
                    textData
                ),
                ZColorData.create(
                    textData?.color,
                    textColorAttr,
                    textColorRes
                ),
                ZIconData.create(
                    textData?.prefixIcon,
                    iconStart,
                    iconStartColorAttr,
                    iconStartColorRes,
                    textData?.prefixIcon?.size ?: iconStartSize
                ),
                ZIconData.create(
                    textData?.suffixIcon,
                    iconEnd,
                    iconEndColorAttr,
                    iconEndColorRes,
                    textData?.suffixIcon?.size
                ),
                if (textData == null) {
                    // Without a TextData, visibility is nullVisibility even when text or
                    // charSequence supplied a non-empty string.
                    nullVisibility
                } else {
                    // Any non-null TextData makes the view visible, even if its text turned out
                    // empty.
                    View.VISIBLE
                },
                textData?.contentDescription ?: contentDescription,
                textData?.maxLines ?: maxLines,
                textData?.alignment ?: textAlignment,
                textData?.isMarkdown ?: 0,
                textData?.maxCharLimit,
                textData?.letterSpacing,
                ellipsize,
                textData?.isClickable ?: isClickable,
                textData?.markDownVersion ?: markdownVersion,
                textData?.gradientColorData,
                textData?.animationData,
                textData?.maxTruncationLineLimit,
                lineSpacingMultiplier,
                textData?.tailText,
                textData?.suffixButton,
                fontFamily = textData?.fontFamily ?: fontFamily,
                dashedUnderlineConfig = textData?.dashedConfig,
                iconTextSpacing = iconTextSpacing
            )
        }

        // Copies most settings from zTextData but replaces the text. It allows optional overrides
        // of type, colour and icons, where null means keep the original.
        fun clone(
            text: CharSequence?,
            zTextData: ZTextData?,
            @ZTextViewType type: Int? = null,
            color: ZColorData? = null,
            iconStartData: ZIconData? = null,
            iconEndData: ZIconData? = null
        ): ZTextData? {
            // A null source gives a null result rather than a default instance.
            return if (zTextData == null) {
                null
            } else {
                // Prefix and suffix text are cleared, null text becomes "", and a null trimLength
                // becomes 0. Line spacing, animation, font size and weight, dashed underline and
                // iconTextSpacing are not copied. The new object's prefixImage also starts null.
                ZTextData(
                    text = text ?: "",
                    prefixText = "",
                    suffixText = "",
                    trimLength = zTextData.trimLength ?: 0,
                    type = type ?: zTextData.type,
                    color = color ?: zTextData.color,
                    iconStart = iconStartData ?: zTextData.iconStart,
                    iconEnd = iconEndData ?: zTextData.iconEnd,
                    visibility = zTextData.visibility,
                    contentDescription = zTextData.contentDescription,
                    maxLines = zTextData.maxLines,
                    textAlignment = zTextData.textAlignment,
                    isMarkdownText = zTextData.isMarkdownText,
                    maxCharLimit = zTextData.maxCharLimit,
                    letterSpacing = zTextData.letterSpacing,
                    ellipsize = zTextData.ellipsize,
                    isClickable = zTextData.isClickable,
                    markdownVersion = zTextData.markdownVersion,
                    gradientColorData = zTextData.gradientColorData,
                    truncationMaxLineCount = zTextData.truncationMaxLineCount,
                    lineSpacingMultiplier = null,
                    tailTextData = zTextData.tailTextData,
                    suffixButton = zTextData.suffixButton,
                    animationData = null,
                    fontSize = null,
                    fontWeight = null,
                    fontFamily = zTextData.fontFamily,
                    dashedUnderlineConfig = null
                )
            }
        }

        // Takes the parts that create would read from a TextData (ColorData, IconData, markdown
        // flag, gradient, tail text and so on) as separate arguments, and it alone accepts
        // fontSize, fontWeight and iconEndSize. Visibility here depends on whether the resolved
        // text is empty, not on a TextData being absent.
        @JvmOverloads
        fun createWithoutTextData(
            @ZTextViewType textViewType: Int,
            text: String? = null,
            textColorData: ColorData? = null,
            prefixIcon: IconData? = null,
            suffixIcon: IconData? = null,
            isMarkdownText: Int = 0,
            gradientColorData: GradientColorData? = null,
            animationData: AnimationData? = null,
            maxTruncationLineLimit: Int? = null,
            tailText: TextData.TailTextData? = null,
            suffixButton: ButtonData? = null,
            maxCharLimit: Int? = null,
            letterSpacing: Float? = null,
            prefixText: String? = null,
            suffixText: String? = null,
            trimLength: Int? = 0,
            charSequence: CharSequence? = null,
            @AttrRes textColorAttr: Int = Int.MIN_VALUE,
            @ColorRes textColorRes: Int = Int.MIN_VALUE,
            iconStart: String = "",
            @AttrRes iconStartColorAttr: Int = Int.MIN_VALUE,
            @ColorRes iconStartColorRes: Int = Int.MIN_VALUE,
            iconStartSize: Int? = null,
            iconEnd: String = "",
            @AttrRes iconEndColorAttr: Int = Int.MIN_VALUE,
            @ColorRes iconEndColorRes: Int = Int.MIN_VALUE,
            iconEndSize: Int? = null,
            nullVisibility: Int = View.VISIBLE,
            contentDescription: AccessibilityVoiceOverData? = null,
            textPriority: Int = 1,
            maxLines: Int = Int.MIN_VALUE,
            textAlignment: String? = null,
            ellipsize: TextUtils.TruncateAt? = null,
            isClickable: Boolean? = false,
            markdownVersion: Int? = null,
            lineSpacingMultiplier: Float? = null,
            fontSize: Int? = null,
            fontWeight: Int? = null,
            fontFamily: String? = null
        ): ZTextData {
            // A typed null lets resolveText and resolveTextViewType run their no-TextData path.
            // The bridge is still queried, with null.
            val textData = null
            // Resolved once and reused, because the visibility check below needs the same value.
            val resolvedText = resolveText(textData, text, charSequence, textPriority)
            return ZTextData(
                text = resolvedText,
                prefixText = prefixText.nonNull(),
                suffixText = suffixText.nonNull(),
                trimLength = trimLength,
                type = resolveTextViewType(
                    textViewType,
                    textData
                ),
                color = ZColorData.create(
                    textColorData,
                    textColorAttr,
                    textColorRes
                ),
                iconStart = ZIconData.create(
                    prefixIcon,
                    iconStart,
                    iconStartColorAttr,
                    iconStartColorRes,
                    iconStartSize
                ),
                iconEnd = ZIconData.create(
                    suffixIcon,
                    iconEnd,
                    iconEndColorAttr,
                    iconEndColorRes,
                    iconEndSize
                ),
                visibility = if (resolvedText.isNotEmpty()) View.VISIBLE else nullVisibility,
                contentDescription = contentDescription,
                maxLines = maxLines,
                textAlignment = textAlignment,
                isMarkdownText = isMarkdownText,
                maxCharLimit = maxCharLimit,
                letterSpacing = letterSpacing,
                ellipsize = ellipsize,
                isClickable = isClickable,
                markdownVersion = markdownVersion,
                gradientColorData = gradientColorData,
                animationData = animationData,
                truncationMaxLineCount = maxTruncationLineLimit,
                lineSpacingMultiplier = lineSpacingMultiplier,
                tailTextData = tailText,
                suffixButton = suffixButton,
                fontSize = fontSize,
                fontWeight = fontWeight,
                fontFamily = fontFamily,
                dashedUnderlineConfig = null
            )
        }

        // Makes two passes. The first accepts only the source whose number equals textPriority. If
        // that source is empty, the second pass accepts any source in the fixed order 1, 2, 3.
        // Example: textPriority 2, text "", charSequence "abc" and TextData text "x": the first
        // pass gives "", and the fallback returns "x", not "abc". A priority outside 1 to 3 always
        // falls through to the second pass.
        private fun resolveText(
            textData: TextData?,
            text: String?,
            charSequence: CharSequence?,
            textPriority: Int
        ): CharSequence {
            // Local predicates are passed by reference so one when-chain serves both passes.
            fun isSame(priority: Int): Boolean = priority == textPriority
            fun alwaysTrue(@Suppress("UNUSED_PARAMETER") priority: Int): Boolean = true
            /*
              Resolve all the texts based on the priority and choose the first available one according to priority only,
              if not available, fall back on the other texts.
            */
            var result = resolveTextBy(textData, text, charSequence, ::isSame)
            // An empty result only triggers the fallback. If every source is empty, the fallback
            // also yields "".
            if (result.isEmpty()) {
                result = resolveTextBy(textData, text, charSequence, ::alwaysTrue)
            }
            return result
        }

        // Priorities: 1 = text of textData, 2 = plain text, 3 = char sequence.
        private fun resolveTextBy(
            textData: TextData?,
            text: String?,
            charSequence: CharSequence?,
            matchPriority: (textPriority: Int) -> Boolean
        ): CharSequence {
            // Branches are tested in order, so in a pass that accepts several priorities the
            // lowest number with non-empty content wins.
            return when {
                // TextUtils.isEmpty is true for both null and zero-length input, so an empty
                // TextData text moves on to the next source.
                matchPriority(1) && !TextUtils.isEmpty(textData?.text) -> {
                    textData?.text.nonNull()
                }
                matchPriority(2) && !TextUtils.isEmpty(text) -> {
                    text.nonNull()
                }
                matchPriority(3) && !TextUtils.isEmpty(charSequence) -> {
                    charSequence.nonNull()
                }
                else -> {
                    ""
                }
            }
        }

        // The first non-null of three sources decides the type. First the client bridge's answer,
        // then the size derived from the TextData font, and finally the passed type, which may be
        // the Int.MIN_VALUE default from create.
        private fun resolveTextViewType(@ZTextViewType type: Int, textData: TextData?): Int {
            val client = AtomicUiKit.uiKitBridgeProvider
            // The bridge is consulted even when textData is null, so a client can supply a type
            // for plain-text calls.
            val customTypeByVersion = client?.getResolvedTextViewTypeFromClient(textData)
            if (customTypeByVersion != null && client != null) {
                return customTypeByVersion
            } else {
                // A TextData without a font skips this step and the passed type is returned.
                val font = textData?.font
                if (textData != null && font != null) {
                    return font.getTextSizeFromData()
                }
            }
            return type
        }
    }

}
