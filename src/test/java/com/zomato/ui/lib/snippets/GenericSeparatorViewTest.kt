/*
 * Checks how GenericSeparatorVR applies a SnippetConfigSeparatorType to the line, thick and
 * triangle views of its layout: which one is visible, its height, margins, colour and gradient,
 * and the root background. Each test gets a fresh instance, and the holder is created lazily, so
 * TestHost.start runs before the first access; the getters look the views up again on every read.
 * The second test binds several types in turn into one view, so each check also covers what a
 * later bind keeps from an earlier one.
 */
package com.zomato.ui.lib.snippets

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator
import com.zomato.ui.lib.utils.rv.viewrenderer.GenericSeparatorVR
import com.zomato.ui.snippet.commons.R
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GenericSeparatorViewTest {

    private val vr = GenericSeparatorVR()
    /**
     * Lazy so the holder is not built when the test instance is constructed, before TestHost.start
     * has run inside the test body.
     */
    private val holder by lazy { vr.createViewHolder(FrameLayout(TestHost.context())) }
    private val view: View get() = holder.itemView
    private val line get() = view.findViewById<NitroZSeparator>(R.id.line_separator)
    private val thick get() = view.findViewById<NitroZSeparator>(R.id.thick_separator)
    private val root get() = view.findViewById<LinearLayout>(R.id.separator_root)
    /**
     * The !! makes an unresolvable colour fail the test at once instead of comparing against null.
     */
    private fun color(type: String, tint: String) = view.context.getColorFromData(ColorData(type, tint))!!
    private fun px(id: Int) = view.resources.getDimensionPixelSize(id)

    /**
     * Parses the JSON with TestHost's Gson and binds it into the shared holder in one step.
     */
    private fun bind(json: String) = vr.bindView(TestHost.gson().fromJson(json, SnippetConfigSeparatorType::class.java), holder)

    @Test
    fun lineSeparatorWithColourAndBackground() {
        TestHost.start()
        bind("""{"type":"line","color":{"type":"red","tint":"500"},"bg_color":{"type":"grey","tint":"100"}}""")
        assertEquals(View.VISIBLE, line.visibility)
        assertEquals(View.GONE, thick.visibility)
        assertEquals(0, line.separatorType)
        // getDimensionPixelSize rounds and returns at least one pixel for a non-zero dimension,
        // whereas getDimensionPixelOffset truncates, so the right call is used for each expected
        // size.
        assertEquals(px(R.dimen.dimen_point_five), line.layoutParams.height)
        val m = line.layoutParams as ViewGroup.MarginLayoutParams
        // Margins are compared in left, top, right, bottom order: base spacing on three sides and
        // zero on top.
        assertEquals(listOf(px(R.dimen.sushi_spacing_base), 0, px(R.dimen.sushi_spacing_base), px(R.dimen.sushi_spacing_base)),
            listOf(m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin))
        assertEquals(color("red", "500"), line.separatorColor)
        assertEquals(color("grey", "100"), (root.background as ColorDrawable).color)
    }

    @Test
    fun otherTypesAndDefaults() {
        TestHost.start()
        bind("""{"type":"thick"}""")
        assertEquals(View.GONE, line.visibility)
        assertEquals(View.VISIBLE, thick.visibility)
        assertEquals(view.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini), thick.layoutParams.height)
        // The thick separator gets a negative left margin of base spacing, which pulls it outwards
        // past the parent's left edge.
        assertEquals(-view.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base), (thick.layoutParams as ViewGroup.MarginLayoutParams).leftMargin)
        // With no colours given, the defaults are grey 300 for the line and grey 200 for the thick
        // view, and the root gets no background at all.
        assertEquals(color("grey", "300"), line.separatorColor)
        assertEquals(color("grey", "200"), thick.separatorColor)
        assertNull(root.background)

        bind("""{"type":"dashed","gradient":{"colors":[{"type":"red","tint":"500"},{"type":"blue","tint":"500"}]}}""")
        assertEquals(View.VISIBLE, line.visibility)
        // dashed is shown on the line view with separator type 4; both gradient colours reach the
        // line, and the thick view receives a gradient too.
        assertEquals(4, line.separatorType)
        assertEquals(2, line.gradientColors?.size)
        assertNotNull(thick.gradientColors)

        bind("""{"type":"triangle","triangle":{"position":"center"}}""")
        val triangle = view.findViewById<View>(R.id.triangle_view_top)
        assertEquals(View.VISIBLE, triangle.visibility)
        assertEquals(View.GONE, line.visibility)
        // The triangle position center becomes Gravity.CENTER on the triangle's LinearLayout
        // params.
        assertEquals(Gravity.CENTER, (triangle.layoutParams as LinearLayout.LayoutParams).gravity)

        // an unknown type only repaints; null keeps everything
        bind("""{"type":"wavy","color":{"type":"blue","tint":"500"}}""")
        // The triangle from the previous bind is still visible, while the new colour reaches the
        // line.
        assertEquals(View.VISIBLE, triangle.visibility)
        assertEquals(color("blue", "500"), line.separatorColor)
        (view as GenericSeparatorView).setData(null)
        // The cast above requires the item view to be a GenericSeparatorView; calling its setData
        // directly with null leaves the earlier colour in place.
        assertEquals(color("blue", "500"), line.separatorColor)
    }
}
