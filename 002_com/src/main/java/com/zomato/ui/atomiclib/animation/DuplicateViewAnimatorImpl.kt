/*
 * Plays a burst of view copies that fly up from a point and fade. For each requested copy,
 * startDuplicateViewAnimator builds it with getDuplicateView, places it with
 * addDuplicateViewToParent, then animates it with getShadowViewAnimator. All copies start
 * together, each with its own random timing and tilt, and each removes itself from the container
 * when done.
 */
package com.zomato.ui.atomiclib.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.graphics.Canvas
import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil

class DuplicateViewAnimatorImpl: DuplicateViewAnimator {
    override fun startDuplicateViewAnimator(data: DuplicateViewAnimatorData) {
        // Any missing setting cancels the burst, and a count of zero or less runs no iteration.
        val duplicateViewCount = data.duplicateViewCount ?: return
        val container = data.container ?: return
        val animatedView = data.animatedView ?: return
        val startPoint = data.startPoint ?: return

        for (index in 0 until duplicateViewCount) {
            val shadowView = getDuplicateView(animatedView)
            addDuplicateViewToParent(container, shadowView, startPoint)
            val animator =
                getShadowViewAnimator(animatedView, shadowView, startPoint, container, index, duplicateViewCount)
            // Each copy removes itself when its animation ends, so no stale copies stay in the
            // container.
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    shadowView.visibility = View.GONE
                    container.removeView(shadowView)
                }
            })
            animator.start()
        }
    }

    override fun getDuplicateView(view: View): View {
        // Each onDraw paints the original's current rendering, and onMeasure forces the original's
        // size whatever the parent asks.
        return object : View(view.context) {
            override fun onDraw(canvas: Canvas) {
                super.onDraw(canvas)
                view.draw(canvas)
            }

            override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
                setMeasuredDimension(view.width, view.height)
            }
        }
    }

    override fun addDuplicateViewToParent(parent: ViewGroup, shadowView: View, startPoint: Point) {
        if (parent is FrameLayout) {
            // The copy isn't laid out yet, so these sizes are 0; its onMeasure supplies the real
            // size. Other parent types get no copy.
            val shadowLayoutParams = FrameLayout.LayoutParams(shadowView.width, shadowView.height)
            shadowLayoutParams.topMargin = startPoint.y
            shadowLayoutParams.leftMargin = startPoint.x
            shadowView.layoutParams = shadowLayoutParams
            parent.addView(shadowView)
        } else if (parent is ConstraintLayout) {
            // ConstraintSet.clone needs every child's id and connect uses the layout's id, so
            // missing ids are generated first.
            shadowView.id = View.generateViewId()
            parent.addView(shadowView)
            val constraintLayout = parent
            if (constraintLayout.id == View.NO_ID) {
                constraintLayout.id = View.generateViewId()
            }
            for (i in 0 until constraintLayout.childCount) {
                val childView = constraintLayout.getChildAt(i)
                if (childView.id == View.NO_ID) {
                    childView.id = View.generateViewId()
                }
            }
            val constraintSet = ConstraintSet()
            constraintSet.clone(constraintLayout)
            constraintSet.connect(shadowView.id, ConstraintSet.TOP, constraintLayout.id, ConstraintSet.TOP, startPoint.y)
            constraintSet.connect(shadowView.id, ConstraintSet.START, constraintLayout.id, ConstraintSet.START, startPoint.x)
            constraintSet.applyTo(constraintLayout)
        }
    }

    override fun getShadowViewAnimator(
        originalView: View,
        shadowView: View,
        touchPoint: Point,
        container: ViewGroup,
        index: Int,
        viewCount: Int
    ): Animator {
        val animatorSet = AnimatorSet()
        // Each copy gets a random duration of 1500–3500 ms and a random tilt of 0–360 degrees.
        val durationLong = (1500L..3500). random()
        val positionInt = (0..360). random()
        // Offsets step 1.5 widths from the middle index: count 5 with width 100 gives -300, -150,
        // 0, 150, 300, and count 4 gives -300, -150, 0, 150.
        val start = viewCount / 2
        val translateX = if (index < start) -(originalView.width * (start - index) * 1.5).toInt() else if (index > start) (originalView.width * (index - start) * 1.5).toInt() else 0
        shadowView.rotation = positionInt.toFloat()
        // Travel is -(y + 2 × height), so y 800 with height 100 gives -1000.
        val translateY = AnimatorUtil.translateY(shadowView, durationLong, AnimatorUtil.INTERPOLATOR_DECELERATE, -touchPoint.y.toFloat() - originalView.height*2)
        val duplicateTranslateX = AnimatorUtil.translateX(shadowView, durationLong, AnimatorUtil.INTERPOLATOR_DECELERATE, 0f, translateX.toFloat())
        // The fade lasts a quarter of the duration and starts about a third in: for 2000 ms, it
        // runs for 500 ms starting at 667 ms.
        val fadeOutAnimator = AnimatorUtil.fadeOut(shadowView, ((durationLong/4.0)).toLong())
        fadeOutAnimator.startDelay = (durationLong - (durationLong / 1.5).toInt())
        fadeOutAnimator.interpolator = AnimatorUtil.INTERPOLATOR_DECELERATE
        animatorSet.playTogether(translateY, duplicateTranslateX, fadeOutAnimator)
        return animatorSet
    }
}
