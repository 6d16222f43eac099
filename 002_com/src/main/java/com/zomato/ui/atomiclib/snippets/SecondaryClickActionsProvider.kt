/*
 * Lets any implementing type expose an optional list of secondary click actions.
 */
package com.zomato.ui.atomiclib.snippets

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface SecondaryClickActionsProvider {
    val secondaryClickActions: List<ActionItemData>?
}
