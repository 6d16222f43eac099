package com.zomato.ui.atomiclib.utils.rv.helper

/**
 * Marker for recycler view items that represent a collection.
 */

interface CollectionItem {
}
