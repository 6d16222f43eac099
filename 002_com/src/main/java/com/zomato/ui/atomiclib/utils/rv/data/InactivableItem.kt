package com.zomato.ui.atomiclib.utils.rv.data

/**
 * A list item that can be shown in an inactive (greyed out) state.
 */
interface InactivableItem {
    var isInactive: Boolean
}
