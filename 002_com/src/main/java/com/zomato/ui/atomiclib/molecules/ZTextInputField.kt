/*
 * Wraps the shared text input field with helpers that all act on its inner edit text: text and
 * selection, line limits, editability, input type, text style, filters, text watchers, a cross
 * callback and a progress spinner. Text watchers are both attached to the edit text and kept in a
 * list, so that clearAllTextWatchers can detach the ones added here. Input filters build up in a
 * field, and the whole array is written to the edit text on each add. The init block routes clicks
 * on the end edge drawable to the optional cross listener and then empties the field.
 */
package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.graphics.drawable.Animatable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.zomato.sushilib.molecules.inputfields.SushiTextInputField
import com.zomato.ui.atomiclib.annotations.ZTextViewType
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.getProgressDrawable
import com.zomato.ui.atomiclib.utils.nonNull

open class ZTextInputField @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
) : SushiTextInputField(context, attrs, defStyleAttr) {

    private var crossClickListener: CrossClickListener? = null

    /**
     * Holds every filter added through addInputFilters, so each call keeps the earlier ones.
     */
    private var inputFilters = arrayOf<InputFilter>()
    private val textWatchers = arrayListOf<TextWatcher>()

    open fun setTextWatcher(textWatcher: TextWatcher) {
        editText.addTextChangedListener(textWatcher)
        textWatchers.add(textWatcher)
    }

    fun removeTextWatcher(textWatcher: TextWatcher) {
        editText.removeTextChangedListener(textWatcher)
        textWatchers.remove(textWatcher)
    }

    fun clearAllTextWatchers() {
        textWatchers.forEach {
            editText.removeTextChangedListener(it)
        }
        textWatchers.clear()
    }

    fun addInputFilters(vararg inputFilters: InputFilter) {
        // Concatenates arrays, then replaces the edit text's filter array as a whole, so filters
        // set on it by other code are dropped.
        this.inputFilters += inputFilters
        editText.filters = this.inputFilters
    }

    fun setText(text: CharSequence?) {
        editText.setText(text)
    }

    /**
     * A null text leaves the field unchanged; otherwise the cursor is placed after the last
     * character.
     */
    fun setTextWithSelection(text: String?) {
        text?.let {
            editText.apply {
                setText(text)
                setSelection(text.length)
            }
        }
    }

    fun setMinLines(minLines: Int) {
        editText.minLines = minLines
    }

    fun setMaxLines(maxLines: Int) {
        // One line switches to single-line mode; any other count turns single-line off first, so
        // the max lines value takes effect.
        if (maxLines == 1) {
            editText.isSingleLine = true
        } else {
            editText.isSingleLine = false
            editText.maxLines = maxLines
        }
    }

    /**
     * Only the cursor and touch focus change; input type and existing text stay as they are.
     */
    fun setEditable(editable: Boolean) {
        editText.isCursorVisible = editable
        editText.isFocusableInTouchMode = editable
    }

    fun setInputType(inputType: Int) {
        editText.inputType = inputType
    }

    fun setCrossClickListener(crossClickListener: CrossClickListener?) {
        this.crossClickListener = crossClickListener
    }

    open fun setEditTextFocusListener(focusListener: View.OnFocusChangeListener?) {
        editText.apply {
            onFocusChangeListener = focusListener
        }
    }

    companion object {
        fun resolveAndSetZTextViewType(textInputField: ZTextInputField, @ZTextViewType textViewType: Int) {
            // -1 means no type, so the current size and weight are kept.
            if (textViewType == -1) return
            textInputField.editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textInputField.context.resources.getDimensionPixelOffset(ZTextView.resolveZTextType(textViewType)).toFloat())
            // Weight comes from integer division of the type, e.g. type 23 gives (2 + 3) * 100 =
            // 500.
            textInputField.setTextFontWeight((textViewType / 10 + 3) * 100)
        }
    }

    fun setZTextViewType(@ZTextViewType textViewType: Int) {
        resolveAndSetZTextViewType(this, textViewType)
    }

    fun getInputText(): CharSequence {
        // The edit text may return null text, so callers always receive a non-null value, empty in
        // that case.
        return editText.text ?: ""
    }

    fun setEditTextColor(color: Int) {
        editText.setTextColor(color)
    }

    interface CrossClickListener {
        fun onCrossClicked(text: String)
    }

    init {
        this.setEdgeDrawableClickListener(object : EdgeDrawableClickListener {
            override fun onDrawableStartClicked() {}
            // The listener receives the text before it is cleared; the field is emptied even with
            // no listener, and this also triggers the text watchers.
            override fun onDrawableEndClicked() {
                if (crossClickListener != null) {
                    val inputText = editText.text?.toString().nonNull()
                    crossClickListener?.let {
                        it.onCrossClicked(inputText)
                    }
                }
                editText.setText("")
            }
        })
        // Touches are dropped while another window covers this view.
        filterTouchesWhenObscured = true
        inputFilters = arrayOf()
    }

    fun showProgressBar(
        show: Boolean,
        alignment: TextData.ALIGNMENT = TextData.ALIGNMENT.right,
        color: ColorData? = null,
    ) {
        if (show) {
            // With no drawable, the method returns and leaves the current compound drawables in
            // place.
            val progressDrawable = context.getProgressDrawable(color) ?: return
            // The drawable is started so that the spinner animates rather than showing a still
            // frame.
            if (progressDrawable is Animatable) {
                progressDrawable.start()
            }
            // Any alignment other than left or right attaches no drawable. Hiding clears all four
            // compound drawables, not only the spinner.
            when (alignment) {
                TextData.ALIGNMENT.left -> editText.setCompoundDrawablesWithIntrinsicBounds(progressDrawable, null, null, null)
                TextData.ALIGNMENT.right -> editText.setCompoundDrawablesWithIntrinsicBounds(null, null, progressDrawable, null)
                else -> {}
            }
        } else editText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
    }
}
