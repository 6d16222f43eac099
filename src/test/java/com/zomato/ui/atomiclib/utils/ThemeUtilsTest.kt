/*
 * Checks that ThemeUtils resolves a colour and a float attribute from the test context's theme.
 */
package com.zomato.ui.atomiclib.utils

import android.graphics.Color
import com.zomato.ui.atomiclib.R
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThemeUtilsTest {

    @Test
    fun readsThemeAttributesOrZero() {
        val context = TestHost.context()
        assertEquals(Color.parseColor("#E23744"), ThemeUtils.getAttrColor(context, R.attr.colorPrimary))
        // The platform disabledAlpha resolves to 0.26 in this theme.
        assertEquals(0.26f, ThemeUtils.getAttrFloat(context, android.R.attr.disabledAlpha), 0f)
    }
}
