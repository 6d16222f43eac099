/*
 * Checks that FontWrapper loads a typeface from the kit's resources and caches it per Fonts key,
 * so repeat requests return the same instance.
 */
package com.zomato.ui.atomiclib.utils

import android.graphics.Typeface
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FontWrapperTest {

    @Test
    fun eachFontLoadsOnceFromTheKitsResources() {
        val bridge = TestHost.start()
        val bold = FontWrapper.getTypeface(FontWrapper.Fonts.Bold)
        // A successful load writes nothing to the bridge's log.
        assertEquals(emptyList<String>(), bridge.logs)
        assertNotSame(Typeface.DEFAULT, bold)
        assertSame(bold, FontWrapper.typefaces[FontWrapper.Fonts.Bold])
        // The overload that takes a Context returns the same cached instance.
        assertSame(bold, FontWrapper.getTypeface(TestHost.context(), FontWrapper.Fonts.Bold))
        // A different Fonts key resolves to its own typeface.
        assertNotSame(bold, FontWrapper.getTypeface(FontWrapper.Fonts.IconFont))
    }
}
