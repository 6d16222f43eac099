/*
 * Checks how Gson reads TrackingData.EventNames. getPayload answers the tap and impression keys
 * and also other keys such as scroll, which it looks up in extraEventNames. Keys absent from the
 * JSON give null. JSON null values are dropped, and the extra-names map stays null when no
 * non-null extra value remains.
 */
package com.zomato.ui.atomiclib.uitracking

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class TrackingDataTest {

    @Test
    fun eventNamesKeepFixedAndExtraNames() {
        val data = Gson().fromJson(
            """{"table_name":"t","event_names":{"tap":"a","impression":"b","scroll":"c"}}""",
            TrackingData::class.java
        )
        val names = data.eventNames!!
        assertEquals("a", names.getPayload(TrackingData.EventNames.TAP))
        assertEquals("b", names.getPayload(TrackingData.EventNames.IMPRESSION))
        assertEquals("c", names.getPayload(TrackingData.EventNames.SCROLL))
        assertNull(names.getPayload(TrackingData.EventNames.SERVED))
        assertNull(names.getPayload(TrackingData.EventNames.COPY))
    }

    @Test
    fun noExtraNamesLeavesMapUnset() {
        // Only tap is present, so no extra-names map is built and lookups for other names return
        // null.
        val names = Gson().fromJson("""{"tap":"a"}""", TrackingData.EventNames::class.java)
        assertNull(names.extraEventNames)
        assertNull(names.getPayload(TrackingData.EventNames.SCROLL))
        // JSON nulls are skipped instead of failing the whole payload
        val withNulls = Gson().fromJson("""{"tap":"a","served":null,"scroll":null}""", TrackingData.EventNames::class.java)
        assertEquals("a", withNulls.getPayload(TrackingData.EventNames.TAP))
        assertNull(withNulls.extraEventNames)
    }
}
