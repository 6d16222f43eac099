/*
 * Gives an item a mutable, nullable flag about adding an offset.
 */
package com.zomato.ui.atomiclib.utils.rv.interfaces

interface AddOffsetInterface {
    var shouldAddOffset: Boolean?
}
