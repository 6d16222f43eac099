package com.zomato.ui.atomiclib.data.interfaces

/**
 * id tells whether two items are the same item, comparisonHash whether its content changed.
 */
interface DiffUtilDataInterface : IdentifierInterface {
    val comparisonHash: String?
}
