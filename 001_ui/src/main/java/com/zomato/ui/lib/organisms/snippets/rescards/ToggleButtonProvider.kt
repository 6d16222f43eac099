/*
 * Declares a lookup that returns the ToggleButtonData for an id, or null.
 */
package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.lib.data.button.ToggleButtonData

@Deprecated(message = "Use ZToggleButtonProvider instead")
interface ToggleButtonProvider {
    fun getToggleButton(id: String?): ToggleButtonData?
}
