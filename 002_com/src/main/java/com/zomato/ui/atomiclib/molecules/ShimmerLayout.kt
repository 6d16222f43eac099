package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.util.AttributeSet

/**
 * The served io.supercharge ShimmerLayout, which sweeps a band of the shimmer colour across its
 * children, with the auto start switched in code: while on, the sweep starts whenever the layout
 * is attached or becomes visible.
 */
open class ShimmerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : io.supercharge.shimmerlayout.ShimmerLayout(context, attrs, defStyleAttr) {

    private var autoStart = false

    fun setAutoStart(autoStart: Boolean) {
        this.autoStart = autoStart
        if (autoStart && visibility == VISIBLE) startShimmerAnimation() else if (!autoStart) stopShimmerAnimation()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (autoStart) startShimmerAnimation()
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == VISIBLE && autoStart) startShimmerAnimation()
    }
}
