/*
 * When edge-to-edge is on, applies system bar insets as padding to chosen views; otherwise it lets
 * callers toggle fitsSystemWindows. handleInsets installs a listener on the parent view. The
 * listener pads one view by the top system bar inset and another by the bottom inset, adds the
 * extra padding to each and then passes the insets to an optional callback.
 */
package com.zomato.ui.atomiclib.utils

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.zomato.ui.atomiclib.init.AtomicUiKit

interface WindowInsetsHandler {

    fun handleInsets(
        parentView: View? = null,
        viewToAdjustTop: View? = null,
        viewToAdjustBottom: View? = null,
        extraTopPadding: Int = 0,
        extraBottomPadding: Int = 0,
        insetsCallback: ((insets: WindowInsetsCompat) -> Unit)? = null
    ) {
        // Runs unless the bridge explicitly reports edge-to-edge off, so a missing provider still
        // installs the listener.
        if (AtomicUiKit.uiKitBridgeProvider?.isEdgeToEdgeEnabled() != false) {
            parentView?.let { view ->
                ViewCompat.setOnApplyWindowInsetsListener(view) { _, windowInsets ->
                    try {
                        val systemBars = getInsetsSystemBars(windowInsets)

                        viewToAdjustTop?.apply {
                            setPaddingInInt(
                                top = systemBars.top + extraTopPadding
                            )
                        }
                        viewToAdjustBottom?.apply {
                            setPaddingInInt(
                                bottom = systemBars.bottom + extraBottomPadding
                            )
                        }
                        insetsCallback?.invoke(windowInsets)
                    } catch (e: Throwable) {
                        AtomicUiKit.logException(e)
                    }
                    // The insets are returned unchanged, not consumed, so the rest of the
                    // hierarchy still gets them, even after a logged failure.
                    windowInsets
                }
                // Requests an inset pass now, so the listener runs without waiting for the next
                // change.
                parentView.requestApplyInsets()
            }
        }
    }

    fun getInsetsSystemBars(insets: WindowInsetsCompat): Insets {
        return insets.getInsets(WindowInsetsCompat.Type.systemBars())
    }

    fun setFitSystemWindowsForViews(
        views: ArrayList<View?>?,
        enableFitWindows: Boolean
    ) {
        // Returns only on an explicit true, so with no provider both this and handleInsets take
        // effect.
        if (AtomicUiKit.uiKitBridgeProvider?.isEdgeToEdgeEnabled() == true) return
        views?.forEach {
            it?.fitsSystemWindows = enableFitWindows
        }
    }
}
