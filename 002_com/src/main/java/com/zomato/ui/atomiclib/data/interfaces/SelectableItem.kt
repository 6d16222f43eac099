/*
 * An item holds a writable isSelected flag that can be true, false or null.
 */
package com.zomato.ui.atomiclib.data.interfaces

interface SelectableItem {
    var isSelected: Boolean?
}
