/*
 * Contract for any data that may supply an overlay image, or null.
 */
package com.zomato.ui.lib.data.interfaces

import com.zomato.ui.atomiclib.data.image.ImageData

interface OverlayImageInterface {
    val overlayImageData: ImageData?
}
