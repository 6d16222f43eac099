/*
 * Checks Gson deserialization of ZTooltipGenericData, where the type string selects which tooltip
 * data class is built. The payload is read either from a key named after the type or from data. An
 * unknown type keeps its string but yields null data. Without a type, nothing is parsed, even when
 * data is present.
 */
package com.zomato.ui.atomiclib.data.tooltip

import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GenericTooltipDeserializerTest {

    private fun parse(json: String) = TestHost.gson().fromJson(json, ZTooltipGenericData::class.java)

    @Test
    fun tooltipTypePicksDataClass() {
        TestHost.start()
        // Here the payload sits under the key tooltip_type_2 rather than data, and it still
        // becomes a TooltipDataType2.
        val tooltip = parse("""{"type":"tooltip_type_2","tooltip_type_2":{"title":{"text":"Hi"}}}""")
        assertEquals("tooltip_type_2", tooltip.type)
        assertEquals("Hi", (tooltip.data as TooltipDataType2).titleData?.text)
        // For tooltip_type_1 the payload under data becomes a TooltipDataType1, even with an empty
        // options list.
        assertTrue(parse("""{"type":"tooltip_type_1","data":{"options":[]}}""").data is TooltipDataType1)
    }

    @Test
    fun unknownTypeKeepsTypeMissingTypeGivesNothing() {
        TestHost.start()
        val unknown = parse("""{"type":"tooltip_type_9","data":{}}""")
        assertEquals("tooltip_type_9", unknown.type)
        assertNull(unknown.data)
        val noType = parse("""{"data":{"title":{"text":"Hi"}}}""")
        assertNull(noType.type)
        assertNull(noType.data)
    }
}
