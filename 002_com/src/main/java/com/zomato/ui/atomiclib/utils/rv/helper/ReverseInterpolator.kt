/*
 * Subtracts a delegate interpolator's output from 1, so a delegate value of 0.25 becomes 0.75.
 */
package com.zomato.ui.atomiclib.utils.rv.helper

import android.animation.TimeInterpolator
import android.view.animation.Interpolator

class ReverseInterpolator(val delegateInterpolator: TimeInterpolator) : Interpolator {
    override fun getInterpolation(input: Float): Float {
        return 1 - delegateInterpolator.getInterpolation(input)
    }
}
