/*
 * Pairs an animation resource ID, which lint checks through AnimRes, with its own duration and an
 * optional interpolator.
 */
package com.zomato.ui.atomiclib.data

import android.view.animation.Interpolator
import androidx.annotation.AnimRes
import java.io.Serializable

data class AnimationComponent(
    @AnimRes val animationLayout: Int,
    val durationMillis: Int, // Duration specific to this animation set
    val interpolator: Interpolator? = null
) : Serializable
