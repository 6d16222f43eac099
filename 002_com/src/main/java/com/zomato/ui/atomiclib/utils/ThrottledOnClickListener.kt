/*
 * Ignores clicks that arrive within minimumInterval milliseconds of the last accepted click.
 * lastClickTime lives in the companion object, so every listener instance shares it.
 */
package com.zomato.ui.atomiclib.utils

import android.os.SystemClock
import android.view.View

abstract class ThrottledOnClickListener(
    private val minimumInterval: Long
) : View.OnClickListener {
    companion object {
        var lastClickTime = -1L
    }
    override fun onClick(clickedView: View) {
        val elapsedRealtime = SystemClock.uptimeMillis()
        val previousClickTimestamp = lastClickTime
        // Example: with an interval of 500 and the last click at 1000, a click at 1400 is dropped
        // and a click at 1600 is accepted.
        val throttleNeeded = elapsedRealtime - previousClickTimestamp <= minimumInterval
        if (previousClickTimestamp == -1L || !throttleNeeded) {
            lastClickTime = elapsedRealtime
            onThrottledClick(clickedView)
        }
    }
    abstract fun onThrottledClick(v: View?)
}
