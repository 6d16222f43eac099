/*
 * Shows either a static image or a Lottie animation inside one frame, chosen by the ImageData
 * given to setData. setData sizes the frame from explicit width, height and ratio values, or else
 * from an aspect ratio that onMeasure applies, and then attaches only the child it will use.
 * Playback goes through setAnimationData, which swaps the listener and starts loading only while
 * the animation is still in its default state. When Lottie loading fails, handleLottieFailure adds
 * the image child back and loads the animation's fallback image into it.
 */
package com.zomato.ui.atomiclib.lottie

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.StyleRes

import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView.LottieConfig
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.init.AtomicUiKit
import com.zomato.ui.atomiclib.utils.getResolvedColorToken
import com.zomato.ui.atomiclib.utils.setImageDataWithNoPlaceholder
import com.zomato.ui.atomiclib.utils.setImageDataWithVisibility
import com.zomato.ui.atomiclib.utils.setUpLayoutParam

class LottieImageView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0
) : FrameLayout(ctx, attrs, defStyleAttr, defStyleRes) {

    /**
     * Starts hidden and is not added in the constructor; setData or handleLottieFailure attaches
     * it when it is needed.
     */
    val imageView = ZRoundedImageView(context).apply {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        adjustViewBounds = true
        visibility = View.GONE
    }

    val lottieAnimationView =
        ZLottieAnimationView(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
            adjustViewBounds = true
            visibility = View.GONE
        }

    init {
        setBackgroundColor(getResolvedColorToken(context, ColorToken.COLOR_BASE_TRANSPARENT))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        lottieAnimationView.aspectRatio = aspectRatio
        imageView.aspectRatio = aspectRatio
        // The children receive the ratio even when this view keeps the size from super, which
        // happens with NO_RATIO or a zero-by-zero measurement.
        if (aspectRatio == NO_RATIO || (measuredWidth == 0 && measuredHeight == 0)) return
        val height: Int
        val width: Int
        // A positive width takes priority: a width of 300 with ratio 1.5 gives a height of 200.
        // Only a zero width makes width come from height, so a height of 200 gives a width of 300.
        if (measuredWidth > 0) {
            width = measuredWidth
            height = (measuredWidth / aspectRatio).toInt()
        } else {
            width = (measuredHeight * aspectRatio).toInt()
            height = measuredHeight
        }
        setMeasuredDimension(width, height)
    }

    /**
     * Width divided by height; setting it calls requestLayout so that onMeasure applies the new
     * value.
     */
    var aspectRatio = NO_RATIO
        set(value) {
            field = value
            requestLayout()
        }

    fun setData(
        t: ImageData?,
        lottieAnimatorListener: LottieAnimationListener? = null,
        lottieConfig: LottieConfig? = LottieConfig(true),
        defaultAspectRatio: Float = 1f,
        shouldAddPlaceHolder: Boolean? = null
    ) {
        // A null url with no animation gets past this check, because only a non-null blank url
        // counts as blank here.
        if (t == null || (t.url?.isBlank() == true && t.animationData == null)) {
            removeView(imageView)
            removeView(lottieAnimationView)
            visibility = View.GONE
            return
        }
        // The tracked flag lives on the data object, so each ImageData instance reports one
        // impression however often it is bound.
        if (!t.isTracked) {
            trackSnippetImpression(t)
            t.isTracked = true
        }
        val data: ImageData = t.themedImageData
        visibility = View.VISIBLE
        val width = data.width ?: data.animationData?.width
        val height = data.height ?: data.animationData?.height
        val ratioOfThemeData = data.aspectRatio ?: data.animationData?.heightRatio

        // Each of width, height and ratio is taken from the image first and from the animation
        // second.
        var availableDataCount = 0
        availableDataCount += if (width != null) 1 else 0
        availableDataCount += if (height != null) 1 else 0
        availableDataCount += if (ratioOfThemeData != null) 1 else 0

        // With two or more known values, setUpLayoutParam sizes the view. Otherwise the view fills
        // its parent and aspectRatio gives it its shape, falling back to defaultAspectRatio.
        if (availableDataCount >= 2) {
            setUpLayoutParam(this, t, R.dimen.size_24, R.dimen.size_24)
        } else {
            if (layoutParams != null) layoutParams = layoutParams.apply {
                this.width = ViewGroup.LayoutParams.MATCH_PARENT
                this.height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            aspectRatio = data.aspectRatio ?: data.animationData?.heightRatio ?: defaultAspectRatio
        }

        // An animation with a blank url is treated as no animation, so the static image path runs.
        val animationData = data.animationData?.let {
            if (!it.url.isNullOrBlank()) {
                it
            } else {
                null
            }
        }

        if (animationData != null) {
            imageView.visibility = View.GONE
            removeView(imageView)
            // Without a fallback of its own, the animation falls back to the themed image data,
            // which handleLottieFailure shows on failure.
            if (animationData.fallbackImage?.url.isNullOrBlank()) {
                animationData.fallbackImage = data
            }
            if (lottieAnimationView.parent == null) {
                addView(lottieAnimationView)
            }
            setAnimationData(animationData, lottieAnimatorListener, lottieConfig)
            lottieAnimationView.aspectRatio = aspectRatio
        } else {
            lottieAnimationView.visibility = View.GONE
            removeView(lottieAnimationView)
            if (imageView.parent == null) {
                addView(imageView)
            }
            // Only an explicit false skips the placeholder; null behaves the same as true.
            if (shouldAddPlaceHolder == false) {
                imageView.setImageDataWithNoPlaceholder(t)
            } else {
                imageView.setImageDataWithVisibility(t)
            }
        }
    }

    fun trackSnippetImpression(data: ImageData?) {
        AtomicUiKit.uiDataTrackerProvider?.trackSnippetImpression(data)
    }

    /**
     * Holds the listener this view added last, so setAnimationData can remove it before adding a
     * new one and listeners do not pile up.
     */
    private var attachedAnimatorListener: Animator.AnimatorListener? = null

    private fun setAnimationListener(lottieAnimatorListener: Animator.AnimatorListener) {
        lottieAnimationView.addAnimatorListener(lottieAnimatorListener)
    }

    fun setAnimationData(
        data: AnimationData,
        lottieAnimatorListener: LottieAnimationListener?,
        lottieConfig: LottieConfig?
    ) {
        // Only start the animation if it has not started yet
        if (data.currentState == AnimationData.DEFAULT) {
            // Listeners change only in this branch, so the old one stays attached when the
            // animation has already left its default state.
            attachedAnimatorListener?.let { lottieAnimationView.removeAnimatorListener(it) }
            attachedAnimatorListener = lottieAnimatorListener
            lottieAnimatorListener?.let {
                setAnimationListener(it)
            }
            // On a load failure, handleLottieFailure replaces the animation with the fallback
            // image.
            lottieAnimationView.setFailureListener { exception ->
                handleLottieFailure(this, data, exception)
                Unit
            }
            lottieAnimationView.setLottieAnimationDataWithVisibility(
                data,
                lottieConfig = lottieConfig
            )
        }
    }

    companion object {
        private const val NO_RATIO = -1f

        @JvmStatic
        fun handleLottieFailure(
            view: LottieImageView,
            data: AnimationData,
            e: Throwable
        ) {
            // The animation child is hidden only when the kit flag is on, but the image child is
            // added and loaded in either case.
            if (AtomicUiKit.shouldEnableLottieImageViewFixes()) {
                view.lottieAnimationView.visibility = View.GONE
            }
            if (view.imageView.parent == null) {
                view.addView(view.imageView)
            }
            view.imageView.setImageDataWithVisibility(data.fallbackImage)
            e.let {
                AtomicUiKit.logException(it)
            }
        }
    }
}
