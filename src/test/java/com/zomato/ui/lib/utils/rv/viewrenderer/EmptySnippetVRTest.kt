/*
 * Tests how EmptySnippetVR sizes and paints a spacer row. A height in dp is used first, then a
 * pixel height, then zero. The background is a GradientDrawable that carries the data's colour and
 * corner radius, and it is transparent when no colour is given. Data is parsed through
 * TestHost.gson, so the JSON field names are exercised as well.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.graphics.drawable.GradientDrawable
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.dpToPX
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.snippet.commons.R
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EmptySnippetVRTest {

    private val vr = EmptySnippetVR()

    @Test
    fun spacerTakesHeightColourAndCorners() {
        TestHost.start()
        val holder = vr.createViewHolder(FrameLayout(TestHost.context()))
        // A height of 24 becomes 24 dp in pixels, and corner_radius 8 becomes 8 dp on the
        // drawable's first corner radius.
        vr.bindView(TestHost.gson().fromJson("""{"height":24,"snippet_bg_color":{"type":"red","tint":"500"},
            "corners":{"all":true,"corner_radius":8}}""", EmptySnippetData::class.java), holder)
        val view = holder.itemView
        assertEquals(24.dpToPX(), view.layoutParams.height)
        val bg = view.background as GradientDrawable
        assertEquals(view.context.getColorFromData(ColorData("red", "500")), bg.color?.defaultColor)
        assertEquals(8.dpToPX().toFloat(), bg.cornerRadii!![0])
    }

    @Test
    fun heightFallsBackToPixelsThenZero() {
        TestHost.start()
        val holder = vr.createViewHolder(FrameLayout(TestHost.context()))
        // heightInPx is applied as raw pixels, with no dp conversion.
        vr.bindView(EmptySnippetData(heightInPx = 30), holder)
        assertEquals(30, holder.itemView.layoutParams.height)
        // With no background colour, the drawable is filled with color_transparent.
        assertEquals(holder.itemView.context.getColor(R.color.color_transparent), (holder.itemView.background as GradientDrawable).color?.defaultColor)
        // Rebinding the same holder with no height sets the height to 0 rather than keeping 30.
        vr.bindView(EmptySnippetData(heightInPx = null), holder)
        assertEquals(0, holder.itemView.layoutParams.height)
    }
}
