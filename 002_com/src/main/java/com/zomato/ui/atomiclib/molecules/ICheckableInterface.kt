/*
 * Extends Checkable so an implementer also takes a nullable
 * SushiCheckBox.CheckChangeAllowedListener, a nullable ZCheckableStripV2.OnCheckedChangeListener
 * and a settable checkableId.
 */
package com.zomato.ui.atomiclib.molecules

import android.widget.Checkable

import com.zomato.sushilib.molecules.inputfields.SushiCheckBox

interface ICheckableInterface : Checkable {
    fun setCheckChangeAllowedListener(checkChangeAllowedListener: SushiCheckBox.CheckChangeAllowedListener?)

    fun setOnCheckedChangeListener(listener: ZCheckableStripV2.OnCheckedChangeListener?)

    var checkableId: Int
}
