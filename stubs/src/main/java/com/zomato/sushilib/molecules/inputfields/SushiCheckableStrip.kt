// Stand-in for the design library's SushiCheckableStrip: a row of a radio button (selector 0) or check box
// (selector 1) and its texts. The primary text is the button's own label, or with reverseLayout sits in a text
// column before the button; the secondary text follows it. Tapping the row taps the button.
package com.zomato.sushilib.molecules.inputfields

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.doAfterTextChanged

open class SushiCheckableStrip(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int,
    selectorType: Int,
    reverseLayout: Boolean,
    textViewOrientation: Int
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    val compoundButton: CompoundButton? = when (selectorType) {
        SELECTOR_RADIO -> SushiRadioButton(context)
        SELECTOR_CHECKBOX -> SushiCheckBox(context)
        else -> null
    }
    val primaryTextView: TextView = AppCompatTextView(context)
    val secondaryTextView: TextView = AppCompatTextView(context)
    private val textBeforeButton = reverseLayout

    var primaryText: String? = null
        set(value) {
            field = value
            if (textBeforeButton) primaryTextView.text = value else compoundButton?.text = value
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // textViewOrientation is the LinearLayout orientation of the texts: 0 side by side, 1 stacked.
        val texts = LinearLayout(context).apply { orientation = textViewOrientation }
        primaryTextView.visibility = if (reverseLayout) View.VISIBLE else View.GONE
        secondaryTextView.visibility = View.GONE
        secondaryTextView.doAfterTextChanged {
            secondaryTextView.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        texts.addView(primaryTextView)
        texts.addView(secondaryTextView)
        val textParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
        if (reverseLayout) addView(texts, textParams)
        compoundButton?.let { addView(it) }
        if (!reverseLayout) addView(texts, textParams)
        setOnClickListener { compoundButton?.performClick() }
    }

    fun setControlColor(@ColorInt color: Int) {
        when (compoundButton) {
            is SushiCheckBox -> compoundButton.setControlColor(color)
            is SushiRadioButton -> compoundButton.setControlColor(color)
        }
    }

    companion object {
        const val SELECTOR_RADIO = 0
        const val SELECTOR_CHECKBOX = 1
    }
}
