/*
 * Checks that ZProgressCircleDataType1.getFromNetworkData turns a ProgressCircleDataType1 parsed
 * from JSON into its UI model. The card title, the subtitle and the progress title become text
 * data with type 13. Tracking data, the icon and the active colour are passed through as the same
 * objects. An absent progress subtitle gives empty text, and a missing progress block gives null
 * progressData.
 */
package com.zomato.ui.lib.data.progress

import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZProgressCircleDataType1Test {

    private fun card(json: String) = TestHost.gson().fromJson(json, ProgressCircleDataType1::class.java)

    @Test
    fun networkCardAndProgressBecomeUiModels() {
        TestHost.start()
        val data = card("""{"title":{"text":"T"},"subtitle1":{"text":"S"},"tracking_data":[{"table_name":"t"}],
            "progress":{"value":0.4,"title":{"text":"40%"},"icon":{"code":"e900"},"active_color":{"hex":"#FF0000"}}}""")
        val z = ZProgressCircleDataType1.getFromNetworkData(data)
        assertEquals("T", z.titleData.text.toString())
        assertEquals(13, z.titleData.type)
        assertEquals("S", z.subTitleData.text.toString())
        assertSame(data.trackingDataList, z.trackingDataList)
        val progress = z.progressData!!
        // The 0.4 from JSON arrives as a Float progress value.
        assertEquals(0.4f, progress.progressValue!!, 0f)
        assertEquals("40%", progress.titleData!!.text.toString())
        assertEquals(13, progress.titleData!!.type)
        // The progress JSON has no subtitle, yet the model holds empty text rather than null.
        assertEquals("", progress.subTitleData.text.toString())
        assertSame(data.progress!!.iconData, progress.iconData)
        assertSame(data.progress!!.activeColor, progress.activeColor)
        // The JSON has no inactive colour, so it stays null.
        assertNull(progress.inactiveColor)
    }

    @Test
    fun missingProgressGivesNoModel() {
        TestHost.start()
        assertNull(ZProgressCircleDataType1.getFromNetworkData(card("""{"title":{"text":"T"}}""")).progressData)
    }
}
