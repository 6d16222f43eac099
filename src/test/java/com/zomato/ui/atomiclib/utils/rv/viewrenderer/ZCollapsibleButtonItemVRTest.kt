/*
 * Tests ZCollapsibleButtonItemVR, which shows a see-more or see-less label according to the data's
 * isExpanded flag and reports taps to ZCollapsibleButtonActionListener with the bound data. With
 * default data only the text shows, on a white 500 background, with no icon and no separator.
 * shouldHideText swaps the text for the icon, and shouldShowSeparator shows the separator. After
 * setData(null) the holder's current data is null and a tap reports null.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.rv.ZCollapsibleButtonActionListener
import com.zomato.ui.snippet.commons.R
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZCollapsibleButtonItemVRTest {

    private val clicked = mutableListOf<ZCollapsibleButtonRendererData?>()
    private val vr = ZCollapsibleButtonItemVR(object : ZCollapsibleButtonActionListener {
        override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData?) { clicked += data }
    })
    /**
     * The holder is lazy so that TestHost.start in each test runs before a context is requested.
     */
    private val holder by lazy { vr.createViewHolder(FrameLayout(TestHost.context())) }

    @Test
    fun showsStateTextAndReportsTaps() {
        TestHost.start()
        val data = ZCollapsibleButtonRendererData(clickAction = ActionItemData("expand"))
        vr.bindView(data, holder)
        val text = holder.zCollapsibleItem
        // isExpanded is false by default, so the label is the see_more string.
        assertEquals(holder.itemView.context.getString(R.string.see_more), text.text.toString())
        assertEquals(View.GONE, holder.zCollapsibleIcon.visibility)
        assertEquals(View.GONE, holder.separator.visibility)
        // The background is a GradientDrawable whose fill colour resolves from the white 500
        // colour data.
        assertEquals(holder.itemView.context.getColorFromData(ColorData("white", "500")), (text.background as GradientDrawable).color?.defaultColor)
        text.performClick()
        assertSame(data, clicked.single())

        data.isExpanded = true
        // The label follows isExpanded as it stands at bind time, so a rebind switches it to
        // see_less.
        vr.bindView(data, holder)
        assertEquals(holder.itemView.context.getString(R.string.see_less), text.text.toString())
    }

    @Test
    fun iconOnlyFullWidthSeparatorAndNull() {
        TestHost.start()
        val data = ZCollapsibleButtonRendererData(clickAction = ActionItemData("expand"), shouldHideText = true,
            shouldShowFullWidth = true, shouldShowSeparator = true)
        vr.bindView(data, holder)
        assertEquals(View.GONE, holder.zCollapsibleItem.visibility)
        assertEquals(View.VISIBLE, holder.zCollapsibleIcon.visibility)
        assertEquals(View.VISIBLE, holder.separator.visibility)
        // Clicking the item view itself also reports the bound data.
        holder.itemView.performClick()
        assertSame(data, clicked.single())

        holder.setData(null)
        assertNull(holder.currentData)
        // A click after setData(null) still reaches the listener, now carrying null.
        holder.itemView.performClick()
        assertNull(clicked.last())
    }
}
