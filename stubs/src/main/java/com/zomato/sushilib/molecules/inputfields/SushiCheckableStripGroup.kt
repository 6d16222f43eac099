// Stand-in for the design library's SushiCheckableStripGroup: a LinearLayout of checkable strips in which checking
// one radio strip unchecks the others.
package com.zomato.sushilib.molecules.inputfields

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton

open class SushiCheckableStripGroup(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : LinearLayout(context, attrs, defStyleAttr) {

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        val button = (child as? SushiCheckableStrip)?.compoundButton as? RadioButton ?: return
        button.setOnCheckedChangeListener { checked, isChecked ->
            if (!isChecked) return@setOnCheckedChangeListener
            for (i in 0 until childCount) {
                val other = (getChildAt(i) as? SushiCheckableStrip)?.compoundButton
                if (other is RadioButton && other !== checked) other.isChecked = false
            }
        }
    }
}
