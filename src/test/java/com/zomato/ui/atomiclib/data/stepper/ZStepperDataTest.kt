/*
 * Tests ZStepperData.getFromNetworkData, which maps StepperData onto the UI model. count_type
 * strings become int codes, a missing state becomes EnabledState, and the second argument is
 * stored as the disabled message text type. Null input gives null. A missing size, count or title
 * defaults to "normal", 0 or empty text.
 */
package com.zomato.ui.atomiclib.data.stepper

import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZStepperDataTest {

    private fun stepper(json: String) = TestHost.gson().fromJson(json, StepperData::class.java)

    @Test
    fun networkStepperBecomesUiModel() {
        TestHost.start()
        val data = stepper("""{"title":{"text":"Qty"},"size":"large","count":3,"count_type":"binary","tracking_data":[{"table_name":"t"}]}""")
        // 22 passes through unchanged as disabledMessageTextViewType.
        val z = ZStepperData.getFromNetworkData(data, 22)!!
        assertEquals("Qty", z.title!!.text.toString())
        assertEquals(23, z.title!!.type)
        assertEquals("large", z.size)
        assertEquals(3, z.count)
        // "binary" maps to 0, and "unit" below maps to 1.
        assertEquals(0, z.countType)
        assertSame(StepperState.EnabledState, z.activeState)
        assertEquals(22, z.disabledMessageTextViewType)
        assertSame(data.trackingDataList, z.trackingDataList)
    }

    @Test
    fun missingValuesTakeDefaults() {
        TestHost.start()
        assertNull(ZStepperData.getFromNetworkData(null))
        // An explicit null size still gets the "normal" default.
        val z = ZStepperData.getFromNetworkData(stepper("""{"size":null,"count_type":"unit"}"""))!!
        assertEquals("normal", z.size)
        assertEquals(0, z.count)
        assertEquals(1, z.countType)
        assertSame(StepperState.EnabledState, z.activeState)
        assertEquals("", z.title!!.text.toString())
    }
}
