/*
 * Hosts a single placeholder layout inside a shimmer animation container and lets callers adjust
 * its content afterwards. init inflates the layout named by shimmer_layout_id, starts the
 * animation automatically with fixed timing and shape settings, and themes the background and
 * shimmer colors. setShimmerLayout and addShimmerChildView replace inflatedView. The lottie and
 * text helpers search inflatedView by id, so they have no effect until a matching child exists.
 */
package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ArrayRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import com.airbnb.lottie.LottieDrawable
import com.zomato.sushilib.utils.theme.ResourceThemeResolver
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.ShimmerData
import com.zomato.ui.atomiclib.utils.getColorFromDataWithTransparency

class ShimmerView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ShimmerLayout(context, attrs, defStyleAttr) {
    var inflatedView: View? = null

    init {
        val typedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.ShimmerLayout, 0, 0)
        var shimmerLayoutId = 0
        try {
            shimmerLayoutId = typedArray.getResourceId(R.styleable.ShimmerLayout_shimmer_layout_id, 0)
        } finally {
            typedArray.recycle()
            // Called from finally, after the typed array is recycled, so the layout is set even if
            // reading the attribute throws.
            setShimmerLayout(shimmerLayoutId)
        }
        setAutoStart(true)
        setGradientCenterColorWidth(0.1f)
        setMaskWidth(0.5f)
        setShimmerAnimationDuration(700)
        setShimmerAngle(0)

        setBackgroundColor(
            ResourceThemeResolver.getThemedColorFromAttr(
                context,
                R.attr.color_background_primary,
            ),
        )
        setShimmerColor(
            ResourceThemeResolver.getThemedColorFromAttr(context, R.attr.color_background_primary),
        )
    }

    fun setShimmerLottieAnimation(
        assetName: String?,
        @IdRes shimmerViewId: Int,
    ) {
        val animationView: ZLottieAnimationView? =
            inflatedView?.findViewById<View>(shimmerViewId) as? ZLottieAnimationView
        animationView?.setAnimation(assetName)
        animationView?.repeatCount = LottieDrawable.INFINITE
        animationView?.playAnimation()
    }

    fun setShimmerLayout(
        @LayoutRes shimmerLayoutId: Int,
    ) {
        // The tag holds the layout id. With nothing inflated the fallback is 0, so a call with 0,
        // as when the attribute is missing, inflates nothing.
        val currentlyInflatedId = inflatedView?.tag ?: 0
        if (currentlyInflatedId == shimmerLayoutId) {
            return
        }

        removeAllViews()
        inflatedView =
            LayoutInflater.from(context).inflate(shimmerLayoutId, this, false)
        inflatedView?.tag = shimmerLayoutId
        addView(inflatedView)
    }

    fun addShimmerChildView(view: View) {
        // The supplied view's tag is not set here, so a later setShimmerLayout compares against
        // whatever tag the view already carries.
        removeAllViews()
        this.inflatedView = view
        addView(this.inflatedView)
    }

    fun setShimmerChildTextViewArray(
        @ArrayRes arrayRes: Int,
        @IdRes shimmerViewId: Int,
    ) {
        val textView = inflatedView?.findViewById<ShimmerChildTextView>(shimmerViewId)
        textView?.setStringArray(arrayRes)
    }

    fun setShimmerChildTextViewArray(
        shimmerPhrasesArray: List<String>,
        @IdRes shimmerViewId: Int,
    ) {
        val textView = inflatedView?.findViewById<ShimmerChildTextView>(shimmerViewId)
        textView?.setStringArray(shimmerPhrasesArray)
    }

    fun setShimmerData(shimmerData: ShimmerData) {
        shimmerData.duration?.let { setShimmerAnimationDuration(it.toLong().toInt()) }
        // Clears the themed background set in init. The shimmer color changes only if a color can
        // be derived from the data.
        background = null
        context
            .getColorFromDataWithTransparency(shimmerData.color)
            ?.let { setShimmerColor(it.toInt()) }
    }
}
