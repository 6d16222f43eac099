package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import androidx.annotation.AttrRes
import com.zomato.sushilib.R
import com.zomato.sushilib.molecules.inputfields.SushiCheckBox
import com.zomato.ui.atomiclib.data.checkbox.ZCheckboxData
import kotlin.jvm.JvmOverloads

class ZCheckBox @JvmOverloads constructor(
    private val ctx: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = R.attr.checkboxStyle,
) : SushiCheckBox(ctx, attrs, defStyleAttr) {

    var currentData: ZCheckboxData? = null

    /**
     * Null data changes nothing, and currentData keeps the previous value.
     */
    fun setCheckBoxData(checkBoxData: ZCheckboxData?) {
        checkBoxData?.let { data ->
            currentData = data
            setText(data.text.text)
            setTextColor(data.text.getTextColor(ctx))
            // getDimension returns pixels, so the unit must be COMPLEX_UNIT_PX.
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(
                    // Text type 13 is used unless the data asks for its own font size
                    ZTextView.resolveZTextType(data.text.type.takeIf { data.applyFontSize } ?: 13)
                )
            )
            isChecked = data.isChecked
            // NORMAL is set explicitly so that bold text from earlier data does not carry over:
            // the current typeface may itself be the bold one, so its normal form is taken.
            if (data.makeTextStyleBold) {
                setTypeface(
                    typeface,
                    Typeface.BOLD
                )
            } else {
                setTypeface(
                    Typeface.create(typeface, Typeface.NORMAL),
                    Typeface.NORMAL
                )
            }
        }
    }
}
