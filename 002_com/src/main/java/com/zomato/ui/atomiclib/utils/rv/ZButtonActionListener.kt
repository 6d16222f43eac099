package com.zomato.ui.atomiclib.utils.rv

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Receives the action of a tapped button row; isO2MenuButton is true for the OPEN_O2_MENU button.
 */
interface ZButtonActionListener {
    fun onActionItemClicked(actionItemData: ActionItemData, isO2MenuButton: Boolean)
}
