/*
 * Callback for updating a click action handler; its action argument defaults to null.
 */
package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface UpdateInteractionActionHandler {
    fun updateInteractionClickActionHandler(actionItemData: ActionItemData? = null)
}
