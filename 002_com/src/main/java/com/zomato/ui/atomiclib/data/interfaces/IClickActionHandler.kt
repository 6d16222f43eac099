/*
 * An item exposes a read-only clickAction of type ActionItemData, which may be null.
 */
package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface IClickActionHandler {
    val clickAction: ActionItemData?
}
