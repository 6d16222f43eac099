/*
 * Adds no behavior of its own: ZSwitch is a SushiSwitch under this package's name whose default
 * style attribute is the library's switchStyle.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import com.zomato.sushilib.R
import com.zomato.sushilib.molecules.inputfields.SushiSwitch

class ZSwitch @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = R.attr.switchStyle,
    @StyleRes defStyleRes: Int = 0
) : SushiSwitch(ctx, attrs, defStyleAttr, defStyleRes)
