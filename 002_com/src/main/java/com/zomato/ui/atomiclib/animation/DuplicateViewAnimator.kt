/*
 * Contract for a copy burst: make a copy of a view, add it to a parent at a point, then build its
 * animator from its index and the copy count.
 */
package com.zomato.ui.atomiclib.animation

import android.animation.Animator
import android.graphics.Point
import android.view.View
import android.view.ViewGroup

interface DuplicateViewAnimator {
    fun startDuplicateViewAnimator(data: DuplicateViewAnimatorData)

    fun getDuplicateView(view: View): View

    fun addDuplicateViewToParent(parent: ViewGroup, shadowView: View, startPoint: Point)

    fun getShadowViewAnimator(originalView: View,
                              shadowView: View,
                              touchPoint: Point, container: ViewGroup, index: Int, viewCount: Int): Animator
}
