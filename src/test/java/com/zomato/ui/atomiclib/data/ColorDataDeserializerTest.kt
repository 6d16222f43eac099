/*
 * Robolectric tests for ColorData deserialization through TestHost's Gson. The first test checks
 * that every JSON key reaches its property, including the nested theme bucket and theme config.
 * The second checks that missing keys stay null without a bridge, and that a bridge whose
 * deserializeColor returns a value replaces the parsed result.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonObject
import com.zomato.ui.atomiclib.init.AtomicUiKit
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ColorDataDeserializerTest {

    @Test
    fun everyColorKeyIsRead() {
        TestHost.start()
        // Snake_case keys map to camelCase properties, for example custom_color_path to path and
        // theme_bucket to bucketData.
        val color = TestHost.gson().fromJson(
            """{"type":"red","tint":"500","dark_type":"blue","dark_tint":"300","transparency":0.2,"alpha":0.5,
               "hex":"#ff0000","custom_color_path":"p","should_invert_for_theme":true,
               "theme_bucket":{"token":"color.background.primary"},
               "theme_config":[{"theme":"dark","component_type":"color","color":{"type":"white"}}]}""",
            ColorData::class.java
        )
        assertEquals(listOf("red", "500", "blue", "300", "#ff0000", "p"),
            listOf(color.type, color.tint, color.darkType, color.darkTint, color.hex, color.path))
        assertEquals(0.2, color.transparency)
        assertEquals(0.5, color.alpha)
        assertEquals(true, color.shouldInvertForTheme)
        assertEquals(ColorToken.COLOR_BACKGROUND_PRIMARY, color.bucketData?.tokenData)
        // The color object inside a theme_config entry is itself parsed as a ColorData.
        assertEquals("white", (color.themedConfig!!.single().themedData as ColorData).type)
    }

    @Test
    fun missingKeysStayNullAndBridgeMayParseFirst() {
        // The kit's bridge provider is cleared so that parsing runs without one.
        AtomicUiKit.uiKitBridgeProvider = null
        val plain = TestHost.gson().fromJson("""{"type":"red","theme_bucket":{"token":"color.background.primary"}}""", ColorData::class.java)
        assertEquals("red", plain.type)
        assertNull(plain.alpha)
        assertNull(plain.transparency)
        assertNull(plain.shouldInvertForTheme)
        // The bucket goes through the kit's Gson, which is unset here.
        assertNull(plain.bucketData)
        val own = ColorData(hex = "#000000")
        // The bridge's deserializeColor result is returned as the same instance, in place of
        // parsing the JSON.
        TestHost.start(object : TestHost.Bridge() {
            override fun deserializeColor(context: JsonDeserializationContext?, jsonObject: JsonObject?): ColorData = own
        })
        assertSame(own, TestHost.gson().fromJson("""{"type":"red"}""", ColorData::class.java))
    }
}
