/*
 * Makes a ViewFlipper auto-flip only while an attached lifecycle owner is at least RESUMED, unless
 * forceStopFlipping blocks it. It also follows lifecycle events: flipping starts on resume, stops
 * on pause or stop, and on destroy it stops and detaches from the owner.
 */
package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.util.AttributeSet
import android.widget.ViewFlipper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class ZViewFlipper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ViewFlipper(context, attrs), LifecycleEventObserver {

    private var lifecycleOwner: LifecycleOwner? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    /**
     * When true, startFlipping returns at once, including calls from ON_RESUME.
     */
    var forceStopFlipping: Boolean = false

    override fun startFlipping() {
        if (forceStopFlipping) {
            return
        }
        (lifecycleOwner)?.apply {
            lifecycle.currentState.let {
                if (it.isAtLeast(Lifecycle.State.RESUMED).not()) return
            }
        }
        super.startFlipping()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    fun setLifeCycleOwner(lifecycleOwner: LifecycleOwner?) {
        // Detaches from the previous owner first, so events come from one owner only. A newly
        // added observer gets the owner's past events up to its current state, so an owner that is
        // already resumed starts flipping here.
        this.lifecycleOwner?.lifecycle?.removeObserver(this)
        this.lifecycleOwner = lifecycleOwner
        this.lifecycleOwner?.lifecycle?.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                startFlipping()
            }
            Lifecycle.Event.ON_STOP, Lifecycle.Event.ON_PAUSE -> {
                stopFlipping()
            }
            Lifecycle.Event.ON_DESTROY -> {
                stopFlipping()
                // Drops the owner reference so the destroyed owner isn't held.
                lifecycleOwner?.lifecycle?.removeObserver(this)
                lifecycleOwner = null
            }
            else -> {
                // Other events
            }
        }
    }
}
