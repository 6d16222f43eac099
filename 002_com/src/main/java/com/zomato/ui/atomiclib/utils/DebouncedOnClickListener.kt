package com.zomato.ui.atomiclib.utils

import android.os.SystemClock
import android.view.View

/**
 * Passes a click on only when the previous accepted click of this listener is at least
 * minimumInterval milliseconds old, so repeated taps run onDebouncedClick once.
 */
abstract class DebouncedOnClickListener(private val minimumInterval: Long = 500L) : View.OnClickListener {

    private var lastClickTime = 0L

    abstract fun onDebouncedClick(v: View)

    override fun onClick(v: View) {
        val now = SystemClock.uptimeMillis()
        if (lastClickTime == 0L || now - lastClickTime >= minimumInterval) {
            lastClickTime = now
            onDebouncedClick(v)
        }
    }
}
