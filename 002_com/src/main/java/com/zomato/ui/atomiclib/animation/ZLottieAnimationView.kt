/*
 * Extends the Lottie view with URL loading guarded by a main-thread timeout, with failure
 * reporting and an optional fixed aspect ratio. setLottieAnimationDataWithVisibility arms
 * compositionEnabled, posts a timeout and starts a URL composition task. The task's success
 * callback clears the flag, sets the composition and may auto-play. If the flag is still set when
 * the timeout runs, the stored failure listener gets a timeout error. Throwables from
 * playAnimation and onDraw are caught, clear the flag and go to the same listener, and animator
 * listeners are wrapped so a cancel suppresses the following end callback.
 */
package com.zomato.ui.atomiclib.animation

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.annotation.MainThread
import com.airbnb.lottie.FontAssetDelegate
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieTask
import com.airbnb.lottie.R
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ScaleType
import com.zomato.ui.atomiclib.init.AtomicUiKit
import com.zomato.ui.atomiclib.utils.FontWrapper
import com.zomato.ui.atomiclib.utils.setScaleMode
import java.io.Serializable

class ZLottieAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LottieAnimationView(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Resolves every font family an animation asks for to the regular typeface; init installs
         * it on each instance.
         */
        val DEFAULT_FONT_DELEGATE = object : FontAssetDelegate() {
            override fun fetchFont(fontFamily: String): Typeface {
                return FontWrapper.getTypeface(FontWrapper.Fonts.Regular)
            }
        }

        /**
         * Runs on a successful URL load. Clearing compositionEnabled first means a pending timeout
         * finds it false and reports nothing, even if setComposition then throws; that exception
         * is logged rather than sent to the failure listener.
         */
        private fun setCompositionAndAutoPlay(
            view: ZLottieAnimationView,
            set: AttributeSet?,
            defStyleAttr: Int,
            composition: LottieComposition
        ) {
            view.compositionEnabled = false
            try {
                view.setComposition(composition)
            } catch (e: Exception) {
                AtomicUiKit.logException(
                    ZLottieAnimationFailedWhileSettingComposition(
                        "Failed to set composition ".plus(
                            e.localizedMessage
                        )
                    )
                )
            }

            // Plays only when the XML lottie_autoPlay attribute is false or absent and the stored
            // config has autoPlay true; a null config or a null autoPlay means no play.
            view.context.obtainStyledAttributes(set, R.styleable.LottieAnimationView, defStyleAttr, 0).apply {
                if (!getBoolean(R.styleable.LottieAnimationView_lottie_autoPlay, false)
                    && (view.lottieConfig?.autoPlay == true)
                ) {
                    view.playAnimation()
                }
            }
        }

        /**
         * Reports the load error and drops the task reference, so the next setAnimationFromUrl has
         * no old task to detach from.
         */
        private fun notifyFailure(view: ZLottieAnimationView, e: Throwable) {
            view.failureListener?.onResult(e)
            view.compositionTask = null
        }

        /**
         * Called from the posted timeout. It reports only while compositionEnabled is still true,
         * meaning no successful load, animation start, caught play or draw error, or blank URL has
         * cleared it since the bind. The message carries the themed URL, or null.
         */
        private fun handleTimeout(view: ZLottieAnimationView, data: AnimationData?) {
            if (view.compositionEnabled) {
                view.compositionTask = null
                view.failureListener?.onResult(
                    Throwable(
                        "Lottie loading timed out for url : ".plus(
                            data?.url
                        )
                    )
                )
            }
        }
    }

    /**
     * Main-looper handler whose only posted work is the timeout, so clearing all its callbacks and
     * messages cancels just that timeout.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Armed by each bind and cleared by a load, a start or a caught failure; the timeout reports
     * only while it is true.
     */
    var compositionEnabled: Boolean = true
    private var lottieConfig: LottieConfig? = null

    private var compositionTask: LottieTask<LottieComposition>? = null

    /**
     * Captures the constructor attrs and defStyleAttr, so the auto-play check reads the attributes
     * the view was inflated with.
     */
    private val compositionListener: LottieListener<LottieComposition> =
        LottieListener { setCompositionAndAutoPlay(this, attrs, defStyleAttr, it) }

    /**
     * Kept alongside the base class copy so the timeout, playAnimation and onDraw paths can report
     * to it.
     */
    private var failureListener: LottieListener<Throwable>? = null

    /**
     * Holds only the latest wrapper. removeAnimatorListener removes this wrapper rather than the
     * listener passed in, and a null argument clears it first so null goes to the base class.
     */
    private var animatorListener: Animator.AnimatorListener? = null

    /**
     * Set by a cancel and cleared by the next start; while true, the wrapper holds back
     * onAnimationEnd.
     */
    var animationCancelled = false

    /**
     * Width divided by height; -1 turns off the onMeasure adjustment. Setting it requests a layout
     * so the new ratio is applied.
     */
    var aspectRatio = -1f
        set(value) {
            field = value
            requestLayout()
        }

    init {
        this.setFontAssetDelegate(DEFAULT_FONT_DELEGATE)
    }

    private fun setLottieConfig(lottieConfig: LottieConfig?) {
        this.lottieConfig = lottieConfig
    }

    override fun setAnimationFromUrl(url: String?) {
        // Detaches the listener from any earlier task so an older, slower load cannot set its
        // composition over the new one.
        compositionTask?.removeListener(compositionListener)
        compositionTask = LottieCompositionFactory.fromUrl(this.context, url)
            .addListener(compositionListener)
            .addFailureListener { notifyFailure(this, it) }
    }

    override fun addAnimatorListener(listener: Animator.AnimatorListener?) {
        // Wraps the listener so cancel and start update this view's flags; a null listener is
        // stored as null.
        animatorListener = if (listener == null) null else AnimatorListenerWrapper(listener, this)
        super.addAnimatorListener(animatorListener)
    }

    override fun removeAnimatorListener(listener: Animator.AnimatorListener?) {
        if (listener == null) {
            animatorListener = null
        }
        super.removeAnimatorListener(animatorListener)
        animatorListener = null
    }

    @Deprecated("use setLottieAnimationDataWithVisibility")
    fun setAnimationDataWithVisibility(
        data: AnimationData?,
        defaultRepeatCount: Int = -1,
        nullVisibility: Int = View.GONE
    ) {
        // Posts no timeout and calls playAnimation straight away, so any non-blank URL makes the
        // view VISIBLE before loading finishes.
        var toVisibility: Int = nullVisibility

        with(data?.themedAnimationData) {

            val url = this?.url

            if (url.isNullOrBlank()) {
                // nothing to draw lottie if there is no animation sent
            } else {

                setAnimationFromUrl(this?.url)

                // A null repeatCount falls back to the default -1, which Lottie treats as infinite
                // repeats.
                setRepeatCount(this?.repeatCount ?: defaultRepeatCount)

                playAnimation()

                toVisibility = View.VISIBLE
            }
        }

        visibility = toVisibility
    }

    fun setLottieAnimationDataWithVisibility(
        data: AnimationData?,
        defaultRepeatCount: Int = -1,
        nullVisibility: Int = View.GONE,
        timeoutDuration: Long = 5000,
        lottieConfig: LottieConfig? = null
    ) {
        val themedAnimationData = data?.themedAnimationData
        // Posted even for a blank URL; that path clears compositionEnabled, so the callback then
        // does nothing. Each bind arms the flag again and replaces the earlier bind's timeout;
        // pending callbacks are also dropped on detach.
        handler.removeCallbacksAndMessages(null)
        compositionEnabled = true
        // Example: with the default 5000 ms, a composition that has not arrived after five seconds
        // makes the failure listener receive the timeout message with the URL appended.
        handler.postDelayed({
            handleTimeout(this, themedAnimationData)
        }, timeoutDuration)
        var toVisibility: Int = nullVisibility

        with(themedAnimationData) {

            val url = this?.url

            if (url.isNullOrBlank()) {
                // nothing to draw lottie if there is no animation sent
                compositionEnabled = false
            } else {
                // The config is stored only for non-blank URLs, so a blank bind leaves the
                // previous config in place.
                setLottieConfig(lottieConfig)
                setAnimationFromUrl(this?.url)

                setScaleMode(lottieConfig?.scaleMode, ImageView.ScaleType.CENTER_CROP)

                setRepeatCount(this?.repeatCount ?: defaultRepeatCount)

                // Each repeat restarts from the first frame. Unlike the deprecated bind, nothing
                // plays here: playback begins through config auto-play in the load callback or a
                // caller's playAnimation.
                repeatMode = ValueAnimator.RESTART

                toVisibility = View.VISIBLE
            }
        }

        visibility = toVisibility
    }

    @MainThread
    override fun playAnimation() {
        try {
            super.playAnimation()
        } catch (t: Throwable) {
            // Clearing the flag keeps the pending timeout from reporting a second failure for the
            // same bind.
            compositionEnabled = false
            failureListener?.onResult(t)
        }
    }

    override fun onDraw(canvas: Canvas) {
        try {
            super.onDraw(canvas)
        } catch (t: Throwable) {
            // Hiding the view as GONE stops further draws, so the same draw error is not raised
            // every frame.
            compositionEnabled = false
            visibility = View.GONE
            failureListener?.onResult(t)
        }
    }

    override fun setFailureListener(failureListener: LottieListener<Throwable>?) {
        super.setFailureListener(failureListener)
        // Stored after the base call so this view's own failure paths reach the same listener.
        this.failureListener = failureListener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // -1 is the marker for no fixed ratio; any other value replaces one measured dimension.
        if (aspectRatio == -1f) {
            // do nothing
        } else {

            var measuredWidth: Int = this.measuredWidth
            var measuredHeight: Int = this.measuredHeight

            // With neither dimension known there is nothing to derive from, so the base
            // measurement stands.
            if (measuredWidth == 0 && measuredHeight == 0) return

            // Width wins when known, and the result is truncated. Example: width 300 and ratio 1.5
            // give height 200, and with width 0 and height 200 the width becomes 300.
            if (measuredWidth > 0) {
                measuredHeight = (measuredWidth / aspectRatio).toInt()
            } else {
                measuredWidth = (measuredHeight * aspectRatio).toInt()
            }

            setMeasuredDimension(measuredWidth, measuredHeight)
        }
    }

    override fun onDetachedFromWindow() {
        // Drops the pending timeout so it cannot report a failure for a detached view.
        handler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    /**
     * Per-bind options. autoPlay is read in the load callback and scaleMode at bind time; a null
     * autoPlay means no auto-play.
     */
    data class LottieConfig(
        val autoPlay: Boolean? = null,
        val scaleMode: com.zomato.ui.atomiclib.data.image.ScaleType? = null
    ) : Serializable
}
