package com.zomato.ui.atomiclib.utils

import android.graphics.drawable.Drawable
import android.widget.ImageView

/**
 * Told when an image load into a view finishes or fails (the throwable may be null).
 */
interface ImageLoadComplete {
    fun onResourceReady(resource: Drawable, view: ImageView)
    fun onLoadFailed(e: Throwable?)
}
