/*
 * Checks that getAtomicKitClassDeserializerMap maps exactly the action, colour and bucket data
 * classes to their deserializers. It also checks that the tag is passed into the action
 * deserializer and that new deserializer instances are built on each call.
 */
package com.zomato.ui.atomiclib.utils

import com.zomato.ui.atomiclib.data.BucketData
import com.zomato.ui.atomiclib.data.BucketDataDeserializer
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorDataDeserializer
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionItemJsonDeserializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test

class AtomicDeserializerMapUtilTest {

    @Test
    fun mapHoldsTheKitAdaptersForTheTag() {
        val map = getAtomicKitClassDeserializerMap("t1")
        assertEquals(setOf(ActionItemData::class.java, ColorData::class.java, BucketData::class.java), map.keys)
        // The cast fails the test if the action entry is of another type.
        val action = map[ActionItemData::class.java] as ActionItemJsonDeserializer
        assertEquals("t1", action.TAG)
        assertTrue(map[ColorData::class.java] is ColorDataDeserializer)
        assertTrue(map[BucketData::class.java] is BucketDataDeserializer)
        // Each call builds new adapters, so served-type tracking is per Gson.
        assertNotSame(action, getAtomicKitClassDeserializerMap("t1")[ActionItemData::class.java])
    }
}
