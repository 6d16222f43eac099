package com.zomato.ui.atomiclib.utils

import android.view.View
import com.zomato.ui.atomiclib.data.action.ActionItemData

fun View.setOnClickActionHandler(
    onClickActionHandler: OnClickActionHandler,
    clickAction: ActionItemData?
) {
    // A null action clears any listener left from an earlier call instead of keeping it.
    if (clickAction != null) {
        setOnClickListener { onClickActionHandler.handleClickAction(clickAction) }
    } else removeOnClickActionHandler()
}

fun View.removeOnClickActionHandler() {
    // The check skips the listener reset when no listener is set.
    if (hasOnClickListeners()) setOnClickListener(null)
}
