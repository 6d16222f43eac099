/*
 * Tests ZCheckboxSnippet through ZCheckboxSnippetVR with an interaction that records every snippet
 * it reports. A tap on the inner checkbox writes isChecked into the nested checkbox data and
 * reports the whole snippet data object. Default styling gives a surface-primary fill and no
 * stroke. The second test rebinds one holder with a second item and checks that the view's state
 * change neither writes into the first item nor fires a report.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox.typedropdown

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.getColorFromAttr
import com.zomato.ui.lib.utils.rv.viewrenderer.ZCheckboxSnippetVR
import com.zomato.ui.snippet.commons.R
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ZCheckboxSnippetTest {

    /**
     * Parses JSON into ZCheckboxSnippetData with TestHost's Gson.
     */
    private fun parse(json: String) = TestHost.gson().fromJson(json, ZCheckboxSnippetData::class.java)

    @Test
    fun toggleWritesCheckboxDataAndReportsSnippet() {
        TestHost.start()
        val clicked = mutableListOf<ZCheckboxSnippetData?>()
        // Records each data object passed back, so the tests can assert both identity and the
        // number of reports.
        val vr = ZCheckboxSnippetVR(object : ZCheckboxSnippet.ZChecboxSnippetInteraction {
            override fun onZCheckboxSnippetClicked(data: ZCheckboxSnippetData?) { clicked += data }
        })
        val holder = vr.createViewHolder(FrameLayout(TestHost.context()))
        val data = parse("""{"id":"veg","title":{"text":"Veg only"},"subtitle":{"text":"No eggs"},
            "checkbox":{"id":"cb","is_checked":false,"title":{"text":"Pick"}},"right_icon":{"code":"e900"}}""")
        vr.bindView(data, holder)
        val view = holder.itemView as ZCheckboxSnippet

        assertEquals("Veg only", view.titleView?.getText().toString())
        assertEquals("No eggs", view.subtitleView?.getText().toString())
        // The checkbox label comes from the nested checkbox title, not from the snippet title.
        assertEquals("Pick", view.checkBox?.text.toString())
        assertEquals(View.VISIBLE, view.rightIconView?.visibility)
        assertFalse(view.checkBox!!.isChecked)

        view.checkBox!!.performClick()
        assertTrue(view.checkBox!!.isChecked)
        assertEquals(true, data.checkbox?.isChecked)
        // The report carries the outer snippet data, the same object that was bound, not only its
        // checkbox part.
        assertSame(data, clicked.single())

        // No snippet colour: surface-primary fill; no border: stroke width 0.
        val bg = shadowOf(view.background as GradientDrawable)
        assertEquals(view.context.getColorFromAttr(R.attr.color_surface_primary), bg.lastSetColor)
        assertEquals(0, bg.strokeWidth)

        // A null bind keeps the title from the last real data.
        view.setData(null)
        assertEquals("Veg only", view.titleView?.getText().toString())
    }

    @Test
    fun recycledViewBindDoesNotTouchEarlierItemOrReport() {
        TestHost.start()
        val clicked = mutableListOf<ZCheckboxSnippetData?>()
        val vr = ZCheckboxSnippetVR(object : ZCheckboxSnippet.ZChecboxSnippetInteraction {
            override fun onZCheckboxSnippetClicked(data: ZCheckboxSnippetData?) { clicked += data }
        })
        val holder = vr.createViewHolder(FrameLayout(TestHost.context()))
        val first = parse("""{"id":"a","checkbox":{"id":"a","is_checked":true}}""")
        val second = parse("""{"id":"b","checkbox":{"id":"b","is_checked":false}}""")
        vr.bindView(first, holder)
        // Binding the second item moves the shared checkbox from checked to unchecked, which is
        // the case where a change listener could fire against the first item.
        vr.bindView(second, holder)

        assertFalse((holder.itemView as ZCheckboxSnippet).checkBox!!.isChecked)
        // The first item still reads true, so rebinding did not write the view's new state into
        // it.
        assertEquals(true, first.checkbox?.isChecked)
        assertTrue(clicked.isEmpty())
    }
}
