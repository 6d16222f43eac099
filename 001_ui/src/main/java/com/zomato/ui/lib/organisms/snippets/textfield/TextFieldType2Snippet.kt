/*
 * Renders a form field with a title, a subtitle and one editable input, bound to a
 * TextFieldType2Data model. setData styles the title and subtitle and sets editability, hint, text
 * size, input filters and the container background. It then writes the model's text into the input
 * through updateMessage. Typing flows the other way: the text watcher copies every change into the
 * same model object, marks it as edited, and reports it to the FormFieldInteraction when the model
 * is a FormFieldData. The watcher is detached before binding and reattached last, so text set
 * during binding is not recorded as a user edit.
 */
package com.zomato.ui.lib.organisms.snippets.textfield

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getDimensionPixelOffset
import com.zomato.ui.atomiclib.utils.getResolvedColorToken
import com.zomato.ui.atomiclib.utils.getTextSizeFromData
import com.zomato.ui.atomiclib.utils.setPaddingDimens
import com.zomato.ui.atomiclib.utils.setPaddingFromLayoutConfigData
import com.zomato.ui.atomiclib.utils.setPartiallyRoundedRectangleBackgroundDrawableWithStroke
import com.zomato.ui.atomiclib.utils.setTextDataWithMarkdown
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.textfield.FormFieldInteraction
import com.zomato.ui.lib.data.textfield.TextFieldType2Data
import com.zomato.ui.snippet.commons.R

/**
 * The injected filter is applied to the input only on binds that are not inactive; a null
 * interaction makes focus, keyboard-back and form updates silent.
 */
class TextFieldType2Snippet @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defaultStyleAttributes: Int = 0,
    private val interaction: FormFieldInteraction? = null,
    private val filter: InputFilter?,
) : FrameLayout(context, attributeSet, defaultStyleAttributes),
    DataBindable<TextFieldType2Data> {

    /**
     * Used as the starting content whenever updateMessage resets the input.
     */
    private val emptyText = ""

    /**
     * The currently bound model; the text watcher changes it in place, so whoever holds the same
     * object sees the user's edits.
     */
    private var data: TextFieldType2Data? = null

    /**
     * Created only while it is still null, so its limit is fixed by the first active bind that
     * carries maxTextLength.
     */
    private var lengthFilter: LengthFilter? = null

    private val textWatcher =
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Whenever the watcher is attached, every change overwrites the model's text, so the
            // model keeps matching the input.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                data?.isEditedByUser = true
                // A model with no TextData gets a new one with grey 800 colour rather than losing
                // the edit.
                if (data?.text == null) {
                    data?.text =
                        TextData(
                            s.toString(),
                            ColorData("grey", "800"),
                        )
                } else {
                    data?.text?.text = s.toString()
                }
                (data as? FormFieldData)?.let { interaction?.handleFormField(it) }
            }

            override fun afterTextChanged(s: Editable?) {}
        }

    /**
     * Base unit for the outer padding used when the model has no layoutConfigData.
     */
    private val nanoSpacing =
        context.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)

    /**
     * Inflates into this FrameLayout; the findViewById lookups below depend on this running first,
     * since properties initialise in declaration order.
     */
    private val rootView =
        inflate(context, R.layout.form_field_textfield_type2, this)

    private val textInputField: ZTextInputField =
        findViewById(R.id.edit_text)

    private val subtitleView: ZTextView =
        findViewById(R.id.subtitle)

    private val titleView: ZTextView =
        findViewById(R.id.title)

    init {
        // Forwards the keyboard back press only when a model is bound and an interaction exists;
        // the locals give the check fixed values to test.
        textInputField.setOnKeyboardBackPressedListener {
            val currentData =
                data
            val currentInteraction =
                interaction
            if (currentData != null && currentInteraction != null) {
                currentInteraction.handleKeyboardBackPressed(currentData)
            }
        }
    }

    /**
     * Model colours fall back to the primary background token and a grey 300 border. With
     * layoutConfigData, padding goes to the input and the outer view is zeroed. Without it, the
     * input gets femto padding and the outer view gets nano padding, doubled on the end and
     * bottom.
     */
    private fun setViewBackground(view: View?) {
        if (view != null) {
            val radius: Float =
                view.context.getDimensionPixelOffset(R.dimen.sushi_spacing_base).toFloat()
            val backgroundColor =
                view.context.getColorFromData(data?.snippetBgColor)
                    ?: view.context.getResolvedColorToken(ColorToken.COLOR_BACKGROUND_PRIMARY)
            val borderColor =
                view.context.getColorFromData(data?.borderColor) ?: ContextCompat.getColor(
                    view.context,
                    R.color.sushi_grey_300,
                )
            // Passes the same radius in all eight slots, so every corner is rounded alike.
            view.setPartiallyRoundedRectangleBackgroundDrawableWithStroke(
                backgroundColor,
                floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius),
                borderColor,
                view.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
            )
            val layoutPadding: LayoutConfigData? =
                data?.layoutConfigData
            if (layoutPadding != null) {
                textInputField.setPaddingFromLayoutConfigData(layoutPadding)
                setPaddingRelative(0, 0, 0, 0)
            } else {
                textInputField.setPaddingDimens(
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto,
                )
                setPaddingRelative(
                    nanoSpacing,
                    nanoSpacing,
                    nanoSpacing * 2,
                    nanoSpacing * 2,
                )
            }
        }
    }

    /**
     * Storing t before the null check means a null bind clears the model the watcher writes to,
     * while the views keep their last content.
     */
    override fun setData(t: TextFieldType2Data?) {
        this.data = t
        t ?: return
        titleView.setTextDataWithMarkdown(
            ZTextData.create(
                23,
                t.title,
                textColor = R.color.sushi_grey_900,
            ),
        )
        subtitleView.setTextDataWithMarkdown(
            ZTextData.create(
                11,
                t.subtitle,
                textColor = R.color.sushi_grey_600,
            ),
        )
        // The list is rebuilt on each bind, but only a non-empty list replaces the input's
        // filters, so an empty list leaves earlier filters in place.
        var filters =
            ArrayList<InputFilter>()
        filter?.let {
            filters.add(it)
        }
        // Detached so the text that updateMessage writes below is not copied back into the model
        // as a user edit.
        textInputField.removeTextWatcher(textWatcher)
        // An inactive model only turns editing off; hint, size, filters and background keep
        // whatever an earlier bind set.
        if (t.isInactive == true) {
            textInputField.isEditable = false
        } else {
            textInputField.isEditable = true
            rootView?.isHapticFeedbackEnabled = true
            textInputField.isEditable = true
            textInputField.editText.hint = t.placeholder?.text ?: ""
            textInputField.editText.gravity = Gravity.NO_GRAVITY
            // The size comes from the placeholder font, or type 24 when that is missing. It is
            // resolved to a dimension resource and applied in pixels.
            textInputField.editText.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                ZTextView.resolveZTextType(t.placeholder?.font?.getTextSizeFromData() ?: 24)
                    .let { context.resources.getDimensionPixelOffset(it).toFloat() },
            )
            t.maxTextLength?.let { maxLength ->
                if (lengthFilter == null) {
                    lengthFilter = LengthFilter(maxLength.toInt())
                }
                lengthFilter?.let { filters.add(it) }
            } ?: run {
                lengthFilter?.let { filters.remove(it) }
            }
            textInputField.editText.background = null
            textInputField.editText.layoutParams?.height =
                textInputField.editText.context.getDimensionPixelOffset(R.dimen.size_75)
            // A null shouldUseContainer counts as true, so the rounded container is the default.
            if (t.shouldUseContainer != false) {
                setViewBackground(textInputField)
            } else {
                textInputField.background = null
            }
            textInputField.isHintEnabled = false
            textInputField.isCounterEnabled = false
            val array =
                filters.takeIf { it.isNotEmpty() }
            array?.let { textInputField.editText.filters = array.toTypedArray() }
        }
        // Focus changes are reported on every bind, inactive or not.
        textInputField.setEditTextFocusListener { view, isTextFocused ->
            interaction?.onFocusChange(isTextFocused)
        }
        textInputField.editText.imeOptions = EditorInfo.IME_ACTION_DONE
        // Runs while the watcher is detached, so setText here does not reach the model.
        updateMessage(t)
        textInputField.setTextWatcher(textWatcher)
    }

    /**
     * shouldResetValue clears the input whatever the text is. A null model, TextData or string
     * leaves the input empty. Otherwise the input is first emptied and the text is appended to its
     * content.
     */
    fun updateMessage(t: TextFieldType2Data?) {
        if (t != null && t.shouldResetValue) {
            textInputField.editText.text?.clear()
        } else {
            val textData = t?.text
            val text = textData?.text
            if (t == null || textData == null || text == null) {
                textInputField.editText
                    .setText(SpannableStringBuilder(emptyText))
            } else {
                textInputField.editText
                    .setText(SpannableStringBuilder(emptyText))
                // The append gives null only when the content is not a SpannableStringBuilder; in
                // that case the input is reset to empty.
                if (textInputField.editText.text
                        .let {
                            (it as? SpannableStringBuilder)?.append(SpannableStringBuilder(text))
                        } == null
                ) {
                    textInputField.editText
                        .setText(SpannableStringBuilder(emptyText))
                }
            }
        }
    }

    /**
     * Calls updateMessage with the watcher detached, then reattaches it, and does not
     * replace the bound model.
     */
    fun updateSnippet(data: TextFieldType2Data) {
        textInputField.removeTextWatcher(textWatcher)
        updateMessage(data)
        textInputField.setTextWatcher(textWatcher)
    }
}
