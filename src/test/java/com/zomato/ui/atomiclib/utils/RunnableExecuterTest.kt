/*
 * Checks that RunnableExecuter calls runRunnableIter on a target held through a WeakReference, and
 * does nothing once that reference is cleared.
 */
package com.zomato.ui.atomiclib.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.ref.WeakReference

class RunnableExecuterTest {

    private class Counter : CustomRunnableHandler {
        var runs = 0
        override fun runRunnableIter() { runs++ }
    }

    @Test
    fun runsTargetWhileItIsHeld() {
        val counter = Counter()
        RunnableExecuter(WeakReference(counter)).run()
        // Clearing the reference stands for the target having been collected.
        val cleared = WeakReference(counter).apply { clear() }
        RunnableExecuter(cleared).run()
        // Only the first executor reached the counter.
        assertEquals(1, counter.runs)
    }
}
