/*
 * An item exposes a read-only placeHolderColor of type ColorData, which may be null.
 */
package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.ColorData

interface PlaceHolderInterface {
    val placeHolderColor: ColorData?
}
