/*
 * Checks which ColorData values count as valid: a type, a hex or a token alone is enough, while a
 * blank type, an empty hex, a tint, a path or bucket data alone is not.
 */
package com.zomato.ui.atomiclib.data

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ColorDataTest {

    @Test
    fun validWithTypeHexOrToken() {
        assertTrue(ColorData(type = "red").isValid())
        assertTrue(ColorData(hex = "#fff").isValid())
        assertTrue(ColorData(ColorToken.COLOR_BACKGROUND_PRIMARY).isValid())
        assertFalse(ColorData(type = " ", tint = "500", hex = "", path = "p").isValid())
        assertFalse(ColorData(bucketData = BucketData()).isValid())
    }
}
