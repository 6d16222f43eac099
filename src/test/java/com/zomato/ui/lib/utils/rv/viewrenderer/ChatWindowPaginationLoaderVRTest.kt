/*
 * Checks that ChatWindowPaginationLoaderVR builds a full-width ChatWindowPaginationLoaderSnippet
 * row holding an indeterminate ProgressBar, even when it is bound with null data.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.zomato.ui.lib.data.progress.ChatWindowPaginationLoaderData
import com.zomato.ui.lib.organisms.snippets.progress.ChatWindowPaginationLoaderSnippet
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChatWindowPaginationLoaderVRTest {

    @Test
    fun showsAFullWidthSpinnerRow() {
        TestHost.start()
        val vr = ChatWindowPaginationLoaderVR()
        val holder = vr.createViewHolder(FrameLayout(TestHost.context()))
        vr.bindView(ChatWindowPaginationLoaderData(null), holder)
        val row = holder.itemView as ChatWindowPaginationLoaderSnippet
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, row.layoutParams.width)
        // The spinner is expected to be the first child of the row's first child, so any change to
        // the snippet's view nesting breaks these casts.
        val spinner = (row.getChildAt(0) as ViewGroup).getChildAt(0) as ProgressBar
        assertTrue(spinner.isIndeterminate)
    }
}
