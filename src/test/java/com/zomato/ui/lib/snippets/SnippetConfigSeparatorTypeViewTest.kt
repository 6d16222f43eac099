/*
 * Drives SnippetConfigSeparatorTypeView.setData directly with parsed separators and checks, for
 * each type, which of the top separator, bottom separator and top triangle is shown, the separator
 * type number and the root background colour. A single view is reused across every call, so each
 * step also shows what one type leaves behind from the previous one.
 */
package com.zomato.ui.lib.snippets

import android.graphics.drawable.ColorDrawable
import android.view.View
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getResolvedColorToken
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SnippetConfigSeparatorTypeViewTest {

    private fun parse(json: String) = TestHost.gson().fromJson(json, SnippetConfigSeparatorType::class.java)
    /**
     * Casts to ColorDrawable, so the check fails if the root background is any other drawable or
     * missing.
     */
    private fun rootColor(v: SnippetConfigSeparatorTypeView) = (v.separatorRoot.background as ColorDrawable).color

    @Test
    fun eachTypeShowsItsVariant() {
        TestHost.start()
        val view = SnippetConfigSeparatorTypeView(TestHost.context())
        val ctx = view.context
        view.setData(parse("""{"type":"line","color":{"type":"red","tint":"500"}}"""))
        assertEquals(View.VISIBLE, view.topSeparator.visibility)
        assertEquals(View.GONE, view.bottomSeparator.visibility)
        assertEquals(0, view.topSeparator.zSeparatorType)
        assertEquals(ctx.getColorFromData(ColorData("red", "500")), view.topSeparator.separatorColor)
        // With no bg_color, a line separator gets the COLOR_SURFACE_PRIMARY token as its root
        // background.
        assertEquals(ctx.getResolvedColorToken(ColorToken.COLOR_SURFACE_PRIMARY), rootColor(view))

        view.setData(parse("""{"type":"thick"}"""))
        assertEquals(View.VISIBLE, view.bottomSeparator.visibility)
        // Thick defaults are grey 100 for the root and grey 200 for the bottom separator.
        assertEquals(ctx.getColor(com.zomato.ui.snippet.commons.R.color.sushi_grey_100), rootColor(view))
        assertEquals(ctx.getColor(com.zomato.ui.snippet.commons.R.color.sushi_grey_200), view.bottomSeparator.separatorColor)

        // dashed_medium maps to type 10 and dashed to 4; moving away from thick hides the bottom
        // separator again.
        view.setData(parse("""{"type":"dashed_medium"}"""))
        assertEquals(10, view.topSeparator.zSeparatorType)
        assertEquals(View.GONE, view.bottomSeparator.visibility)
        view.setData(parse("""{"type":"dashed"}"""))
        assertEquals(4, view.topSeparator.zSeparatorType)

        view.setData(parse("""{"type":"triangle","color":{"type":"blue","tint":"500"},"bg_color":{"type":"grey","tint":"100"}}"""))
        assertEquals(View.VISIBLE, view.triangleViewTop.visibility)
        assertEquals(View.GONE, view.topSeparator.visibility)
        // For a triangle, the root takes the color field (blue 500) even though bg_color is also
        // set.
        assertEquals(ctx.getColorFromData(ColorData("blue", "500")), rootColor(view))

        // unknown types only repaint the background; null changes nothing
        view.setData(parse("""{"type":"wavy","bg_color":{"type":"grey","tint":"100"}}"""))
        assertEquals(View.VISIBLE, view.triangleViewTop.visibility)
        assertEquals(ctx.getColorFromData(ColorData("grey", "100")), rootColor(view))
        // A null argument changes nothing, so the triangle from the earlier bind stays visible.
        view.setData(null)
        assertEquals(View.VISIBLE, view.triangleViewTop.visibility)
    }
}
