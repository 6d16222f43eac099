package com.zomato.ui.atomiclib.utils.rv

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes

/**
 * A cell whose layout is not inflated in the constructor but when inflate is called, so a renderer
 * can create the cell cheaply and fill it right before use. inflate adds getLayoutId's layout to
 * the cell once, hands it to initViews and then runs onInflated; later calls only run onInflated.
 */
abstract class AsyncCell @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var isInflated: Boolean = false

    @LayoutRes
    abstract fun getLayoutId(): Int

    /**
     * Called once with the inflated layout; subclasses look up their child views here.
     */
    open fun initViews(view: View) {}

    fun inflate(onInflated: (() -> Unit)? = null) {
        if (!isInflated) {
            val view = LayoutInflater.from(context).inflate(getLayoutId(), this, false)
            addView(view)
            isInflated = true
            initViews(view)
        }
        onInflated?.invoke()
    }
}
