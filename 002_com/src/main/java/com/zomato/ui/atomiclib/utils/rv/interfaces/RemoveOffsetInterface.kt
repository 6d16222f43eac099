/*
 * Gives an item a nullable flag about removing an offset, apart from adding one.
 */
package com.zomato.ui.atomiclib.utils.rv.interfaces

interface RemoveOffsetInterface {
    var shouldRemoveOffset: Boolean?
}
