package com.zomato.ui.atomiclib.data.interfaces

/**
 * Ties an item to the item it belongs to through parentId.
 */
interface ParentIdentifierInterface : IdentifierInterface {
    var parentId: String?
}
