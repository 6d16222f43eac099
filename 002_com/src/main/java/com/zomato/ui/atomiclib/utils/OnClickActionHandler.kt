package com.zomato.ui.atomiclib.utils

import android.view.View
import com.zomato.ui.atomiclib.data.action.ActionItemData

interface OnClickActionHandler {

    fun handleClickAction(clickAction : ActionItemData)

    /**
     * These are View extensions declared inside the interface, so they can be called only where an
     * OnClickActionHandler is in scope.
     */
    fun View.setClickAction(clickAction: ActionItemData?) {
        setOnClickActionHandler(this, this@OnClickActionHandler, clickAction)
    }

    fun View.removeClickAction() {
        // Passes a null action through the same setter that setClickAction uses.
        setOnClickActionHandler(this, this@OnClickActionHandler, null)
    }
}
