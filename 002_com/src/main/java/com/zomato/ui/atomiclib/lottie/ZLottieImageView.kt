/*
 * Shows a static image and, when the bound ZImageData carries an animation URL, a Lottie animation
 * beside it in one horizontal row. Both children start GONE at a default size. setData sizes the
 * image from the data and hands any AnimationData to setLottieAnimationData, which sizes, loads
 * and starts the animation. The AnimationData instance loaded last is kept in loadedAnimationData.
 * Together with the data's own currentState, it decides whether a rebind fetches the URL again.
 */
package com.zomato.ui.atomiclib.lottie

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.StyleRes
import com.airbnb.lottie.LottieDrawable
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.init.AtomicUiKit
import com.zomato.ui.atomiclib.utils.dpToPX
import com.zomato.ui.atomiclib.utils.nonNull
import com.zomato.ui.atomiclib.utils.setImageDataWithVisibility
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

@Deprecated(message = "use LottieImageView instead")
class ZLottieImageView @JvmOverloads constructor(
    ctx: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0
) : LinearLayout(ctx, attrs, defStyleAttr, defStyleRes), DataBindable<ZImageData> {

    companion object

    /**
     * Fallback width and height in pixels for both children when the data gives no size.
     */
    private val defaultSizePx = resources.getDimensionPixelOffset(R.dimen.size24)
    private var loadedAnimationData: AnimationData? = null
    val imageView = ZRoundedImageView(context).apply {
        layoutParams = LayoutParams(defaultSizePx, defaultSizePx)
        visibility = View.GONE
    }

    val lottieAnimationView = ZLottieAnimationView(context).apply {
        layoutParams = LayoutParams(defaultSizePx, defaultSizePx)
        visibility = View.GONE
    }

    init {
        gravity = Gravity.CENTER_VERTICAL
        addView(imageView)
        addView(lottieAnimationView)
    }

    private fun setLottieAnimationData(animationData: AnimationData) {
        try {
            // Width and height go through toInt() and then dpToPX(). Any exception while sizing is
            // logged, and the bind goes on with the current layout params.
            val width = animationData.width?.let { it.toInt().dpToPX() } ?: defaultSizePx
            val height = animationData.height?.let { it.toInt().dpToPX() } ?: defaultSizePx
            // Layout params are only written when a dimension actually differs from the current
            // one.
            if(lottieAnimationView.layoutParams.width != width || lottieAnimationView.layoutParams.height != height) {
                lottieAnimationView.layoutParams.apply {
                    this.width = width
                    this.height = height
                }
            }
        } catch (e: Exception) {
            AtomicUiKit.logException(e)
        }
        // The animation URL is loaded on the first bind, and again when this view last loaded
        // another AnimationData
        if (animationData.currentState == AnimationData.DEFAULT || loadedAnimationData !== animationData){
            animationData.currentState = AnimationData.LOADED
            loadedAnimationData = animationData
            lottieAnimationView.setAnimationFromUrl(animationData.url.nonNull())
        }
        // Visibility, scale type and playAnimation() are applied on every bind, even when the URL
        // was not fetched again.
        lottieAnimationView.visibility = View.VISIBLE
        lottieAnimationView.scaleType = ImageView.ScaleType.CENTER_CROP
        lottieAnimationView.playAnimation()
        lottieAnimationView.repeatMode = LottieDrawable.RESTART
        lottieAnimationView.repeatCount = animationData.getRepeatCount()
    }

    override fun setData(data: ZImageData?) {
        // ZImageData sizes are dp values converted to pixels. A null data or null size falls back
        // to defaultSizePx, and a null aspect ratio to 1.
        val width = data?.width?.dpToPX() ?: defaultSizePx
        val height = data?.height?.dpToPX() ?: defaultSizePx
        if(imageView.layoutParams.width != width || imageView.layoutParams.height != height) {
            imageView.layoutParams.apply {
                this.width = width
                this.height = height
            }
        }
        imageView.setImageDataWithVisibility(data)
        imageView.aspectRatio = data?.aspectRatio ?: 1f
        // Without an animation URL the animation view is hidden, while the image view still
        // reflects the data.
        val animationData = data?.animationData
        if (animationData?.url != null) {
            setLottieAnimationData(animationData)
        } else {
            lottieAnimationView.visibility = View.GONE
        }
    }
}
