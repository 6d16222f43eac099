package com.zomato.ui.atomiclib.atom.staticviews

import android.graphics.Typeface
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StaticIconViewTest {

    @Test
    fun glyphsUseIconFontFromThemeOrBundled() {
        TestHost.start()
        // A themed context gives fontFamilyIcon; a bare one falls back to the bundled icon font.
        for (context in listOf(TestHost.context(), RuntimeEnvironment.getApplication())) {
            val view = StaticIconView(context)
            // Legacy graphics don't copy a typeface into the layout's paint, so the builder's own is read.
            val paint = view.layoutBuilder.javaClass.getDeclaredField("paint").apply { isAccessible = true }.get(view.layoutBuilder)
            val typeface = (paint as android.graphics.Paint).typeface
            assertNotNull(typeface)
            assertNotEquals(Typeface.DEFAULT, typeface)
        }
    }
}
