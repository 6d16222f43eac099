/*
 * Lets a handler bind ActionItemData to view clicks: setClickAction installs a listener that
 * forwards the action to handleClickAction, and a null action clears the listener instead.
 */
package com.zomato.ui.atomiclib.utils

import android.view.View
import com.zomato.ui.atomiclib.data.action.ActionItemData

interface OnClickActionHandler {

    fun handleClickAction(clickAction : ActionItemData)

    fun View.setClickAction(clickAction: ActionItemData?) {
        setOnClickActionHandler(this@OnClickActionHandler, clickAction)
    }

    fun View.removeClickAction() {
        setOnClickActionHandler(this@OnClickActionHandler, null)
    }
}

fun View.setOnClickActionHandler(
    onClickActionHandler: OnClickActionHandler,
    clickAction: ActionItemData?
) {
    if (clickAction != null) {
        setOnClickListener { onClickActionHandler.handleClickAction(clickAction) }
    } else removeOnClickActionHandler()
}

fun View.removeOnClickActionHandler() {
    // setOnClickListener(null) drops the listener but leaves the view clickable.
    if (hasOnClickListeners()) setOnClickListener(null)
}
