/*
 * An item exposes read-only ImageData through imageData, which may be null.
 */
package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.image.ImageData

interface ImageInterface {
    val imageData: ImageData?
}
