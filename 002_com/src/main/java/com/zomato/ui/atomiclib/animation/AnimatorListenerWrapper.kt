/*
 * Forwards animator events to a wrapped listener and records cancellation on the view. A cancel
 * sets the view's flag so the end callback that follows is held back. A start clears that flag and
 * switches off the view's timeout flag.
 */
package com.zomato.ui.atomiclib.animation

import android.animation.Animator

class AnimatorListenerWrapper(
    private val listener: Animator.AnimatorListener,
    private val view: ZLottieAnimationView
) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
        listener.onAnimationRepeat(animation)
    }

    override fun onAnimationEnd(animation: Animator) {
        if (!view.animationCancelled) {
            listener.onAnimationEnd(animation)
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        view.animationCancelled = true
        listener.onAnimationCancel(animation)
    }

    override fun onAnimationStart(animation: Animator) {
        view.animationCancelled = false
        view.compositionEnabled = false
        listener.onAnimationStart(animation)
    }
}
