/*
 * Exposes a nullable filter key together with a nullable ActionItemData for filter application.
 */
package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface FilterKeyInterface {
    val filterKey: String?
    val filterAppliedAction: ActionItemData?
}
