/*
 * Checks that a ZViewFlipper given a LifecycleOwner flips only while that owner is resumed, stops
 * on pause and starts again on resume. Setting forceStopFlipping blocks flipping even when the
 * owner is resumed. Once the owner is destroyed, the flipper's observer is removed and the flipper
 * behaves as if it had no owner.
 */
package com.zomato.ui.atomiclib.molecules

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZViewFlipperTest {

    /**
     * A bare LifecycleOwner whose state the test drives directly through its registry.
     */
    private class Owner : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override fun getLifecycle(): Lifecycle = registry
    }

    private fun flipper() = ZViewFlipper(TestHost.context()).apply {
        addView(View(context))
        // Two children give the flipper something to flip between.
        addView(View(context))
    }

    @Test
    fun flipsOnlyWhileResumed() {
        val owner = Owner()
        owner.registry.currentState = Lifecycle.State.CREATED
        val flipper = flipper()
        flipper.setLifeCycleOwner(owner)
        flipper.startFlipping()
        // startFlipping does not start flipping while the owner is only CREATED.
        assertFalse(flipper.isFlipping)
        owner.registry.currentState = Lifecycle.State.RESUMED
        // Reaching RESUMED starts the flipping that was requested earlier.
        assertTrue(flipper.isFlipping)
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        assertFalse(flipper.isFlipping)
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        assertTrue(flipper.isFlipping)
    }

    @Test
    fun forceStopBlocksAndDestroyDropsOwner() {
        val owner = Owner()
        owner.registry.currentState = Lifecycle.State.RESUMED
        val flipper = flipper()
        flipper.forceStopFlipping = true
        // the resume replayed to a new observer is blocked too
        flipper.setLifeCycleOwner(owner)
        assertFalse(flipper.isFlipping)

        flipper.forceStopFlipping = false
        owner.registry.currentState = Lifecycle.State.DESTROYED
        // Destroying the owner leaves no observers registered.
        assertEquals(0, owner.registry.observerCount)
        // without an owner nothing holds the flipping back
        flipper.startFlipping()
        assertTrue(flipper.isFlipping)
    }
}
