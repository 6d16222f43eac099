/*
 * Tests ZRadioButton5Data.create on a parsed BaseRadioButton5Data. Besides titles, image,
 * selection, radii and tracking, it maps value, a second subtitle and a stepper. The title and
 * second subtitle are limited to two lines. The subtitle and right title default to grey 700 and
 * the bottom right title to grey 900. An empty input is not selected.
 */
package com.zomato.ui.atomiclib.data.radiobutton.type5

import androidx.core.content.ContextCompat
import com.zomato.ui.snippet.commons.R
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZRadioButton5DataTest {

    @Test
    fun networkRadioButtonBecomesStyledModel() {
        TestHost.start()
        val ctx = TestHost.context()
        val data = TestHost.gson().fromJson("""{"id":"r5","value":"v","title":{"text":"A"},"subtitle":{"text":"B"},
            "subtitle_2":{"text":"B2"},"right_title":{"text":"C"},"bottom_right_title":{"text":"D"},"stepper":{"count":2},
            "image":{"url":"u"},"default_selected":true,"top_radius":4,"bottom_radius":6,"tracking_data":[{"table_name":"t"}]}""",
            BaseRadioButton5Data::class.java)
        val z = ZRadioButton5Data.create(data)
        val grey700 = ContextCompat.getColor(ctx, R.color.sushi_grey_700)
        assertEquals("r5", z.id)
        assertEquals("v", z.value)
        assertEquals(35, z.titleData!!.type)
        // The title is limited to two lines, and so is the second subtitle below.
        assertEquals(2, z.titleData!!.maxLines)
        assertEquals(22, z.subtitleData!!.type)
        assertEquals(grey700, z.subtitleData!!.getTextColor(ctx))
        assertEquals(13, z.subtitle2Data!!.type)
        assertEquals(2, z.subtitle2Data!!.maxLines)
        assertEquals(grey700, z.rightTitleData!!.getTextColor(ctx))
        // No colour was sent for the bottom right title, so its own default, grey 900, applies
        // instead of grey 700.
        assertEquals(ContextCompat.getColor(ctx, R.color.sushi_grey_900), z.bottomRightTitleData!!.getTextColor(ctx))
        assertEquals(2, z.stepper!!.count)
        assertEquals("u", z.imageData!!.url)
        assertTrue(z.isSelected)
        assertEquals(4f, z.topRadius!!, 0f)
        assertEquals(6f, z.bottomRadius!!, 0f)
        // The tracking list is passed through as the same instance.
        assertSame(data.trackingDataList, z.trackingDataList)
        // An empty input gives an unselected model.
        assertFalse(ZRadioButton5Data.create(BaseRadioButton5Data()).isSelected)
    }
}
