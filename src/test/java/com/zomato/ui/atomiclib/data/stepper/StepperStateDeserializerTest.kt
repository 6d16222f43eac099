/*
 * Tests the deserializer for StepperState, where type picks the subclass: "disabled" and
 * "disabled_with_count" both give DisabledState, and "enabled" gives the EnabledState object.
 * Fields are read from the key named by the type, or from the state object itself when that key is
 * missing. An unknown or missing type, or a cleared bridge provider, gives null.
 */
package com.zomato.ui.atomiclib.data.stepper

import com.zomato.ui.atomiclib.init.AtomicUiKit
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StepperStateDeserializerTest {

    private fun parse(json: String) = TestHost.gson().fromJson(json, StepperState::class.java)

    @Test
    fun stateTypePicksSubclass() {
        TestHost.start()
        // Parsed through StepperData, so its state field, exposed as activeState, goes through the
        // adapter.
        val stepper = TestHost.gson().fromJson(
            """{"count":1,"state":{"type":"disabled","disabled":{"title":{"text":"Sold out"}}}}""", StepperData::class.java
        )
        assertEquals("Sold out", (stepper.activeState as StepperState.DisabledState).title?.text)
        // Without a nested object the fields are read from the state object itself.
        val withCount = parse("""{"type":"disabled_with_count","title":{"text":"Max"}}""")
        assertEquals("Max", (withCount as StepperState.DisabledState).title?.text)
        // EnabledState has no payload, so the type alone is enough.
        assertTrue(parse("""{"type":"enabled"}""") is StepperState.EnabledState)
    }

    @Test
    fun unknownMissingTypeOrNoGsonGiveNull() {
        TestHost.start()
        assertNull(parse("""{"type":"hidden"}"""))
        assertNull(parse("""{"title":{"text":"x"}}"""))
        AtomicUiKit.uiKitBridgeProvider = null
        // With the provider cleared, even a known type gives null.
        assertNull(parse("""{"type":"enabled"}"""))
    }
}
