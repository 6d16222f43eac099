/*
 * Tests BorderDataDeserializer on Border.BorderType. The deserializer is registered on a copy of
 * the host Gson built with newBuilder, so the shared instance is not changed. border_type picks
 * the payload class, which is read from the key named by that type. An unknown type, or a cleared
 * bridge provider, keeps only the type.
 */
package com.zomato.ui.atomiclib.data.image

import com.zomato.ui.atomiclib.init.AtomicUiKit
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BorderDataDeserializerTest {

    /** No class names the adapter, so the host registers it. */
    private fun parse(json: String) = TestHost.gson().newBuilder()
        .registerTypeAdapter(Border.BorderType::class.java, BorderDataDeserializer()).create()
        .fromJson(json, Border.BorderType::class.java)

    @Test
    fun dashedBorderTypeParsed() {
        TestHost.start()
        // The integer dash_gap and dash_width are read into float fields and compared through data
        // class equality.
        val border = parse("""{"border_type":"dashed","dashed":{"dash_gap":2,"dash_width":4}}""")
        assertEquals("dashed", border.type)
        assertEquals(DashedBorderData(2f, 4f), border.data)
    }

    @Test
    fun unknownTypeOrNoGsonKeepOnlyType() {
        TestHost.start()
        // "dotted" has no payload class, so data is null even though an object was sent.
        assertEquals(Border.BorderType("dotted", null), parse("""{"border_type":"dotted","dotted":{}}"""))
        AtomicUiKit.uiKitBridgeProvider = null
        // With the provider cleared, even a known dashed payload gives null data.
        assertEquals(Border.BorderType("dashed", null), parse("""{"border_type":"dashed","dashed":{"dash_gap":2}}"""))
    }
}
