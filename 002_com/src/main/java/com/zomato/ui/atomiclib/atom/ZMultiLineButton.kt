/*
 * A two-line button built on ConstraintLayout that inflates a layout holding a title, a subtitle
 * and a progress bar, then restyles them from a ButtonData. The constructor reads the corner
 * radius and the outline fill and border colours from the theme once, and setMultiLineButtonData
 * uses those fields to paint a solid or outlined background, set text and colours, and size the
 * text and minimum height. setMultiLineButtonData also stores the data in currentButtonData, which
 * showLoader reads when the loader is hidden to decide clickability, so data should be set before
 * the loader is turned off. setMultiLineButtonDataWithVisibility wraps it and hides the view when
 * there is nothing to show.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ProgressBar
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.sushilib.utils.theme.ResourceThemeResolver
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicUiKit
import com.zomato.ui.atomiclib.utils.ColorTokenResolver
import com.zomato.ui.atomiclib.utils.getButtonDimensionSize
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getContinuousIconText
import com.zomato.ui.atomiclib.utils.setRoundedRectangleBackgroundDrawable
import com.zomato.ui.atomiclib.utils.setRoundedRectangleBackgroundDrawableWithStroke
import com.zomato.ui.atomiclib.utils.setTextDataWithMarkdown

/**
 * ConstraintLayout receives 0 as its default style attribute; defStyleAttr is used only when
 * reading the SushiButton attributes in init.
 */
class ZMultiLineButton @JvmOverloads constructor(
        context: Context,
        val attrs: AttributeSet? = null,
        val defStyleAttr: Int = com.zomato.sushilib.R.attr.buttonStyle,
        @StyleRes val defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, 0, defStyleRes) {

    var title: ZTextView? = null
    var subtitle: ZTextView? = null
    var progressBar: ProgressBar? = null

    var currentButtonData: ButtonData? = null

    /**
     * Fill colour for the "outline" type, read from the theme in init.
     */
    var defaultOutlineButtonBgColor: Int = 0

    var defaultButtonCornerRadius: Int

    var disabledTextColor: Int

    /**
     * Stroke colour for outline buttons; when null, the resolved primary colour is used instead.
     */
    var buttonBorderColor: Int? = null

    init {
        // Set before the styled-attribute block so the non-null property has a value even when the
        // theme is null and that block is skipped.
        defaultButtonCornerRadius = context.resources.getDimensionPixelOffset(R.dimen.sushi_corner_radius)
        disabledTextColor = ColorTokenResolver.getResolvedColorToken(context, ColorToken.COLOR_BUTTON_LABEL_PRIMARY_DISABLED)
        View.inflate(context, R.layout.layout_multiline_button, this)
        title = findViewById(R.id.title)
        subtitle = findViewById(R.id.subtitle)
        progressBar = findViewById(R.id.progress_bar)
        // The radius falls back to the same sushi_corner_radius dimension when the attribute is
        // absent, and recycle releases the TypedArray once the values are copied into fields.
        context.theme?.obtainStyledAttributes(attrs, com.zomato.sushilib.R.styleable.SushiButton, defStyleAttr, 0)?.apply {
            defaultOutlineButtonBgColor = ResourceThemeResolver.getThemedColorFromAttr(context, com.zomato.sushilib.R.attr.color_button_secondary_background)
            defaultButtonCornerRadius = getDimensionPixelOffset(R.styleable.SushiButton_buttonCornerRadius, context.resources.getDimensionPixelOffset(R.dimen.sushi_corner_radius))
            buttonBorderColor = ResourceThemeResolver.getThemedColorFromAttr(context, com.zomato.sushilib.R.attr.color_button_secondary_border)
            recycle()
        }
    }

    fun setMultiLineButtonDataWithVisibility(buttonData: ButtonData?) {
        // The view is GONE only when the text and both icon codes are null or blank, and a null
        // buttonData counts as empty; a subtitle alone does not keep it visible. For example,
        // blank text with a suffix icon code present still shows the button.
        visibility = if (buttonData?.text.isNullOrBlank() && buttonData?.prefixIcon?.code.isNullOrBlank() && buttonData?.suffixIcon?.code.isNullOrBlank()) {
            View.GONE
        } else {
            setMultiLineButtonData(buttonData)
            View.VISIBLE
        }
    }

    /**
     * Swaps the text views for the spinner and blocks clicks while loading; on hide, clicks come
     * back unless currentButtonData has isActionDisabled equal to 1, so with no data set the
     * button becomes clickable.
     */
    fun showLoader(shouldShow: Boolean) {
        if (shouldShow) {
            title?.visibility = View.GONE
            subtitle?.visibility = View.GONE
            progressBar?.visibility = View.VISIBLE
            isClickable = false
        } else {
            title?.visibility = View.VISIBLE
            subtitle?.visibility = View.VISIBLE
            progressBar?.visibility = View.GONE
            isClickable = !(currentButtonData?.isActionDisabled == 1)
        }
    }

    fun setMultiLineButtonData(buttonData: ButtonData?) {
        // Null data leaves the view and currentButtonData as they were.
        buttonData ?: return
        this.currentButtonData = buttonData

        val bgColor = buttonData.bgColor
        // The fallback colour depends on isActionDisabled: with 0 the theme's themeColor500 is
        // passed, with 1 the sushi_grey_500 colour is passed, and Int.MIN_VALUE fills the slot
        // that does not apply; any other value passes Int.MIN_VALUE in both.
        val colorData = ZColorData.create(
                bgColor,
                if (buttonData.isActionDisabled == 0) R.attr.themeColor500 else Int.MIN_VALUE,
                if (buttonData.isActionDisabled == 1) R.color.sushi_grey_500 else Int.MIN_VALUE
        )

        val finalPrimaryColor = colorData.getColor(context)
        // A type other than "solid" or "outline" leaves the current background untouched.
        when (buttonData.type) {
            "solid" -> {
                setRoundedRectangleBackgroundDrawable(this, finalPrimaryColor, defaultButtonCornerRadius)
            }
            "outline" -> {
                // The outline background uses the theme fill, a stroke of corner_stroke_one width,
                // and buttonBorderColor or the primary colour for the stroke.
                setRoundedRectangleBackgroundDrawableWithStroke(
                        this,
                        defaultOutlineButtonBgColor,
                        defaultButtonCornerRadius.toFloat(),
                        buttonBorderColor ?: finalPrimaryColor,
                        AtomicUiKit.getDimensionPixelOffset(R.dimen.corner_stroke_one)
                )
            }
        }

        val titleData = TextData(buttonData.text, buttonData.color, isMarkdown = buttonData.isMarkdown)
        val subTitleData = TextData(buttonData.subtext, buttonData.color, isMarkdown = buttonData.isMarkdown)

        // The next statement replaces the title text with the result of getContinuousIconText,
        // built from the button text, the data colour or themeColor500, both icon codes and the
        // large text size.
        title.setTextDataWithMarkdown(ZTextData.create(33, titleData))
        title?.text = getContinuousIconText(
            context,
            buttonData.text,
            context.getColorFromData(buttonData.color) ?: ResourceThemeResolver.getThemedColorFromAttr(context, R.attr.themeColor500),
            buttonData.suffixIcon?.code, buttonData.prefixIcon?.code,
            resources.getDimension(R.dimen.sushi_textsize_500)
        )
        // Colour is applied after the text so a disabled button always shows the disabled token
        // resolved in init.
        if (buttonData.isActionDisabled == 1) {
            title?.setTextColor(disabledTextColor)
        } else {
            title?.setTextColor(context.getColorFromData(buttonData.color) ?: ResourceThemeResolver.getThemedColorFromAttr(context, R.attr.themeColor500))
        }

        subtitle.setTextDataWithMarkdown(ZTextData.create(13, subTitleData))

        // 0 = large, 1 = medium, 2 = small
        when (getButtonDimensionSize(buttonData.size)) {
            // Each branch sets minHeight, both text sizes and the title's icon padding; large uses
            // textsize 500 over 300, medium 300 over 100, small 200 over 100. A size outside 0 to
            // 2 keeps the previous sizing.
            0 -> {
                minHeight = resources.getDimensionPixelSize(R.dimen.sushi_button_large_minheight)
                title?.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sushi_textsize_500))
                subtitle?.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sushi_textsize_300))
                title?.compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
            }
            1 -> {
                minHeight = resources.getDimensionPixelSize(R.dimen.sushi_button_medium_minheight)
                title?.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sushi_textsize_300))
                subtitle?.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sushi_textsize_100))
                title?.compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.sushi_spacing_nano)
            }
            2 -> {
                minHeight = resources.getDimensionPixelSize(R.dimen.sushi_button_small_minheight)
                title?.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sushi_textsize_200))
                subtitle?.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sushi_textsize_100))
                title?.compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
            }
        }

        // Only the spinner is hidden here; title and subtitle visibility and clickability stay as
        // showLoader last set them.
        progressBar?.visibility = View.GONE
    }
}
