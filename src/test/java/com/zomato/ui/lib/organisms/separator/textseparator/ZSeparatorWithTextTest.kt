/*
 * Checks under Robolectric that ZSeparatorWithTextVR binds parsed ZSeparatorWithTextData onto one
 * recycled holder. A dashed separator config with a title shows the text between two dashed lines.
 * Rebinding the same holder with an empty object then hides the title and both lines.
 */
package com.zomato.ui.lib.organisms.separator.textseparator

import android.view.View
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.lib.utils.rv.viewrenderer.ZSeparatorWithTextVR
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZSeparatorWithTextTest {

    @Test
    fun titleBetweenTwoMatchingLines() {
        // Each test calls TestHost.start before it takes a context or a Gson instance from
        // TestHost.
        TestHost.start()
        val vr = ZSeparatorWithTextVR()
        val holder = vr.createViewHolder(FrameLayout(TestHost.context()))
        val view = holder.itemView as ZSeparatorWithText
        vr.bindView(TestHost.gson().fromJson("""{"separator":{"type":{"type":"dashed"},"title":{"text":"OR"}}}""",
            ZSeparatorWithTextData::class.java), holder)
        assertEquals("OR", view.titleView.text.toString())
        assertEquals(View.VISIBLE, view.leftSeparator.visibility)
        assertEquals(ZSeparator.ZSeparatorTypes.DASHED, view.leftSeparator.separatorType)
        // The JSON gives one separator type, and the test expects both sides to use it, so the
        // left and right lines always match.
        assertEquals(ZSeparator.ZSeparatorTypes.DASHED, view.rightSeparator.separatorType)

        // no separator config: lines and title hide
        vr.bindView(TestHost.gson().fromJson("""{}""", ZSeparatorWithTextData::class.java), holder)
        // The title was visible after the first bind, so this checks that the second bind resets
        // visibility rather than keeping the earlier state.
        assertEquals(View.GONE, view.titleView.visibility)
        assertEquals(View.GONE, view.leftSeparator.visibility)
        assertEquals(View.GONE, view.rightSeparator.visibility)
    }
}
