/*
 * Overlay-animation click callback that does nothing unless overridden; data defaults to null.
 */
package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface OverlayAnimationInteraction {
    fun onOverlayAnimationClick(data: UniversalRvData? = null) {}
}
