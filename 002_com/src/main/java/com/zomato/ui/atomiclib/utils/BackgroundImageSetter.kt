package com.zomato.ui.atomiclib.utils

import android.graphics.drawable.BitmapDrawable
import android.view.View

/**
 * Applies a background drawable to the target view.
 *
 * This function is intended to be called from within a coroutine.
 *
 * @param bitmapDrawable The drawable to set as the view's background.
 */
suspend fun View.applyBackgroundDrawable(bitmapDrawable: BitmapDrawable) {
    // This does not change dispatcher, so call it on the main thread because it touches the view.
    background = bitmapDrawable
}
