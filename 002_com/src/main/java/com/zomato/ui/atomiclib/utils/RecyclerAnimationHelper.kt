/*
 * Waits until a RecyclerView's item animations end, then notifies a listener.
 * waitForAnimationToFinish posts a check. If the view is still animating, the check registers with
 * the item animator, whose finished callback calls waitForAnimationToFinish again. Otherwise the
 * check notifies the listener.
 */
package com.zomato.ui.atomiclib.utils

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.init.AtomicUiKit

class RecyclerAnimationHelper(private val recyclerView: RecyclerView) {

    /**
     * The no-argument Handler binds to the constructing thread's looper, so it throws if that
     * thread has no looper.
     */
    private val handler: Handler = Handler()
    private val mainLooperHandler: Handler = Handler(Looper.getMainLooper())
    private var listener: OnItemAnimatorListener? = null

    private val animationCheckRunnable: Runnable = Runnable {
        if (recyclerView.isAnimating) {
            // isRunning with a listener calls it once the running animations end, which posts this
            // check again.
            recyclerView.itemAnimator?.isRunning(finishedListener)
        } else {
            listener?.onRecyclerViewAnimationsFinished()
        }
    }

    private val finishedListener: RecyclerView.ItemAnimator.ItemAnimatorFinishedListener =
        RecyclerView.ItemAnimator.ItemAnimatorFinishedListener {
            waitForAnimationToFinish()
        }

    fun setAnimationListener(listener: OnItemAnimatorListener?) {
        this.listener = listener
    }

    fun waitForAnimationToFinish() {
        // A kit-wide switch chooses between the main looper and the constructing thread's looper.
        if (AtomicUiKit.shouldUseMainLooperInAnimationFinishCallback()) {
            mainLooperHandler.post(animationCheckRunnable)
        } else {
            handler.post(animationCheckRunnable)
        }
    }

    interface OnItemAnimatorListener {
        fun onRecyclerViewAnimationsFinished()
    }
}
