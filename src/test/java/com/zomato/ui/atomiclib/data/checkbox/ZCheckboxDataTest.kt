/*
 * Tests ZCheckboxData.create, which turns a parsed CheckBoxData into a UI model with a fixed text
 * type for the title and for the subtitle. The caller's colour resources are used when the network
 * text has no colour, and a colour sent with the text takes precedence. A null input gives an
 * unchecked, optional model with empty text.
 */
package com.zomato.ui.atomiclib.data.checkbox

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.R
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZCheckboxDataTest {

    @Test
    fun networkCheckboxBecomesUiModel() {
        TestHost.start()
        val ctx = TestHost.context()
        val data = TestHost.gson().fromJson("""{"id":"c1","is_checked":true,"is_mandatory":true,"title":{"text":"Veg"},
            "subtitle":{"text":"only","color":{"hex":"#FF0000"}}}""", CheckBoxData::class.java)
        // The title has no colour, so textColorRes applies; the subtitle has its own hex, so it
        // overrides subtitleColorRes.
        val z = ZCheckboxData.create(data, textColorRes = R.color.sushi_grey_700, subtitleColorRes = R.color.sushi_white)
        assertEquals("c1", z.id)
        assertTrue(z.isChecked)
        assertTrue(z.isMandatory)
        assertEquals("Veg", z.text.text.toString())
        // The expected type codes are taken as create sets them.
        assertEquals(24, z.text.type)
        assertEquals(ContextCompat.getColor(ctx, R.color.sushi_grey_700), z.text.getTextColor(ctx))
        assertEquals("only", z.subtitle.text.toString())
        assertEquals(13, z.subtitle.type)
        assertEquals(Color.RED, z.subtitle.getTextColor(ctx))
    }

    @Test
    fun nullCheckboxIsUncheckedAndOptional() {
        TestHost.start()
        // A null input gives a model filled with defaults, not a null model.
        val z = ZCheckboxData.create(null)
        assertNull(z.id)
        assertFalse(z.isChecked)
        assertFalse(z.isMandatory)
        assertEquals("", z.text.text.toString())
    }
}
