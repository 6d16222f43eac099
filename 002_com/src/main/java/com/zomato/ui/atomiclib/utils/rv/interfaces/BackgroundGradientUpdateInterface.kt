/*
 * Both background hooks default to doing nothing, so implementers override only what they need.
 */
package com.zomato.ui.atomiclib.utils.rv.interfaces

interface BackgroundGradientUpdateInterface {
    fun updateBackgroundColor(showGradient: Boolean, alpha: Float? = null) {}
    fun setBgGradientColorAlpha(alpha: Float) {}
}
