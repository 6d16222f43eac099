/*
 * Tests that BucketData read through TestHost's Gson maps the "token" string to a ColorToken, and
 * gives null for an unknown or absent token.
 */
package com.zomato.ui.atomiclib.data

import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class BucketDataDeserializerTest {

    private fun parse(json: String) = TestHost.gson().fromJson(json, BucketData::class.java)

    @Test
    fun tokenPicksColorToken() {
        assertEquals(ColorToken.COLOR_BACKGROUND_SECONDARY, parse("""{"token":"color.background.secondary"}""").tokenData)
    }

    @Test
    fun unknownOrMissingTokenGivesNull() {
        // An unknown token string gives null instead of failing the parse.
        assertNull(parse("""{"token":"nope"}""").tokenData)
        assertNull(parse("""{}""").tokenData)
    }
}
