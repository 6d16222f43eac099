// Stand-in for the design library's SushiRadioButton: an AppCompatRadioButton whose circle takes a control colour
// when checked.
package com.zomato.sushilib.molecules.inputfields

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatRadioButton
import com.zomato.sushilib.R

open class SushiRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.radioButtonStyle
) : AppCompatRadioButton(context, attrs, defStyleAttr) {

    fun setControlColor(@ColorInt color: Int) {
        buttonTintList = controlColorStateList(context, color)
    }
}
