// Stand-in for the design library's SushiCheckBox: an AppCompatCheckBox whose box takes a control colour when
// checked, and whose check changes a CheckChangeAllowedListener can refuse.
package com.zomato.sushilib.molecules.inputfields

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.graphics.ColorUtils
import com.zomato.sushilib.R
import com.zomato.sushilib.utils.theme.ResourceThemeResolver

open class SushiCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.checkboxStyle
) : AppCompatCheckBox(context, attrs, defStyleAttr) {

    /** Asked with the state about to be set; false keeps the current one. */
    interface CheckChangeAllowedListener {
        fun isCheckChangeAllowed(isChecked: Boolean): Boolean
    }

    // Null while the super constructor applies android:checked, so that initial state is never asked about.
    private var checkChangeAllowedListener: CheckChangeAllowedListener? = null

    fun setCheckChangeAllowedListener(listener: CheckChangeAllowedListener?) {
        checkChangeAllowedListener = listener
    }

    override fun setChecked(checked: Boolean) {
        if (checked != isChecked && checkChangeAllowedListener?.isCheckChangeAllowed(checked) == false) return
        super.setChecked(checked)
    }

    fun setControlColor(@ColorInt color: Int) {
        buttonTintList = controlColorStateList(context, color)
    }
}

/** The colour when checked, the theme's colorControlNormal when not, and that faded when disabled. */
internal fun controlColorStateList(context: Context, @ColorInt color: Int): ColorStateList {
    val normal = ResourceThemeResolver.getThemedColorFromAttr(context, R.attr.colorControlNormal)
    return ColorStateList(
        arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf(android.R.attr.state_checked), intArrayOf()),
        intArrayOf(ColorUtils.setAlphaComponent(normal, 0x61), color, normal)
    )
}
