/*
 * Tests the Gson deserializer for GradientConfig, where type selects LinearGradientConfig or
 * RadialGradientConfig and the payload is read from the key named by the type or from "data". An
 * unknown type keeps only the type string. A payload of the wrong JSON shape makes the whole parse
 * return null and leaves one exception line in the bridge's log.
 */
package com.zomato.ui.atomiclib.data.gradientconfig

import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GradientConfigDeserializerTest {

    private fun parse(json: String) = TestHost.gson().fromJson(json, GradientConfig::class.java)

    @Test
    fun typePicksLinearOrRadialConfig() {
        TestHost.start()
        val linear = parse("""{"type":"linear","linear":{"start_y":0.5,"height_factor":2}}""")
        assertEquals(0.5f, (linear.data as LinearGradientConfig).startY)
        // The radial payload sits under the generic "data" key.
        assertEquals(4, (parse("""{"type":"radial","data":{"radius":4}}""").data as RadialGradientConfig).radius)
    }

    @Test
    fun unknownTypeKeepsTypeAndBadJsonIsLoggedAsNull() {
        val bridge = TestHost.start()
        val conic = parse("""{"type":"conic","conic":{}}""")
        assertEquals("conic", conic.type)
        assertNull(conic.data)
        // An array where an object is expected is the malformed case here.
        assertNull(parse("""{"type":"linear","linear":[1]}"""))
        assertTrue(bridge.logs.single().startsWith("exception: "))
    }
}
