/*
 * Checks token-to-colour resolution: theme tokens resolve to their theme value, a token outside
 * the ColorToken table falls back to #E23744, and a null context gives 0. Every table token except
 * two transparent ones resolves to a non-zero colour. A non-null answer from the bridge decides
 * the result, while a null answer leaves the theme lookup in place.
 */
package com.zomato.ui.atomiclib.utils

import android.content.Context
import android.graphics.Color
import com.zomato.ui.atomiclib.data.BaseColorToken
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.utils.ColorTokenResolver.resolveColorFromToken
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ColorTokenResolverTest {

    /**
     * A token string absent from the ColorToken table, used to reach the fallback path.
     */
    private val unlisted = object : BaseColorToken { override val token = "color.unknown" }

    @Test
    fun tokensResolveFromTheme() {
        TestHost.start()
        val context = TestHost.context()
        assertEquals(Color.WHITE, getResolvedColorToken(context, ColorToken.COLOR_BACKGROUND_PRIMARY))
        assertEquals(Color.parseColor("#E23744"), context.resolveColorFromToken(unlisted))
        assertEquals(0, ColorTokenResolver.getResolvedColorToken(null, ColorToken.COLOR_BACKGROUND_PRIMARY))
        // every token of the table has a value in the theme; these two are transparent by design
        val transparent = setOf(ColorToken.COLOR_BASE_TRANSPARENT, ColorToken.COLOR_BUTTON_GHOST_BACKGROUND)
        // Collects table tokens that resolve to 0, and the assertion message lists them if there
        // are any.
        val missing = ColorToken.values().filter { it !in transparent && context.resolveColorFromToken(it) == 0 }
        assertTrue(missing.toString(), missing.isEmpty())
    }

    @Test
    fun bridgeColorWinsOverTheme() {
        TestHost.start(object : TestHost.Bridge() {
            // Answering 0 for the unlisted token makes the result 0 instead of the fallback
            // colour, while other tokens get null and resolve from the theme.
            override fun getColorTokenRes(context: Context, token: BaseColorToken): Int? = if (token == unlisted) 0 else null
        })
        val context = TestHost.context()
        assertEquals(0, context.resolveColorFromToken(unlisted))
        assertEquals(Color.WHITE, context.resolveColorFromToken(ColorToken.COLOR_BACKGROUND_PRIMARY))
    }
}
