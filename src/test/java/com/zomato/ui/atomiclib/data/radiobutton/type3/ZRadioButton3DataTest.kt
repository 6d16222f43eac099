/*
 * Tests ZRadioButton3Data.create, which maps a parsed RadioButton3Data onto a UI model. Each text
 * gets a fixed type code, and the subtitle and right title take grey 700 when the network text has
 * no colour, while a colour sent with the text wins. The image, selection, radii, decoration flag
 * and tracking list carry over, the list as the same instance, and disableClickTracking is true
 * here. A null selection becomes false, and missing text and image give empty models instead of
 * null.
 */
package com.zomato.ui.atomiclib.data.radiobutton.type3

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.zomato.ui.snippet.commons.R
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZRadioButton3DataTest {

    @Test
    fun networkRadioButtonBecomesStyledModel() {
        TestHost.start()
        val ctx = TestHost.context()
        val data = TestHost.gson().fromJson("""{"id":"r1","title":{"text":"A"},"subtitle":{"text":"B"},"right_title":{"text":"C"},
            "bottom_right_title":{"text":"D","color":{"hex":"#FF0000"}},"image":{"url":"u"},"default_selected":true,
            "top_radius":4,"bottom_radius":6,"should_use_decoration":true,"tracking_data":[{"table_name":"t"}]}""", RadioButton3Data::class.java)
        val z = ZRadioButton3Data.create(data)
        // The colour expected for texts sent without one.
        val grey700 = ContextCompat.getColor(ctx, R.color.sushi_grey_700)
        assertEquals("r1", z.id)
        assertEquals(35, z.titleData!!.type)
        assertEquals("A", z.titleData!!.text.toString())
        assertEquals(22, z.subtitleData!!.type)
        assertEquals(grey700, z.subtitleData!!.getTextColor(ctx))
        assertEquals("C", z.rightTitleData!!.text.toString())
        assertEquals(grey700, z.rightTitleData!!.getTextColor(ctx))
        assertEquals(33, z.bottomRightTitleData!!.type)
        // bottom_right_title carried a hex, which overrides any default colour.
        assertEquals(Color.RED, z.bottomRightTitleData!!.getTextColor(ctx))
        assertEquals("u", z.imageData!!.url)
        assertEquals(true, z.isSelected)
        // Integer radii from the JSON come out as floats.
        assertEquals(4f, z.topRadius!!, 0f)
        assertEquals(6f, z.bottomRadius!!, 0f)
        assertEquals(true, z.shouldUseDecoration)
        // The same list instance, not a copy.
        assertSame(data.trackingDataList, z.trackingDataList)
        assertTrue(z.disableClickTracking())
    }

    @Test
    fun selectionStartsOffUnlessTrue() {
        TestHost.start()
        // A null isDefaultSelected has to become false, not stay null.
        val z = ZRadioButton3Data.create(RadioButton3Data(id = "x", isDefaultSelected = null))
        assertFalse(z.isSelected!!)
        // No image was sent, yet an image model still exists, with a null url.
        assertNull(z.imageData!!.url)
        assertEquals("", z.titleData!!.text.toString())
    }
}
