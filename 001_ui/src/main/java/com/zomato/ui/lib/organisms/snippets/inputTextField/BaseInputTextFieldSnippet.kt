/*
 * An EditText set up as a form input: it starts one line tall with the medium button minimum
 * height, grows up to four lines and scrolls vertically past that. The padding and the minimum
 * height come from shared dimension resources. Callers then use the setters for text colour, hint
 * text (plain or cut to fit one line), hint colour and a maximum length. Setting minimumLines
 * after construction switches between a centred single-line look and a top-aligned multi-line box.
 */
package com.zomato.ui.lib.organisms.snippets.inputTextField

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.Gravity

import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatEditText

import com.zomato.ui.atomiclib.init.AtomicUiKit
import com.zomato.ui.atomiclib.utils.getTruncatedText
import com.zomato.ui.atomiclib.utils.setPaddingDimens
import com.zomato.ui.snippet.commons.R

open class BaseInputTextFieldSnippet @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatEditText(ctx, attrs, defStyleAttr) {

    private val spacingBaseRes: Int = R.dimen.sushi_spacing_base
    private val truncateLines: Int = 1

    /**
     * A value of 1 restores the button minimum height, but other values keep whatever minimum
     * height was already set.
     */
    var minimumLines = 1
        set(value) {
            field = value
            minLines = value
            gravity = if (value != 1) Gravity.TOP else Gravity.CENTER_VERTICAL
            if (value == 1) {
                minHeight = resources.getDimensionPixelSize(R.dimen.sushi_button_medium_minheight)
            }
        }

    init {
        gravity = Gravity.CENTER_VERTICAL
        isFocusableInTouchMode = true
        maxLines = 4
        minHeight = resources.getDimensionPixelSize(R.dimen.sushi_button_medium_minheight)
        setPaddingDimens(
            spacingBaseRes,
            R.dimen.sushi_spacing_nano,
            spacingBaseRes,
            R.dimen.sushi_spacing_nano
        )
        isVerticalScrollBarEnabled = true
    }

    /**
     * A null colour leaves the current text colour as it is.
     */
    fun setInputTextColor(@ColorInt colorInt: Int?) {
        if (colorInt != null) {
            setTextColor(colorInt)
        }
    }

    /**
     * The width is the measured width less the base spacing on both sides, so the result depends
     * on the view having been measured first.
     */
    fun setHintTextInOneLine(text: String) {
        val hintText = getTruncatedText(
            this.context,
            text,
            measuredWidth.toFloat() - AtomicUiKit.getDimensionPixelSize(spacingBaseRes)*2,
            truncateLines,
            textSize.toInt()
        )
        this.hint = hintText
    }

    fun setPlaceholder(text: String) {
        this.hint = text
    }

    fun setPlaceholderTextColor(@ColorInt colorInt: Int) {
        this.setHintTextColor(colorInt)
    }

    /**
     * This replaces every existing input filter with one length filter, so any filter added
     * earlier is dropped.
     */
    fun setCharLimit(charLimit: Int) {
        val filter = InputFilter.LengthFilter(charLimit)
        val filters = arrayOfNulls<InputFilter>(1)
        filters[0] = filter
        this.filters = filters
    }
}
