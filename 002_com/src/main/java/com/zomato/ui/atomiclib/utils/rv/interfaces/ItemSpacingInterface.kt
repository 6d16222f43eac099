/*
 * Gives an item a mutable, nullable spacing value readable through this interface.
 */
package com.zomato.ui.atomiclib.utils.rv.interfaces

import com.zomato.ui.atomiclib.snippets.ItemSpacing

interface ItemSpacingInterface {
    var itemSpacing: ItemSpacing?
}
