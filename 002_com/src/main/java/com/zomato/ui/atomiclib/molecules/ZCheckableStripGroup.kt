/*
 * Exposes the library checkable strip group in this package, with overloaded constructors and no
 * behavior of its own.
 */
package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.util.AttributeSet

import com.zomato.sushilib.molecules.inputfields.SushiCheckableStripGroup

class ZCheckableStripGroup @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SushiCheckableStripGroup(ctx, attrs, defStyleAttr)
