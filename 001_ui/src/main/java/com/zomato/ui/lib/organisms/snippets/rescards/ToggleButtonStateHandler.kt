/*
 * Exposes an optional right-side ToggleButtonData that an implementer holds as part of its state.
 */
package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.lib.data.button.ToggleButtonData

@Deprecated(message = "Use ZToggleButtonStateHandler instead")
interface ToggleButtonStateHandler {
    val rightToggleButton: ToggleButtonData?
}
