/*
 * Tests how AtomicKitConfigHolder resolves a Gson instance and a click-action deserializer type
 * for each tag. A config registered under a tag answers first, and initializing again under the
 * same tag replaces it. A question that config cannot answer, or a tag never registered, goes to
 * AtomicUiKit.uiKitBridgeProvider. When that is unset, the result is null.
 */
package com.zomato.ui.atomiclib.init

import com.google.gson.Gson
import com.zomato.ui.testing.TestHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class AtomicKitConfigHolderTest {

    /**
     * The bridge maps share to String, so a String answer shows the bridge was consulted rather
     * than a config that maps share to Int.
     */
    private val bridge = TestHost.Bridge().apply { actions["share"] = String::class.java }

    @After
    fun clear() {
        // The bridge provider is global state, so it is cleared after each test to keep the tests
        // independent.
        AtomicUiKit.uiKitBridgeProvider = null
    }

    @Test
    fun tagConfigWinsAndReinitReplacesIt() {
        AtomicUiKit.uiKitBridgeProvider = bridge
        val first = Gson()
        val second = Gson()
        AtomicKitConfigHolder.initialize("h1", TestHost.Config(first, mapOf("share" to Int::class.java)))
        assertSame(first, AtomicKitConfigHolder.getGsonInstance("h1"))
        assertEquals(Int::class.java, AtomicKitConfigHolder.getClickActionDeserializerType("h1", "share"))
        AtomicKitConfigHolder.initialize("h1", TestHost.Config(second))
        assertSame(second, AtomicKitConfigHolder.getGsonInstance("h1"))
        // The new config knows no "share", so the bridge answers.
        assertEquals(String::class.java, AtomicKitConfigHolder.getClickActionDeserializerType("h1", "share"))
    }

    @Test
    fun unknownTagOrEmptyConfigFallsBackToBridgeElseNull() {
        // A config that overrides nothing still registers h2, yet it answers neither question,
        // just like an unknown tag.
        AtomicKitConfigHolder.initialize("h2", object : AtomicKitConfig {})
        AtomicUiKit.uiKitBridgeProvider = bridge
        for (tag in listOf("h2", "unknown")) {
            assertSame(bridge.gson, AtomicKitConfigHolder.getGsonInstance(tag))
            assertEquals(String::class.java, AtomicKitConfigHolder.getClickActionDeserializerType(tag, "share"))
        }
        // With the bridge removed, both the empty config and the unknown tag give null.
        AtomicUiKit.uiKitBridgeProvider = null
        assertNull(AtomicKitConfigHolder.getGsonInstance("h2"))
        assertNull(AtomicKitConfigHolder.getClickActionDeserializerType("unknown", "share"))
    }
}
