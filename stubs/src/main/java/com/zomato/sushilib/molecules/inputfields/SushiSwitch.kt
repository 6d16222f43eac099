// Stand-in for the design library's SushiSwitch: a SwitchCompat styled by the theme's switchStyle.
package com.zomato.sushilib.molecules.inputfields

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

open class SushiSwitch(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    @Suppress("UNUSED_PARAMETER") defStyleRes: Int
) : SwitchCompat(context, attrs, defStyleAttr)
