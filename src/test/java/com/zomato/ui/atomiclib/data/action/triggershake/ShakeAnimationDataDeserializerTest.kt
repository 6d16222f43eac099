/*
 * Tests how shake-animation data is parsed when reached through TriggerShakeAnimationActionData.
 * The inner type picks the payload class, which is read from the key named by that type. For an
 * unrecognised type the type string is kept and data stays null, even though a generic "data" key
 * is present.
 */
package com.zomato.ui.atomiclib.data.action.triggershake

import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShakeAnimationDataDeserializerTest {

    /**
     * Unwraps the nested shake data; the !! fails the test if the outer parse drops it.
     */
    private fun parse(json: String) =
        TestHost.gson().fromJson(json, TriggerShakeAnimationActionData::class.java).triggerShakeAnimationData!!

    @Test
    fun shakeTypeOnePayloadParsed() {
        TestHost.start()
        val shake = parse("""{"id":"a","data":{"type":"shake_type_1","shake_type_1":{"id":"s","border_data":{"width":2}}}}""")
        assertEquals("shake_type_1", shake.type)
        val data = shake.data as ShakeAnimationType1Data
        assertEquals("s", data.id)
        assertEquals(2, data.borderData?.width)
    }

    @Test
    fun unknownTypeKeepsTypeOnly() {
        TestHost.start()
        val shake = parse("""{"data":{"type":"shake_type_9","data":{"id":"s"}}}""")
        assertEquals("shake_type_9", shake.type)
        assertNull(shake.data)
    }
}
