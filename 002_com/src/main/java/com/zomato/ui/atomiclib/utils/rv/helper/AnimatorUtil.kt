/*
 * Builds Android animators that fade, slide, scale, shake, flip and rotate a single view. Most
 * builders return them unstarted so callers can combine or start them; flipCard starts its own
 * sets, and fadeScaleInAnim and playButtonShimmer return animations that are already running or
 * scheduled. Small builders such as fadeIn, fadeOut, translateX, translateY and scaleXY create one
 * ObjectAnimator per property, and the larger builders join those in an AnimatorSet, either
 * together or in sequence. Several builders change the view as soon as they are called, for
 * example making it VISIBLE or resetting alpha and scale, rather than when the animator starts.
 * Shared state is limited to the companion's constants and its shared interpolator instances.
 */
package com.zomato.ui.atomiclib.utils.rv.helper

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator

import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.init.AtomicUiKit

/**
 * Holds no instance state; every helper lives in the companion object and is called as
 * AnimatorUtil.name(...).
 */
class AnimatorUtil {
    companion object {
        /*********** Constants ***********/
        const val DURATION_SHORT = 150L
        /**
         * Durations are in milliseconds, as Animator.setDuration expects; DURATION_REGULAR is the
         * default for most builders here.
         */
        const val DURATION_REGULAR = 300L
        const val DURATION_SEMI_MEDIUM = 400L
        const val DURATION_MEDIUM = 450L
        const val DURATION_SEMI_LONG = 500L
        const val DURATION_LONG = 700L
        /**
         * flipCard multiplies this by the screen density, so at density 2.0 the camera distance
         * becomes 16000; larger camera distances flatten the 3D perspective of rotations.
         */
        const val DEFAULT_CAMERA_DISTANCE = 8000
        /**
         * Starting scale for fadeScaleInAnim: the view grows from 70% of its size to full size.
         */
        const val REGULAR_SCALE_FACTOR = 0.7f


        /*********** Interpolators ***********/
        val INTERPOLATOR_DECELERATE = DecelerateInterpolator()
        /**
         * These interpolators are single instances reused by every animator built here, not
         * created per call.
         */
        val INTERPOLATOR_ACCELERATE = AccelerateInterpolator()
        val INTERPOLATOR_LINEAR = LinearInterpolator()


        /*********** Atom Methods ***********/
        fun fadeIn(view: View, duration: Long = DURATION_REGULAR): Animator {
            // Visibility is switched to VISIBLE while the animator is being built, not when it
            // starts, so the view can show at its current alpha until the first frame runs.
            if (view.visibility == View.GONE || view.visibility == View.INVISIBLE)
                view.setVisibility(View.VISIBLE)
            // Alpha always runs from 0 to 1, whatever the view's current alpha is.
            val anim = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f)
            anim.duration = duration
            return anim
        }

        /**
         * The end callback and the switch to GONE are attached only when viewGoneAfter is true.
         * With false, the view stays VISIBLE at alpha 0 and animationEndCallback never runs.
         */
        fun fadeOut(view: View, duration: Long = DURATION_REGULAR, viewGoneAfter: Boolean = false, animationEndCallback: () -> Unit = {}): Animator {
            val anim = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f)
            if(viewGoneAfter) {
                anim.addListener(object: AnimatorListenerAdapter() {
                    // onAnimationEnd also runs after cancel(), so a cancelled fade still calls the
                    // callback and hides the view. The callback runs before the visibility change.
                    override fun onAnimationEnd(animator: Animator) {
                        super.onAnimationEnd(animator)
                        animationEndCallback()
                        view.setVisibility(View.GONE)
                    }
                })
            }
            anim.duration = duration
            return anim
        }

        /**
         * values are TRANSLATION_X keyframes in pixels. Because the vararg follows the defaulted
         * parameters, positional callers pass duration and interpolator before the values, as
         * fadeInSlideLeft does with (dis, 0f).
         */
        fun translateX(view: View, duration: Long = DURATION_REGULAR, interpolator: Interpolator = INTERPOLATOR_DECELERATE, vararg values: Float): Animator {
            val anim = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, *values)
            anim.duration = duration
            anim.interpolator = interpolator
            return anim
        }

        /**
         * Unlike translateX, the interpolator may be null, in which case the ObjectAnimator keeps
         * its own default interpolator.
         */
        fun translateY(view: View, duration: Long = DURATION_REGULAR, interpolator: Interpolator? = INTERPOLATOR_DECELERATE, vararg values: Float): Animator {
            val anim = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, *values)
            anim.duration = duration
            if (interpolator != null)
                anim.interpolator = interpolator
            return anim
        }

        /**
         * Only scaleX forces the view VISIBLE; scaleY and scaleXY leave visibility unchanged.
         */
        fun scaleX(view: View, duration: Long = DURATION_REGULAR, vararg values: Float): Animator {
            if (view.getVisibility() == View.INVISIBLE || view.getVisibility() == View.GONE)
                view.setVisibility(View.VISIBLE)
            val anim = ObjectAnimator.ofFloat(view, View.SCALE_X, *values)
            anim.duration = duration
            return anim
        }

        fun scaleY(view: View, duration: Long = DURATION_REGULAR, vararg values: Float): Animator {
            val anim = ObjectAnimator.ofFloat(view, View.SCALE_Y, *values)
            anim.duration = duration
            return anim
        }

        /**
         * The same keyframes drive both axes, so scaleXY(view, 300, 1f, 0.8f) shrinks width and
         * height together to 80%.
         */
        fun scaleXY(view: View, duration: Long = DURATION_REGULAR, vararg values: Float): Animator {
            val anim1 = ObjectAnimator.ofFloat(view, View.SCALE_X, *values)
            val anim2 = ObjectAnimator.ofFloat(view, View.SCALE_Y, *values)
            val animSet = AnimatorSet()
            animSet.playTogether(anim1, anim2)
            // A duration set on the AnimatorSet overrides the durations of both child animators.
            animSet.duration = duration
            return animSet
        }


        /** Returns Animation that waves the view horizontally around its base position
         * @param view* View which needs to be moved
         * @param distance* distance left or right we want to wave on horizontal axis
         * @param repeatCount* number of times the left-right wave is repeated */
        fun vibrate(view: View, distance: Float, repeatCount: Int): Animator {
            //Take current position to distance
            val a1 = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f, distance)
            // a1 moves from rest to distance in 50 ms at constant speed, matching the linear
            // swings that follow it.
            a1.interpolator = INTERPOLATOR_LINEAR
            a1.duration = 50

            //Take them from distance length to -length and so on
            val a2 = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, distance, -distance, distance)
            a2.duration = 150
            a2.interpolator = INTERPOLATOR_LINEAR
            // A ValueAnimator repeatCount counts extra runs, so a2 plays repeatCount + 1 times. In
            // the default RESTART mode each run begins at distance, where the previous run ended,
            // so the swing is continuous.
            a2.repeatCount = repeatCount

            // and from length -> 0 ends at base position
            val a3 = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, distance, 0f)
            // Deceleration slows the return as it lands at 0. a3 starts at distance because a2
            // always ends there.
            a3.interpolator = INTERPOLATOR_DECELERATE
            a3.duration = 150

            val set = AnimatorSet()
            // Total length is 50 + 150 × (repeatCount + 1) + 150 ms; for repeatCount 2 that is 50
            // + 450 + 150 = 650 ms. No duration is set on the set, so each child keeps its own.
            set.playSequentially(a1, a2, a3)
            return set
        }

        /**
         * Reverses the receiver animator by wrapping its interpolator (linear if none) in a new ReverseInterpolator
         * @return the same animator, now playing in reverse
         */
        fun <T : Animator> T.customReverse(): T {
            // A missing interpolator is treated as linear before wrapping, so ReverseInterpolator
            // always receives one.
            val interpolator = this.interpolator ?: INTERPOLATOR_LINEAR
            // The receiver is changed in place and returned. Each call wraps the current
            // interpolator again, so calling it twice nests two wrappers.
            this.interpolator = ReverseInterpolator(interpolator)
            return this
        }

        /**
         * Scales the view while alpha changes from 0 to 1.
         * @param view Any view on which you want to apply the animation
         * @param duration Duration of the animation
         * @param scaleFactor The initial factor by which view will be scaled down
         * @return ViewPropertyAnimator of the view to subscribe for callbacks.
        */
        fun fadeScaleInAnim(view: View, duration: Long = DURATION_REGULAR, scaleFactor: Float = REGULAR_SCALE_FACTOR): ViewPropertyAnimator {
            // The start state is applied immediately, so the view is shown transparent and scaled
            // down even before the animation runs.
            view.alpha = 0f
            view.scaleX = scaleFactor
            view.scaleY = scaleFactor
            view.visibility = View.VISIBLE
            // ViewPropertyAnimator starts on its own at the next frame, so the returned object is
            // for adding listeners, not for calling start. With the defaults, the view grows from
            // 0.7 to 1.0 while fading in over 300 ms.
            return view.animate()
                    .alpha(1f)
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(duration)
                    .setInterpolator(AccelerateDecelerateInterpolator())
        }

        /*fade in and slide up*/
        fun fadeInSlideUp(view: View, duration: Long = DURATION_REGULAR, height: Float = 0f): Animator {
            var h = height
            // A zero height falls back to the view's measured height. If the view is not laid out
            // yet, that is also 0, and the view only fades without moving.
            if (height == 0f) h = view.height.toFloat()
            val alphaAnimation = fadeIn(view, duration)
            // Starting h pixels below the final spot and moving to 0 makes the view rise into
            // place; for example, h 120 moves it from 120 px down to 0.
            val transAnimation = translateY(view, duration, INTERPOLATOR_DECELERATE, h, 0f)

            val set = AnimatorSet()
            set.playTogether(alphaAnimation, transAnimation)
            // The set's duration is applied to both children, overriding what they were built
            // with.
            set.duration = duration
            return set
        }

        /*fade in and slide down*/
        fun fadeInSlideDown(view: View, duration: Long = DURATION_REGULAR, height: Float = 0f): Animator {
            var h = height
            if (height == 0f) h = view.height.toFloat()
            val alphaAnimation = fadeIn(view, duration)
            // Starting at -h and moving to 0 brings the view down into place; for example, a 120
            // px tall view enters from 120 px above its resting spot.
            val transAnimation = translateY(view, duration, INTERPOLATOR_DECELERATE, -1f * h, 0f)

            val set = AnimatorSet()
            set.playTogether(alphaAnimation, transAnimation)
            set.duration = duration
            return set
        }

        /*fade out and slide up*/
        fun fadeOutSlideUp(view: View, duration: Long = DURATION_REGULAR, height: Float = 0f): Animator {
            var h = height
            // Here the view's own height wins whenever it is positive, and the height argument is
            // used only when the view measures 0. For example, a 200 px view passed height 50
            // still moves 200 px.
            if (view.height > 0) h = view.height.toFloat()
            // fadeOut is called without viewGoneAfter, so after the set ends the view stays
            // VISIBLE at alpha 0 and shifted off its position.
            val alphaAnimation = fadeOut(view, duration)
            val transAnimation = translateY(view, duration, INTERPOLATOR_DECELERATE, 0f, -1f * h)

            val set = AnimatorSet()
            set.playTogether(alphaAnimation, transAnimation)
            set.duration = duration
            return set
        }

        /*fade out and slide down*/
        fun fadeOutSlideDown(view: View, duration: Long = DURATION_REGULAR, height: Float = 0f): Animator {
            var h = height
            // Same rule as fadeOutSlideUp: a positive view height replaces the argument, and the
            // view slides from 0 down to +h.
            if (view.height > 0) h = view.height.toFloat()
            val alphaAnimation = fadeOut(view, duration)
            val transAnimation = translateY(view, duration, INTERPOLATOR_DECELERATE, 0f, h)

            val set = AnimatorSet()
            set.playTogether(alphaAnimation, transAnimation)
            set.duration = duration
            return set
        }

        /*fade in and slide Left*/
        fun fadeInSlideLeft(view: View, duration: Long = DURATION_REGULAR, distance: Float = 0f): Animator {
            var dis = distance
            // !(dis > 0) catches zero, negative values and NaN, all of which fall back to the view
            // width.
            if(!(dis > 0)) { dis = view.width.toFloat() }

            val alphaAnimation = fadeIn(view, duration)
            // Starts one width to the right and moves to 0, so the view slides left into place.
            val transAnimation = translateX(view, duration, INTERPOLATOR_DECELERATE, dis, 0f)
            val set = AnimatorSet()
            set.playTogether(alphaAnimation, transAnimation)
            set.duration = duration
            return set
        }

        /*fade in and slide Right*/
        fun fadeInSlideRight(view: View, duration: Long = DURATION_REGULAR, distance: Float = 0f): Animator {
            var dis = distance
            // Only the fallback is negated. A positive distance is used unchanged as the start
            // offset, which places the start to the right.
            if(!(dis > 0)) { dis = -1 * view.width.toFloat() }

            val alphaAnimation = fadeIn(view, duration)
            val transAnimation = translateX(view, duration, INTERPOLATOR_DECELERATE, dis, 0f)

            val set = AnimatorSet()
            set.playTogether(alphaAnimation, transAnimation)
            set.duration = duration
            return set
        }

        /*fade out and slide Left*/
        fun fadeOutSlideLeft(view: View, duration: Long = DURATION_REGULAR, distance: Float = 0f): Animator {
            var dis = distance
            // The fallback ends one width to the left. A positive distance is used unchanged, so
            // the view ends to the right of its place.
            if(!(dis > 0)) { dis = -1 * view.width.toFloat() }
            val alphaAnimation = fadeOut(view, duration)
            val transAnimation = translateX(view, duration, INTERPOLATOR_DECELERATE, 0f, dis)


            val set = AnimatorSet()
            set.playTogether(alphaAnimation, transAnimation)
            set.duration = duration
            return set
        }

        /*fade out and slide Right*/
        fun fadeOutSlideRight(view: View, duration: Long = DURATION_REGULAR, distance: Float = 0f): Animator {
            var dis = distance
            // A non-positive distance becomes the view width, so the view ends one width to the
            // right, faded out but still VISIBLE.
            if(!(dis > 0)) { dis = view.width.toFloat() }

            val alphaAnimation = fadeOut(view, duration)
            val transAnimation = translateX(view, duration, INTERPOLATOR_DECELERATE, 0f, dis)

            val set = AnimatorSet()
            set.playTogether(alphaAnimation, transAnimation)
            set.duration = duration
            return set
        }

        /**
         * A null view still gets the animation built and returned, but nothing is started.
         */
        fun playButtonShimmer(view: View?, animationDuration: Long, repeatCount: Int = 1): TranslateAnimation {
            // X offsets are fractions of the parent's width, measured from the view's laid-out
            // position: the view moves from 20% of that width to its left to 120% to its right. Y
            // stays at 0.
            val animation: TranslateAnimation = TranslateAnimation(Animation.RELATIVE_TO_PARENT, -0.2f, Animation.RELATIVE_TO_PARENT, 1.2f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f)
            // fillAfter keeps the final offset applied after the animation ends.
            animation.fillAfter = true
            animation.duration = animationDuration
            // repeatCount counts extra runs, so the default of 1 plays the sweep twice.
            animation.repeatCount = repeatCount
            animation.startOffset = DURATION_LONG
            // startAnimation only schedules the animation, and its callbacks come from later draw
            // passes. The listener attached just below therefore still receives onAnimationStart.
            view?.startAnimation(animation)

            animation.setAnimationListener(object: Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    // The view is shown only once the sweep actually starts and is hidden with
                    // GONE when it ends.
                    view?.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animation?) {
                    view?.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation?) {

                }
            })
            return animation
        }

        /**
         * Distances are percentages of the view's current size; a 200 px wide view with xPercent 5
         * moves 10 px. yPercent defaults to xPercent, so pass 0 for a purely horizontal shake.
         */
        fun shakeXY(view: View, xPercent: Float, repeatCount: Int, duration: Long, yPercent: Float = xPercent): Animator {
            val distanceX = view.width * xPercent / 100f
            val distanceY = view.height * yPercent / 100f
            // Creating animators and define properties
            val shakeX = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f, distanceX)
            val shakeY = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, distanceY)
            // Each run takes half of duration. REVERSE mode makes the runs alternate between
            // 0→distance and distance→0.
            shakeX.duration = duration / 2
            // repeatCount here is the total number of runs. A value of 4 gives 3 repeats, or four
            // runs of duration/2 that end back at 0; an odd count leaves the view offset at
            // distance. A repeatCount of 0 becomes -1, which ValueAnimator treats as INFINITE.
            shakeX.repeatCount = repeatCount - 1
            shakeX.repeatMode = ValueAnimator.REVERSE
            shakeY.duration = duration / 2
            shakeY.repeatCount = repeatCount - 1
            shakeY.repeatMode = ValueAnimator.REVERSE
            // No duration is set on the set, so each child keeps duration / 2 per run.
            val anim = AnimatorSet()
            anim.playTogether(shakeX, shakeY)
            return anim

        }

        /**
         * Flips between two card faces with inflated 3D animator sets and starts the flip
         * immediately; it returns nothing.
         */
        fun flipCard(context: Context,
                     visibleView: View,
                     inVisibleView: View,
                     duration: Long? = null) {

            try {
                // visibleView is made VISIBLE before the flip starts; inVisibleView is hidden only
                // when the flip ends.
                visibleView.visibility = View.VISIBLE
                val scale = context.resources.displayMetrics.density
                // Scaling by density keeps the camera distance proportional to the screen's pixel
                // size; for example, density 3.0 gives 24000.
                val DISTANCE = DEFAULT_CAMERA_DISTANCE * scale
                visibleView.cameraDistance = DISTANCE
                inVisibleView.cameraDistance = DISTANCE
                // The flip_out set animates inVisibleView and flip_in animates visibleView. Both
                // are inflated from animator resources, which supply their timing.
                val set1 = AnimatorInflater.loadAnimator(context, R.animator.flip_out) as AnimatorSet
                set1.setTarget(inVisibleView)
                val set2 = AnimatorInflater.loadAnimator(context, R.animator.flip_in) as AnimatorSet
                set2.setTarget(visibleView)

                // Both sets start together, so one face turns away while the other turns in.
                set1.start()
                set2.start()
                set2.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {
                    }

                    // When flip_in ends, inVisibleView is removed from layout with GONE.
                    override fun onAnimationEnd(animation: Animator) {
                        inVisibleView.visibility = View.GONE
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationStart(animation: Animator) {
                    }
                })
            } catch (exception: Exception) {
                // If inflating or starting fails, the views jump to their final state without
                // animation and the exception is logged.
                inVisibleView.visibility = View.GONE
                visibleView.visibility = View.VISIBLE
                AtomicUiKit.logException(exception)
            }
        }

        /**
         * Turns the view edge-on and back about the Y axis in about duration ms. Integer division
         * means an odd duration loses 1 ms; for example, 301 gives two 150 ms halves.
         */
        fun rotateFlip(view: View,
                       duration: Long,
                       endAnimationCallback: (() -> Unit)? = null,
                       onCompleteCallback: (() -> Unit)? = null): Animator {
            // Creating animators and define properties
            val firstHalf: Animator = ObjectAnimator.ofFloat(view, View.ROTATION_Y, 0f, -90f)
            firstHalf.duration = duration / 2
            firstHalf.addListener(object: Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {

                }

                override fun onAnimationEnd(animator: Animator) {
                    // Fires at the midpoint, when the view is edge-on at -90° and its content can
                    // change without showing.
                    endAnimationCallback?.invoke()
                }

                override fun onAnimationCancel(animator: Animator) {

                }

                override fun onAnimationRepeat(animator: Animator) {

                }
            })
            // A zero-length jump from -90° to 90° keeps the view edge-on while switching sides, so
            // the second half turns from 90° back to 0 in the same direction instead of unwinding.
            val secondHalf1: Animator = ObjectAnimator.ofFloat(view, View.ROTATION_Y, -90f, 90f)
            secondHalf1.duration = 0
            val secondHalf2: Animator = ObjectAnimator.ofFloat(view, View.ROTATION_Y, 90f, 0f)
            secondHalf2.duration = duration / 2
            secondHalf2.addListener(object: Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {

                }

                override fun onAnimationEnd(animator: Animator) {
                    // Fires when the view is back at 0°. Like the midpoint callback, it also runs
                    // if the animator is cancelled, since onAnimationEnd follows
                    // onAnimationCancel.
                    onCompleteCallback?.invoke()
                }

                override fun onAnimationCancel(animator: Animator) {

                }

                override fun onAnimationRepeat(animator: Animator) {

                }
            })
            val anim = AnimatorSet()
            anim.playSequentially(firstHalf, secondHalf1, secondHalf2)
            return anim
        }

        fun rotateFlipClockWise(view: View,
                                duration: Long,
                                isClockWise: Boolean? = true,
                                endAnimationCallback: (() -> Unit)? = null) : Animator? {

            // true turns 0→90, jumps to -90, then returns to 0. false and null take the mirrored
            // path.
            val pair = when (isClockWise) {
                true -> floatArrayOf(0f, 90f, -90f, 0f)
                else -> floatArrayOf(0f, -90f, 90f, 0f)
            }
            try {
                // Creating animators and define properties
                val firstHalf: Animator = ObjectAnimator.ofFloat(view, View.ROTATION_Y, pair[0], pair[1])
                firstHalf.duration = duration / 2
                firstHalf.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) {

                    }

                    override fun onAnimationEnd(animator: Animator) {
                        // Midpoint callback, run when the view is edge-on; this builder offers no
                        // completion callback, so add a listener to the returned set for that.
                        endAnimationCallback?.invoke()
                    }

                    override fun onAnimationCancel(animator: Animator) {

                    }

                    override fun onAnimationRepeat(animator: Animator) {

                    }
                })
                val secondHalf1: Animator = ObjectAnimator.ofFloat(view, View.ROTATION_Y, pair[1], pair[2])
                secondHalf1.duration = 0
                val secondHalf2: Animator = ObjectAnimator.ofFloat(view, View.ROTATION_Y, pair[2], pair[3])
                secondHalf2.duration = duration / 2
                val anim = AnimatorSet()
                anim.playSequentially(firstHalf, secondHalf1, secondHalf2)
                return anim
            } catch (throwable: Throwable) {
                // A failure while building is only logged, and the caller gets null.
                AtomicUiKit.logException(throwable)
             }
            // On failure the midpoint callback still runs immediately, so work tied to the
            // midpoint still happens. On success this line is never reached because the try block
            // returns first.
            endAnimationCallback?.invoke()
            return null
        }

        /**
         * Same three-step flip as rotateFlip, but about the X axis, so the view tips over
         * vertically instead of turning side to side.
         */
        fun rotateFlipAroundX(view: View,
                              duration: Long,
                              endAnimationCallback: (() -> Unit)? = null,
                              onCompleteCallback: (() -> Unit)? = null): Animator {
            // Creating animators and define properties
            val firstHalf: Animator = ObjectAnimator.ofFloat(view, View.ROTATION_X, 0f, -90f)
            firstHalf.duration = duration / 2
            firstHalf.addListener(object: Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {

                }

                override fun onAnimationEnd(animator: Animator) {
                    endAnimationCallback?.invoke()
                }

                override fun onAnimationCancel(animator: Animator) {

                }

                override fun onAnimationRepeat(animator: Animator) {

                }
            })
            // Zero-length jump across the edge-on point, as in rotateFlip.
            val secondHalf1: Animator = ObjectAnimator.ofFloat(view, View.ROTATION_X, -90f, 90f)
            secondHalf1.duration = 0
            val secondHalf2: Animator = ObjectAnimator.ofFloat(view, View.ROTATION_X, 90f, 0f)
            secondHalf2.duration = duration / 2
            secondHalf2.addListener(object: Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {

                }

                override fun onAnimationEnd(animator: Animator) {
                    onCompleteCallback?.invoke()
                }

                override fun onAnimationCancel(animator: Animator) {

                }

                override fun onAnimationRepeat(animator: Animator) {

                }
            })
            val anim = AnimatorSet()
            anim.playSequentially(firstHalf, secondHalf1, secondHalf2)
            return anim
        }


        /**
         * from and to are scale keyframes applied to both axes while alpha falls from 1 to 0. The
         * view is left VISIBLE at alpha 0.
         */
        fun fadeOutAndScaleDown(view: View,
                                duration: Long = DURATION_REGULAR,
                                from: Float,
                                to: Float): Animator {

            val scaleAnimator = scaleXY(view, duration, from, to)
            val alphaAnimator = fadeOut(view, duration)
            val animatorSet = AnimatorSet()
            // The set has no duration of its own, so both children keep the duration passed in.
            animatorSet.playTogether(scaleAnimator, alphaAnimator)
            return animatorSet
        }

        /**
         * The fadeIn call below makes the view VISIBLE as soon as this builder runs.
         */
        fun fadeInAndScaleUp(view: View,
                             duration: Long = DURATION_REGULAR,
                             from: Float,
                             to: Float): Animator {

            val scaleAnimator = scaleXY(view, duration, from, to)
            val alphaAnimator = fadeIn(view, duration)
            val animatorSet = AnimatorSet()
            animatorSet.playTogether(scaleAnimator, alphaAnimator)
            return animatorSet
        }

        /**
         * Plays fadeOutAndScaleDown, then fadeInAndScaleUp with the scales swapped, each for half
         * the duration. For example, duration 600, from 1f, to 0.8f gives 300 ms shrinking to 0.8
         * while fading out, then 300 ms growing back to 1 while fading in.
         */
        fun fadeInFadeOutAnimation(view: View,
                                   duration: Long,
                                   from: Float,
                                   to: Float,
                                   endAnimationCallback: (() -> Unit)? = null) : Animator{

            // Integer division, so an odd duration loses 1 ms.
            val halfDuration = duration / 2
            //Creating animators and define properties
            val firstHalf = fadeOutAndScaleDown(view, halfDuration, from, to)
            firstHalf.addListener(object: Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {

                }

                override fun onAnimationEnd(animator: Animator) {
                    // Runs at the midpoint, when the view is fully transparent and scaled to to.
                    endAnimationCallback?.invoke()
                }

                override fun onAnimationCancel(animator: Animator) {

                }

                override fun onAnimationRepeat(animator: Animator) {

                }
            })
            // Building the second half calls fadeIn, so the view is set VISIBLE now, before the
            // sequence starts.
            val secondHalf = fadeInAndScaleUp(view, halfDuration, to, from)
            val anim = AnimatorSet()
            anim.playSequentially(firstHalf, secondHalf)
            return anim
        }
    }
}
