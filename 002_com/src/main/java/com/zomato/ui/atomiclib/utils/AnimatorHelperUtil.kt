/*
 * Attaches or clears a press-scale state-list animator on a view, depending on whether its data
 * carries a click action. Both overloads inflate the given animator resource, or the default scale
 * animator.
 */
package com.zomato.ui.atomiclib.utils

import android.animation.AnimatorInflater
import android.view.View

import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.data.interfaces.IClickActionHandler
import com.zomato.ui.atomiclib.data.interfaces.StateListAnimatorHelper

object AnimatorHelperUtil {

    /**
     * The animator is cleared when there is no click action, so one set by an earlier call does
     * not stay on a view that is no longer clickable.
     */
    fun setUpScaleAnimator(view: View?, animatorResource: Int = R.animator.scale_animator, data: IClickActionHandler?) {
        view?.run {
            when (data?.clickAction) {
                null -> stateListAnimator = null
                else -> stateListAnimator = AnimatorInflater.loadStateListAnimator(context, animatorResource)
            }
        }
    }

    /**
     * A null or false shouldAddScaleAnimation leaves the view's current animator untouched instead
     * of clearing it.
     */
    fun setUpScaleAnimator(view: View?, animatorResource: Int = R.animator.scale_animator, data: IClickActionHandler?, stateListAnimatorHelper: StateListAnimatorHelper?, shouldAddScaleAnimation: Boolean?) {
        shouldAddScaleAnimation?.let {
            if (it) {
                view?.run {
                    var clickAction = data?.clickAction
                    // A helper asking for removal forces the clear branch even when a click action
                    // exists.
                    if (stateListAnimatorHelper?.shouldRemoveStateListAnimator == true) {
                        clickAction = null
                    }
                    when (clickAction) {
                        null -> stateListAnimator = null
                        else -> stateListAnimator = AnimatorInflater.loadStateListAnimator(context, animatorResource)
                    }
                }
            }
        }
    }

}
