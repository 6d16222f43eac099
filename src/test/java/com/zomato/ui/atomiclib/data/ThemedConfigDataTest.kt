/*
 * Tests the Gson parsing of ThemedConfigData, where component_type selects the class used for the
 * themed payload. The payload is read from the key named by that type, or else from "themedData".
 * An unknown or missing type, or a cleared bridge provider, leaves themedData null, and the type
 * string is kept.
 */
package com.zomato.ui.atomiclib.data

import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.init.AtomicUiKit
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThemedConfigDataTest {

    private fun parse(json: String) = TestHost.gson().fromJson(json, ThemedConfigData::class.java)

    @Test
    fun componentTypePicksThemedDataClass() {
        TestHost.start()
        // Parsed through AnimationData, so the theme_config list is read as a field of another
        // model.
        val anim = TestHost.gson().fromJson(
            """{"url":"l","theme_config":[{"theme":"dark","component_type":"animation","animation":{"url":"d"}}]}""",
            AnimationData::class.java
        ).themedConfig!!.single()
        assertEquals("dark", anim.theme)
        assertEquals("d", (anim.themedData as AnimationData).url)
        // "themedData" is the fallback key.
        assertEquals("i", (parse("""{"component_type":"image","themedData":{"url":"i"}}""").themedData as ImageData).url)
    }

    @Test
    fun unknownMissingTypeOrNoGsonLeaveDataNull() {
        TestHost.start()
        val unknown = parse("""{"theme":"dark","component_type":"video","video":{"url":"v"}}""")
        // The unknown type string is kept even though no payload class matches it.
        assertEquals("video", unknown.type)
        assertNull(unknown.themedData)
        // Without component_type, the "color" key is not read.
        assertNull(parse("""{"theme":"dark","color":{"type":"red"}}""").themedData)
        // With the bridge provider cleared, even a known type gives null data.
        AtomicUiKit.uiKitBridgeProvider = null
        assertNull(parse("""{"component_type":"color","color":{"type":"red"}}""").themedData)
    }
}
