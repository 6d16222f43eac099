/*
 * Checks NitroZSeparator's measured size for each ZSeparatorTypes value, the attributes read from
 * the generic separator layout, and the side margins added by setBothSideIntented. measured builds
 * a separator of one type, measures it within a 300 by 300 at-most bound, lays it out and draws it
 * onto a bitmap, so every type also goes through drawing. The second test measures twice on
 * purpose to show that the margins do not pile up.
 */
package com.zomato.ui.lib.snippets.separatornew

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View.MeasureSpec
import android.view.ViewGroup
import com.zomato.ui.snippet.commons.R
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NitroZSeparatorTest {

    /**
     * Both bounds are AT_MOST 300, so a horizontal separator that fills the available width
     * measures exactly 300.
     */
    private val wide = MeasureSpec.makeMeasureSpec(300, MeasureSpec.AT_MOST)
    private val tall = MeasureSpec.makeMeasureSpec(300, MeasureSpec.AT_MOST)

    private fun measured(type: Int) = NitroZSeparator(TestHost.context(), type).apply {
        measure(wide, tall)
        // Layout keeps at least one pixel of height so types that measure zero still get a
        // drawable area.
        layout(0, 0, measuredWidth, measuredHeight.coerceAtLeast(1))
        draw(Canvas(Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)))
    }

    @Test
    fun sizeFollowsTheType() {
        TestHost.start()
        val res = TestHost.context().resources
        val line = res.getDimensionPixelSize(R.dimen.straight_separator_height)
        // STRAIGHT fills the 300 width and is straight_separator_height tall; DASHED has the same
        // height.
        assertEquals(listOf(300, line), measured(NitroZSeparator.ZSeparatorTypes.STRAIGHT).run { listOf(measuredWidth, measuredHeight) })
        assertEquals(line, measured(NitroZSeparator.ZSeparatorTypes.DASHED).measuredHeight)
        assertEquals(res.getDimensionPixelSize(R.dimen.sushi_spacing_macro), measured(NitroZSeparator.ZSeparatorTypes.STRAIGHT_THICK).measuredHeight)
        assertEquals(res.getDimensionPixelOffset(R.dimen.dotted_separator_height), measured(NitroZSeparator.ZSeparatorTypes.DOTTED).measuredHeight)
        assertEquals(res.getDimensionPixelOffset(R.dimen.pink_separator_width), measured(NitroZSeparator.ZSeparatorTypes.PINK).measuredWidth)
        assertEquals(res.getDimensionPixelOffset(R.dimen.menu_triangle_height), measured(NitroZSeparator.ZSeparatorTypes.MENU).measuredHeight)
        // VERTICAL uses the line height as its width.
        assertEquals(line, measured(NitroZSeparator.ZSeparatorTypes.VERTICAL).measuredWidth)
        // Type 12 measures zero in both directions.
        assertEquals(listOf(0, 0), measured(12).run { listOf(measuredWidth, measuredHeight) })
    }

    @Test
    fun layoutAttributesAndSideMarginsAppliedOnce() {
        TestHost.start()
        val ctx = TestHost.context()
        // Inflating layout_generic_separator checks that its XML attributes give the thick
        // separator STRAIGHT_THICK and grey 200.
        val root = LayoutInflater.from(ctx).inflate(R.layout.layout_generic_separator, null) as ViewGroup
        val thick = root.findViewById<NitroZSeparator>(R.id.thick_separator)
        assertEquals(NitroZSeparator.ZSeparatorTypes.STRAIGHT_THICK, thick.separatorType)
        assertEquals(ctx.getColor(R.color.sushi_grey_200), thick.separatorColor)

        val side = ctx.resources.getDimensionPixelOffset(R.dimen.nitro_side_padding)
        val sep = NitroZSeparator(ctx, NitroZSeparator.ZSeparatorTypes.STRAIGHT)
        sep.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        sep.setBothSideIntented(true)
        sep.measure(wide, tall)
        // Measuring twice must still leave exactly one nitro_side_padding on each side, so the
        // indent is applied once and not added again on every pass.
        sep.measure(wide, tall)
        assertEquals(side, (sep.layoutParams as ViewGroup.MarginLayoutParams).leftMargin)
        assertEquals(side, (sep.layoutParams as ViewGroup.MarginLayoutParams).rightMargin)
    }
}
