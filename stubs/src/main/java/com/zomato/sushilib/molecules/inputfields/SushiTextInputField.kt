// Stand-in for the design library's SushiTextInputField: a Material TextInputLayout around its own edit text, which
// reports taps on its start and end compound drawables to an EdgeDrawableClickListener and a back press that closes
// the keyboard to a listener, and can be made read-only.
package com.zomato.sushilib.molecules.inputfields

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.widget.EditText
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

open class SushiTextInputField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextInputLayout(context, attrs, defStyleAttr) {

    interface EdgeDrawableClickListener {
        fun onDrawableStartClicked()
        fun onDrawableEndClicked()
    }

    private val input: EditText = InputEditText(context)
    private var edgeDrawableClickListener: EdgeDrawableClickListener? = null
    private var keyboardBackPressedListener: (() -> Unit)? = null

    /** False makes the text read-only: no focus, no cursor. */
    var isEditable: Boolean = true
        // A JVM name of its own, so that subclasses may declare a setEditable of their own.
        @JvmName("setEditableState")
        set(value) {
            field = value
            input.isFocusable = value
            input.isFocusableInTouchMode = value
            input.isCursorVisible = value
        }

    init {
        addView(input, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        input.setOnTouchListener { _, event -> event.action == MotionEvent.ACTION_UP && onEdgeTap(event.x) }
    }

    override fun getEditText(): EditText = input

    fun setEdgeDrawableClickListener(listener: EdgeDrawableClickListener?) {
        edgeDrawableClickListener = listener
    }

    fun setOnKeyboardBackPressedListener(listener: (() -> Unit)?) {
        keyboardBackPressedListener = listener
    }

    fun setTextFontWeight(weight: Int) {
        val typeface = input.typeface
        input.typeface = Typeface.create(typeface, weight, typeface?.isItalic == true)
    }

    /** Reports a tap at x on the start or end drawable; true when it hit one. */
    private fun onEdgeTap(x: Float): Boolean {
        val listener = edgeDrawableClickListener ?: return false
        val (start, _, end) = input.compoundDrawablesRelative
        val rtl = input.layoutDirection == LAYOUT_DIRECTION_RTL
        val onLeft = x <= input.totalPaddingLeft
        val onRight = x >= input.width - input.totalPaddingRight
        return when {
            start != null && (if (rtl) onRight else onLeft) -> true.also { listener.onDrawableStartClicked() }
            end != null && (if (rtl) onLeft else onRight) -> true.also { listener.onDrawableEndClicked() }
            else -> false
        }
    }

    private inner class InputEditText(context: Context) : TextInputEditText(context) {
        // A back press while the keyboard is up reaches the view before the keyboard closes.
        override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                keyboardBackPressedListener?.invoke()
            }
            return super.onKeyPreIme(keyCode, event)
        }
    }
}
