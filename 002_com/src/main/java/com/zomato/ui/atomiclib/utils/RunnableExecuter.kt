/*
 * Calls runRunnableIter on the weakly held target only if it still exists, so a posted runnable
 * does not keep the target alive.
 */
package com.zomato.ui.atomiclib.utils

import java.lang.ref.WeakReference

class RunnableExecuter<T : CustomRunnableHandler>(val viewWeakRef: WeakReference<T>) :
    Runnable {
    override fun run() {
        viewWeakRef.get()?.runRunnableIter()
    }
}
