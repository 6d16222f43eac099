/*
 * Deprecated alias of VisibleCardsInterface that redeclares visibleCards as a mutable nullable
 * Float.
 */
package com.zomato.ui.atomiclib.data.interfaces

@Deprecated("Use VisibleCardsInterface")
interface DynamicVisibleCardsInterface : VisibleCardsInterface {
    override var visibleCards: Float?
}
