/*
 * Lets an item hold an overlay AnimationData and a has-interacted flag, each through an explicit
 * getter and setter pair.
 */
package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.image.AnimationData

interface OverlayAnimationProvider {
    fun getOverlayAnimation(): AnimationData?
    fun setOverlayAnimation(overlayAnimation: AnimationData?)
    fun getHasInteracted(): Boolean
    fun setHasInteracted(hasInteracted: Boolean)
}
