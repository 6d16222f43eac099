/*
 * Checks that the base app appearance decides dark theme, with the system appearance not making it
 * dark when the base is LIGHT. getNonInvertedTint maps these tints to 900 minus the tint: 300 to
 * 600, 500 to 400 and 400 to 500. getCurrentScreenBitmap copies a laid-out view at its size. The
 * @After method resets both shared static appearances to DEFAULT, so later tests start in the
 * light theme.
 */
package com.zomato.ui.atomiclib.utils

import android.graphics.Color
import android.view.View
import com.zomato.ui.atomiclib.AppThemeType
import com.zomato.ui.testing.TestHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseThemeUtilsTest {

    @After
    fun lightTheme() {
        BaseThemeUtils.baseAppAppearance = AppThemeType.DEFAULT
        BaseThemeUtils.systemAppearance = AppThemeType.DEFAULT
    }

    @Test
    fun appearanceDecidesDarkThemeAndTintsInvert() {
        BaseThemeUtils.baseAppAppearance = AppThemeType.DARK
        assertEquals("DARK", BaseThemeUtils.appAppearance)
        assertTrue(BaseThemeUtils.isDarkThemeEnabled())
        BaseThemeUtils.baseAppAppearance = AppThemeType.LIGHT
        BaseThemeUtils.systemAppearance = AppThemeType.DARK
        assertFalse(BaseThemeUtils.isDarkThemeEnabled())
        assertEquals(600, BaseThemeUtils.getNonInvertedTint(300))
        assertEquals(400, BaseThemeUtils.getNonInvertedTint(500))
        assertEquals(500, BaseThemeUtils.getNonInvertedTint(400))
    }

    @Test
    fun screenBitmapCopiesTheDrawnView() {
        TestHost.start()
        val view = View(TestHost.context()).apply { setBackgroundColor(Color.RED) }
        // Before measure and layout the view has zero size, so no bitmap is made.
        assertNull(BaseThemeUtils.getCurrentScreenBitmap(view))
        view.measure(View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 40, 20)
        val bitmap = BaseThemeUtils.getCurrentScreenBitmap(view)!!
        assertEquals(40, bitmap.width)
        assertEquals(20, bitmap.height)
        // Capturing leaves the view's drawing cache disabled.
        assertFalse(view.isDrawingCacheEnabled)
    }
}
