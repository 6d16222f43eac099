/*
 * Exercises ZTagData.create, which builds a tag's background, border and title text from a
 * TagData, falling back to resource or theme-attribute arguments. Colours in the data override the
 * resource arguments. The text colour, which the data lacks, still comes from textColorRes. A null
 * tag yields empty text with the caller's textViewType and no gradient.
 */
package com.zomato.ui.atomiclib.data.text

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZTagDataTest {

    /**
     * Reads one theme attribute as a colour, giving 0 if it is unset, and recycles the TypedArray
     * right after the single read.
     */
    private fun Context.attrColor(attr: Int) = obtainStyledAttributes(intArrayOf(attr)).run { getColor(0, 0).also { recycle() } }

    @Test
    fun tagColoursComeFromDataBeforeResources() {
        TestHost.start()
        val ctx = TestHost.context()
        val tag = TestHost.gson().fromJson(
            """{"title":{"text":"NEW"},"bg_color":{"hex":"#FF0000"},"border_color":{"hex":"#0000FF"}}""", TagData::class.java)
        val z = ZTagData.create(tag, bgColorRes = R.color.sushi_white, textColorRes = R.color.sushi_grey_700, borderColor = R.color.sushi_white)
        assertEquals("NEW", z.zTextData.text.toString())
        // No textViewType is passed, so the title takes type 26.
        assertEquals(26, z.zTextData.type)
        assertEquals(Color.RED, z.tagColor.getColor(ctx))
        assertEquals(Color.BLUE, z.borderColor!!.getColor(ctx))
        assertEquals(ContextCompat.getColor(ctx, R.color.sushi_grey_700), z.zTextData.getTextColor(ctx))
    }

    @Test
    fun nullTagBuildsFromResourcesAndAttributes() {
        TestHost.start()
        val ctx = TestHost.context()
        // With a null tag the background comes from the theme attribute, the border from the
        // resource, and the text type from textViewType 22.
        val z = ZTagData.create(null, bgColorAttr = R.attr.color_text_default, borderColor = R.color.sushi_white, textViewType = 22)
        assertEquals("", z.zTextData.text.toString())
        assertEquals(22, z.zTextData.type)
        assertEquals(ctx.attrColor(R.attr.color_text_default), z.tagColor.getColor(ctx))
        assertEquals(ContextCompat.getColor(ctx, R.color.sushi_white), z.borderColor!!.getColor(ctx))
        // No gradient is set when neither the data nor the arguments supply one.
        assertNull(z.gradientColorData)
    }
}
