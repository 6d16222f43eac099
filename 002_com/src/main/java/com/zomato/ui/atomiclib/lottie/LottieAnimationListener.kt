/*
 * Counts how many times a Lottie animation has played by writing to the AnimationData it was built
 * with; when that data is null, nothing is recorded.
 */
package com.zomato.ui.atomiclib.lottie

import android.animation.Animator

import com.zomato.ui.atomiclib.data.image.AnimationData

class LottieAnimationListener(val animationData: AnimationData?): Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        animationData?.lottiePlayedCount = 1
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
        // Start sets the count to one, so two repeats leave it at three.
        animationData?.lottiePlayedCount = (animationData?.lottiePlayedCount ?: 0) + 1
    }
}
