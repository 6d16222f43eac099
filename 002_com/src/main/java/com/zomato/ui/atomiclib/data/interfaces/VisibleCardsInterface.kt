/*
 * An item exposes a read-only visibleCards Float, which may be null.
 */
package com.zomato.ui.atomiclib.data.interfaces

interface VisibleCardsInterface {
    val visibleCards: Float?
}
