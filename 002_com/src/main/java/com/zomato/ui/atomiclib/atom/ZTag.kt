/*
 * Applies tag data models to a SushiTag-based view, setting its text, tag, border and text
 * colours, icons, size, alpha, background and visibility. The TagData path runs
 * setTagDataWithSize, which sets size, text and icons and then hands colours to setTagProperties.
 * setTagDataWithSizeAndVisibility and setTagDataWithContinousIcon hide the view on blank text and
 * otherwise follow the same path. setZTagData and setZTagDataWithVisibility take the ZTagData
 * model instead, and setBackgroundColorOrGradient is a separate step. setTagProperties reads the
 * current text and textSize to build its gradient shader, so text must be assigned before it runs.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import com.zomato.sushilib.molecules.tags.SushiTag
import com.zomato.sushilib.utils.theme.ResourceThemeResolver
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.annotations.ZTextViewType
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicUiKit
import com.zomato.ui.atomiclib.utils.dpToPXFloat
import com.zomato.ui.atomiclib.utils.getColorFromAttr
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getColorFromDataWithTransparency
import com.zomato.ui.atomiclib.utils.getContinuousIconText
import com.zomato.ui.atomiclib.utils.getDimensionPixelOffset
import com.zomato.ui.atomiclib.utils.getParsedColor
import com.zomato.ui.atomiclib.utils.getTagSize
import com.zomato.ui.atomiclib.utils.parseMarkedDownText
import com.zomato.ui.atomiclib.utils.setBackgroundColorWithGradient
import com.zomato.ui.atomiclib.utils.setRoundedRectangleBackgroundDrawableWithStroke

/**
 * The default style attribute and style resource let a view built in code with only a context
 * still pick up the tag theme.
 */
class ZTag @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = R.attr.tagStyle,
    @StyleRes defStyleRes: Int = R.style.Widget_Sushi_Tag
) : SushiTag(ctx, attrs, defStyleAttr, defStyleRes) {

    /**
     * Colour precedence is tagColorData with transparency, then the parsed tagColor, then grey
     * 500. The border follows the tag colour unless borderColor is given, and the text falls back
     * to white.
     */
    @Deprecated("Use setZTagData()")
    fun setTagData(tagData: TagData?) {

        text = tagData?.tagText?.text ?: "-"

        tagColor = tagData?.tagColorData?.let { context.getColorFromDataWithTransparency(it) }
                ?: tagData?.tagColor?.getParsedColor(0)
                        ?: ContextCompat.getColor(context, R.color.sushi_grey_500)

        // Unlike setTagProperties, the border colour here is read without its transparency.
        setBorderColor(tagData?.borderColor?.let { context.getColorFromData(it) } ?: tagColor)

        setTextColor(context.getColorFromData(tagData?.tagText?.color)
                ?: ContextCompat.getColor(context, R.color.sushi_white))
    }

    fun setTagDataWithSize(
            tagData: TagData?,
            @ColorRes defaultColor: Int = R.color.sushi_grey_500,
            @AttrRes defaultColorAttr: Int? = null,
            @ColorRes defaultTextColor: Int = R.color.sushi_white,
            @ColorRes defaultBorderColor: Int? = null,
            defaultTagSize: Int = 3) {
        // A size from the data goes through getTagSize, otherwise defaultTagSize is used: 3 here,
        // 2 in setTagDataWithContinousIcon.
        tagData?.tagSize?.let { tagSize = it.getTagSize() } ?: let { tagSize = defaultTagSize }

        tagData?.tagText?.let { tagTextData ->
            text = if (tagTextData.isMarkdown == 1) {
                // Markdown parsing applies only when isMarkdown is exactly 1, with version 1 when
                // none is given, and the view's own isClickable is passed along.
                context.parseMarkedDownText(tagTextData.text, isClickable, tagTextData.markDownVersion ?: 1, null)
            } else {
                tagData.tagText?.text ?: "-"
            }
        } ?: kotlin.run {
            // A null tagText still shows "-" rather than an empty tag.
            text = "-"
        }

        // Null icon codes clear any drawable left over from an earlier bind.
        drawableEnd = tagData?.tagText?.suffixIcon?.code
        drawableStart = tagData?.tagText?.prefixIcon?.code

        // Colours are applied last so the gradient shader in setTagProperties sees the text that
        // was just set.
        setTagProperties(tagData, defaultColor, defaultColorAttr, defaultTextColor, defaultBorderColor)
    }

    fun setTagDataWithContinousIcon(
            tagData: TagData?,
            @ColorRes defaultColor: Int = R.color.sushi_grey_500,
            @AttrRes defaultColorAttr: Int? = null,
            @ColorRes defaultTextColor: Int = R.color.sushi_white,
            @ColorRes defaultBorderColor: Int? = null,
            defaultTagSize: Int = 2
    ) {

        // This local shadows the view's text property, which is why the branches below write
        // this.text.
        val text = tagData?.tagText?.text
        if (text.isNullOrBlank()) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE

            tagData?.tagSize?.let { tagSize = it.getTagSize() } ?: let { tagSize = defaultTagSize }

            // Icon codes are passed suffix first, then prefix.
            tagData?.tagText?.let { tagTextData ->
                if (tagTextData.isMarkdown == 1) {
                    // The icons take the text colour, or defaultTextColor when the text has none.
                    // The current textSize is passed, so any size change must come before this
                    // call.
                    this.text = getContinuousIconText(context,
                            context.parseMarkedDownText(tagTextData.text, isClickable,
                                    tagTextData.markDownVersion ?: 1, null),
                            context.getColorFromData(tagTextData.color) ?: ContextCompat.getColor(context, defaultTextColor),
                            tagTextData.suffixIcon?.code, tagTextData.prefixIcon?.code, textSize)
                } else {
                    // The local text is known to be non-blank here; "-" only covers a null result
                    // from getContinuousIconText.
                    this.text = getContinuousIconText(context, text,
                            context.getColorFromData(tagTextData.color) ?: ContextCompat.getColor(context, defaultTextColor),
                            tagTextData.suffixIcon?.code, tagTextData.prefixIcon?.code, textSize) ?: "-"
                }
            }

            setTagProperties(tagData, defaultColor, defaultColorAttr, defaultTextColor, defaultBorderColor)
        }
    }

    fun setTagProperties(
            tagData: TagData?,
            @ColorRes defaultColor: Int = R.color.sushi_grey_500,
            @AttrRes defaultColorAttr: Int? = null,
            @ColorRes defaultTextColor: Int = R.color.sushi_white,
            @ColorRes defaultBorderColor: Int? = null,
    ) {
        // Four-level fallback: tagColorData with transparency, then the parsed tagColor string,
        // then the themed colour of defaultColorAttr if one is given, then the defaultColor
        // resource.
        tagColor = tagData?.tagColorData?.let { context.getColorFromDataWithTransparency(it) }
                ?: tagData?.tagColor?.getParsedColor(0)
                ?: defaultColorAttr?.let { ResourceThemeResolver.getThemedColorFromAttr(context, it) }
                ?: ContextCompat.getColor(context, defaultColor)

        // Transparency is subtracted from full opacity, so 0.25 gives alpha 0.75 and a missing
        // value gives 1.
        alpha = (1 - (tagData?.transparency ?: 0.0)).toFloat()

        // Border precedence is borderColor with transparency, then defaultBorderColor, then the
        // tag colour that was just resolved.
        setBorderColor(tagData?.borderColor?.let { context.getColorFromDataWithTransparency(it) }
                ?: defaultBorderColor?.let { ContextCompat.getColor(context, it) } ?: tagColor)

        setTextColor(context.getColorFromData(tagData?.tagText?.color)
                ?: ContextCompat.getColor(context, defaultTextColor))

        // The icon colour comes from the prefix icon if there is one, otherwise the suffix icon.
        // If the chosen icon has no colour, the text colour is used, then defaultTextColor. A
        // prefix without a colour does not fall through to the suffix's colour.
        setCompoundDrawableColor(context.getColorFromData(
                tagData?.tagText?.let { it.prefixIcon ?: it.suffixIcon }?.color ?: tagData?.tagText?.color)
                ?: ContextCompat.getColor(context, defaultTextColor))

        // With no gradient data this assigns null, which removes any shader from an earlier bind.
        paint.shader = tagData?.tagText?.gradientColorData?.getGradientForText(
                context, text.toString(), textSize,
                ZTextData.create(11, tagData?.tagText)
        )

        compoundDrawablePadding = context.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
    }

    fun setBackgroundColorOrGradient(tagData: TagData?, defaultCornerRadius: Float? = 0f) {
        val gradientColorData = tagData?.gradientColorData
        if (tagData != null && gradientColorData != null) {
            // Only a zero radius is replaced. This writes into the caller's gradient object, so
            // later calls with the same object keep the first radius that was set.
            if (gradientColorData.cornerRadius == 0f) {
                gradientColorData.cornerRadius = tagData.cornerRadius?.dpToPXFloat() ?: defaultCornerRadius ?: 0f
            }
            setBackgroundColorWithGradient(gradientColorData)
        } else if (tagData?.cornerRadius != null) {
            val backgroundColor: Int = context.getColorFromDataWithTransparency(tagData.tagColorData)
                ?: context.resources.getColor(R.color.color_transparent)
            val backgroundRadius = tagData.cornerRadius?.dpToPXFloat() ?: 0f
            val strokeColor: Int = context.getColorFromDataWithTransparency(tagData.borderColor)
                ?: context.resources.getColor(R.color.color_transparent)
            // A border colour gets the pico spacing width, otherwise femto is used, so a
            // transparent stroke still has a width.
            val strokeWidth = context.resources.getDimensionPixelOffset((if (tagData.borderColor != null) R.dimen.sushi_spacing_pico else R.dimen.sushi_spacing_femto))

            setRoundedRectangleBackgroundDrawableWithStroke(this, backgroundColor, backgroundRadius, strokeColor, strokeWidth)
        }
    }

    /**
     * Only a GradientDrawable background is changed; any other background is left untouched.
     */
    fun setCornerRadius(radius: Int) {
        val res = background as? GradientDrawable
        res?.setCornerRadius(radius.toFloat())
    }

    /**
     * Each colour takes the first non-null of its aliases, for example defaultColorRes, then
     * defaultBackgroundColorResId, then defaultColor.
     */
    fun setTagDataWithSizeAndVisibility(
            tagData: TagData?,
            @ColorRes defaultColor: Int = R.color.sushi_grey_500,
            @AttrRes defaultColorAttr: Int? = null,
            @ColorRes defaultTextColor: Int = R.color.sushi_white,
            @ColorRes defaultBorderColor: Int? = null,
            // Other names that callers give the background, text and border colours
            @ColorRes defaultColorRes: Int? = null,
            @ColorRes defaultBackgroundColorResId: Int? = null,
            @ColorRes actualImageLoaderColorResId: Int? = null,
            @ColorRes defaultBorderColorResId: Int? = null,
    ) {
        val text = tagData?.tagText?.text
        if (text.isNullOrBlank()) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            // For example, with only actualImageLoaderColorResId set, the text colour comes from
            // it while the tag colour stays defaultColor.
            setTagDataWithSize(tagData, defaultColorRes ?: defaultBackgroundColorResId ?: defaultColor, defaultColorAttr,
                actualImageLoaderColorResId ?: defaultTextColor, defaultBorderColorResId ?: defaultBorderColor)
        }
    }

    fun setZTagData(data: ZTagData?) {
        // A null model leaves the view as it is, whereas setZTagDataWithVisibility hides it.
        data?.apply {
            setTagType(tagType)

            text = zTextData.text
            // The this@ZTag qualifier is needed because inside apply, tagColor names the model's
            // field. The theme's colorAccent is the fallback.
            this@ZTag.tagColor = tagColor.getColor(context, context.getColorFromAttr(R.attr.colorAccent))
            setBorderColor(borderColor?.getColor(context, this@ZTag.tagColor) ?: this@ZTag.tagColor)

            setTextColor(zTextData.getTextColor(context, ContextCompat.getColor(context, R.color.sushi_white)))
            // The background gradient is applied on every call, even when the model has no
            // gradient data.
            setBackgroundColorWithGradient(gradientColorData)
        }
    }

    fun setZTagDataWithVisibility(data: ZTagData?) {
        data?.apply {
            // Only an empty string hides the tag, so whitespace-only text is still shown, unlike
            // the isNullOrBlank checks above.
            if (zTextData.text.isEmpty()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                setTagType(data.tagType)

                text = zTextData.text
                this@ZTag.tagColor = tagColor.getColor(context, context.getColorFromAttr(R.attr.colorAccent))
                setBorderColor(borderColor?.getColor(context, this@ZTag.tagColor) ?: this@ZTag.tagColor)

                setTextColor(zTextData.getTextColor(context, ContextCompat.getColor(context, R.color.sushi_white)))

                // Empty icon strings become null through these setters and clear the drawables.
                setTextDrawableStart(zTextData.iconStartIcon)
                setTextDrawableEnd(zTextData.iconEndIcon)

                setCompoundDrawableColor(zTextData.getIconColor(context))
            }
        } ?: run {
            // A null model hides the tag.
            visibility = View.GONE
        }
    }

    fun setTextSize(@ZTextViewType type: Int?) {
        // A null type leaves the current size and weight unchanged.
        if (type == null) return
        // The size is a pixel dimension resolved from the text type, so it is set in px units to
        // avoid scaling it twice.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, AtomicUiKit.getDimensionPixelOffset(ZTextView.resolveZTextType(type)).toFloat())
        setTextFontWeight(ZTextView.getTextFontWeightFromTextType(type))
    }

    fun setTextDrawableEnd(icon: String?) {
        // Null or empty input becomes null, which clears the end drawable.
        drawableEnd = icon.takeIf { TextUtils.isEmpty(it).not() }
    }

    fun setTextDrawableStart(icon: String?) {
        drawableStart = icon.takeIf { TextUtils.isEmpty(it).not() }
    }
}
