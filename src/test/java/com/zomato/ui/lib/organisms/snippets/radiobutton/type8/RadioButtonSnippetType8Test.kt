/*
 * Checks RadioButtonSnippetType8 and its renderer. The view is bound with setData, and a row tap
 * checks the radio and reports the bound object. The tests cover the cases where nothing is
 * reported: a null bind, a hidden radio and a default selection. The renderer test applies
 * SelectSnippetPayload rebinds, which change the radio and the model without an interaction.
 */
package com.zomato.ui.lib.organisms.snippets.radiobutton.type8

import android.view.View
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.atom.ZRadioButton
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.utils.SelectSnippetPayload
import com.zomato.ui.lib.snippets.ZImageWithTextView
import com.zomato.ui.snippet.commons.R
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RadioButtonSnippetType8Test {

    /**
     * Parses with TestHost's Gson so JSON field names map the same way the app's do.
     */
    private fun parse(json: String) = TestHost.gson().fromJson(json, RadioButtonDataType8::class.java)

    @Test
    fun rowTapChecksRadioAndReportsData() {
        TestHost.start()
        val reported = mutableListOf<RadioButtonDataType8?>()
        val view = RadioButtonSnippetType8(TestHost.context(), interaction = object : RadioButtonSnippetType8.Interaction {
            override fun onRadioButtonSnippet8SelectedChanged(data: RadioButtonDataType8?) { reported += data }
        })
        val data = parse("""{"id":"o1","title":{"text":"Outlet one"},"subtitle1":{"text":"2 km"},"subtitle2":{"text":"Open now"}}""")
        view.setData(data)
        val radio = view.findViewById<ZRadioButton>(R.id.radio_button)

        assertEquals("Outlet one", view.findViewById<StaticTextView>(R.id.title).getText().toString())
        assertEquals("2 km", view.findViewById<ZImageWithTextView>(R.id.subtitle_1).textView.getText().toString())
        assertEquals("Open now", view.findViewById<StaticTextView>(R.id.subtitle_2).getText().toString())
        // No rating and no second group of data leave the rating snippet and vertical separator
        // hidden.
        assertEquals(View.GONE, view.findViewById<View>(R.id.rating_snippet).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.vertical_separator).visibility)
        assertEquals(View.VISIBLE, radio.visibility)
        assertFalse(radio.isChecked)

        // A tap on the row, not on the radio, checks it and reports the same object once.
        view.performClick()
        assertTrue(radio.isChecked)
        assertEquals(1, reported.size)
        assertSame(data, reported[0])

        // Null keeps the binding; a hidden radio ignores row taps.
        view.setData(null)
        // The radio stays checked after the null bind.
        assertTrue(radio.isChecked)
        // should_show_radio_button false hides the radio, and row taps then neither check nor
        // report.
        view.setData(parse("""{"id":"o2","should_show_radio_button":false}"""))
        assertEquals(View.GONE, radio.visibility)
        view.performClick()
        assertEquals(1, reported.size)
        // binding a row that is selected by default is no tap
        view.setData(parse("""{"id":"o3","default_selected":true}"""))
        // default_selected checks the radio while binding, without reporting a selection.
        assertTrue(radio.isChecked)
        assertEquals(1, reported.size)
    }

    @Test
    fun rendererAppliesSelectPayloadSilently() {
        TestHost.start()
        // Built with no interaction, so no selection callback can fire here.
        val vr = RadioSnippetViewRendererType8()
        val holder = vr.createViewHolder(FrameLayout(TestHost.context()))
        val data = parse("""{"id":"o1","title":{"text":"Outlet"},"default_selected":true}""")
        vr.bindView(data, holder)
        val radio = holder.itemView.findViewById<ZRadioButton>(R.id.radio_button)
        assertTrue(radio.isChecked)

        // Both payloads are applied in order, so the last one (false) wins and is also written to
        // isDefaultSelected.
        vr.rebindView(data, holder, listOf(SelectSnippetPayload(true), SelectSnippetPayload(false)))
        assertFalse(radio.isChecked)
        assertEquals(false, data.isDefaultSelected)
        // Without an interaction a user tap still checks the radio and nothing breaks.
        holder.itemView.performClick()
        assertTrue(radio.isChecked)
    }
}
