/*
 * Declares a source-retained annotation, so it is absent from compiled classes, whose companion
 * holds five string constants naming the states of an item-add button.
 */
package com.zomato.ui.atomiclib.annotations

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
annotation class ButtonStateType {
    companion object {
        const val ITEM_NOT_ADDED = "item_not_added"
        const val ITEM_ADDED_SINGLE = "item_added_single"
        const val ITEM_ADDED_MULTIPLE = "item_added_multiple"
        const val SINGLE_ITEM_ADD = "single_item_add"
        const val MULTIPLE_ITEM_ADD = "multiple_item_add"
    }
}
