package com.zomato.ui.atomiclib.atom

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Runs once per repeat, which is every second, and stops the loader's animator when the loader
 * isn't animating or its outer arc isn't shown.
 */
internal class SetUpAnimatorListener(private val loader: ZProgressLoader) :
    AnimatorListenerAdapter() {
    override fun onAnimationRepeat(animation: Animator) {
        super.onAnimationRepeat(animation)
        // cancel the animation if the view is not visible
        // to avoid unnecessary animation
        if (!loader.animating || !loader.outerArc.isShown) {
            loader.rotationAnimator?.cancel()
            // With no listeners left, ZProgressLoader sees a null listener set and re-adds this
            // listener when it restarts.
            loader.rotationAnimator?.removeAllListeners()
        }
    }
}
