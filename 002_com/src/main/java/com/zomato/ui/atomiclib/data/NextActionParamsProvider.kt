/*
 * Lets data hold an optional, replaceable ActionItemData as its secondaryClickAction.
 */
package com.zomato.ui.atomiclib.data

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface NextActionParamsProvider {
    var secondaryClickAction: ActionItemData?
}
