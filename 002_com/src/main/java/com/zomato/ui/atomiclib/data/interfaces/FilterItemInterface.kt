/*
 * Exposes an item's filter slugs; the type allows both a null and an empty list.
 */
package com.zomato.ui.atomiclib.data.interfaces

interface FilterItemInterface {
    val filterSlugs: List<String>?
}
