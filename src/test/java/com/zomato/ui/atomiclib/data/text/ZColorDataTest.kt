/*
 * Tests ZColorData.getColor, which tries colour sources in order: the host bridge, the ColorData,
 * a theme attribute, a colour resource, and finally the caller's default or the theme's primary
 * text colour. A resource id passed where an attribute is expected is recognised by its resource
 * type. A set ColorData that resolves to nothing skips the resource and falls to the default.
 * defaultColorRes is a resource fallback used only when no ColorData is given.
 */
package com.zomato.ui.atomiclib.data.text

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZColorDataTest {

    /**
     * Reads a theme attribute's colour for comparison and recycles the TypedArray.
     */
    private fun Context.attrColor(attr: Int) = obtainStyledAttributes(intArrayOf(attr)).run { getColor(0, 0).also { recycle() } }

    @Test
    fun sourcesResolveInPriorityOrder() {
        TestHost.start()
        val ctx = TestHost.context()
        val white = ContextCompat.getColor(ctx, R.color.sushi_white)
        val red = ColorData(hex = "#FF0000")
        // The ColorData is present, so its red wins over both the attribute and the resource.
        assertEquals(Color.RED, ZColorData.create(red, R.attr.color_text_default, R.color.sushi_white).getColor(ctx))
        assertEquals(ctx.attrColor(R.attr.color_text_default),
            ZColorData.create(null, R.attr.color_text_default, R.color.sushi_white).getColor(ctx))
        assertEquals(white, ZColorData.create(null, colorRes = R.color.sushi_white).getColor(ctx))
        // With nothing set, the default passed to getColor is returned; without that default, the
        // theme's primary text colour is used.
        assertEquals(Color.BLUE, ZColorData.create(null).getColor(ctx, Color.BLUE))
        assertEquals(ctx.attrColor(R.attr.color_text_primary), ZColorData.create(null).getColor(ctx))
        // a colour resource where an attribute may stand is told apart by its resource type
        assertEquals(white, ZColorData.create(null, R.color.sushi_white, R.color.sushi_white).getColor(ctx))
        // set ColorData wins even when it resolves to nothing: the default follows, not the resource
        assertEquals(Color.BLUE, ZColorData.create(ColorData(type = "nope"), colorRes = R.color.sushi_white).getColor(ctx, Color.BLUE))
    }

    @Test
    fun bridgeIsAskedFirst() {
        // This bridge resolves only the type "brand" and returns null otherwise, so normal
        // resolution continues.
        TestHost.start(object : TestHost.Bridge() {
            override fun getResolvedColorFromClient(context: Context, colorData: ColorData?): Int? =
                if (colorData?.type == "brand") Color.GREEN else null
        })
        try {
            val ctx = TestHost.context()
            assertEquals(Color.GREEN, ZColorData.create(ColorData(type = "brand"), colorRes = R.color.sushi_white).getColor(ctx))
            // With no ColorData, the bridge returns null and the resource applies.
            assertEquals(ContextCompat.getColor(ctx, R.color.sushi_white), ZColorData.create(null, colorRes = R.color.sushi_white).getColor(ctx))
        } finally {
            // Restores the plain bridge so the custom one does not leak into later tests.
            TestHost.start()
        }
    }

    @Test
    fun defaultColorResIsTheFallbackResource() {
        TestHost.start()
        val ctx = TestHost.context()
        assertEquals(Color.TRANSPARENT, ZColorData.create(null, defaultColorRes = R.color.color_transparent).getColor(ctx))
        // A ColorData that resolves takes precedence over defaultColorRes.
        assertEquals(Color.RED, ZColorData.create(ColorData(hex = "#FF0000"), defaultColorRes = R.color.color_transparent).getColor(ctx))
    }
}
