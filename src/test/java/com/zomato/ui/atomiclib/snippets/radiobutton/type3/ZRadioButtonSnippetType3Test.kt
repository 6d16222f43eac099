/*
 * Binds a type-3 radio button snippet through its view renderer and checks its texts, which
 * optional views are hidden, its ripple foreground, and how selection passes between the view and
 * its Interaction. A user tap first asks isRadioButtonSnippet3NewSelectedValueAllowed, then
 * commits and reports the check only when allowed. A payload rebind sets the state directly
 * without calling back. Recorder's allowed flag toggles that gate, and its events list captures
 * the callbacks in order.
 */
package com.zomato.ui.atomiclib.snippets.radiobutton.type3

import android.graphics.drawable.RippleDrawable
import android.view.View
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.radiobutton.type3.RadioButton3Data
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.RadioButtonViewRendererType3
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZRadioButtonSnippetType3Test {

    /**
     * Answers the selection gate from a mutable flag, logs each callback, and keeps the last data
     * received so the test can check it is the bound instance.
     */
    private class Recorder : ZRadioButtonSnippetType3.Interaction {
        var allowed = false
        val events = mutableListOf<String>()
        var last: ZRadioButton3Data? = null
        override fun isRadioButtonSnippet3NewSelectedValueAllowed(newIsChecked: Boolean) = allowed
        override fun onRadioButtonSnippet3SelectedChanged(data: ZRadioButton3Data?) { events += "selected:${data?.isSelected}"; last = data }
        override fun onRadioButtonSnippet3ButtonClicked(data: ZRadioButton3Data?) { events += "button"; last = data }
    }

    /**
     * The payload has a title, subtitle, right title and button but no image or bottom-right text,
     * so those two views stay hidden; default_selected false starts the radio unchecked.
     */
    private val json = """{"id":"r1","title":{"text":"Plan A"},"subtitle":{"text":"Monthly"},"right_title":{"text":"99"},
        "button":{"text":"Details","click_action":{"type":"deeplink"}},"default_selected":false,"elevation":2}"""

    @Test
    fun userCheckAsksInteractionThenCommitsOrReverts() {
        TestHost.start()
        val recorder = Recorder()
        val vr = RadioButtonViewRendererType3(recorder)
        val holder = vr.createViewHolder(FrameLayout(TestHost.context()))
        // create wraps the parsed model in the view data that the renderer binds and later marks
        // as selected.
        val data = ZRadioButton3Data.create(TestHost.gson().fromJson(json, RadioButton3Data::class.java))
        vr.bindView(data, holder)
        val view = holder.itemView as ZRadioButtonSnippetType3

        assertEquals("Plan A", view.titleText.text.toString())
        assertEquals("Monthly", view.subtitleText.text.toString())
        assertEquals("99", view.rightText.text.toString())
        assertEquals(View.GONE, view.bottomRightText.visibility)
        assertEquals(View.GONE, view.image.visibility)
        assertEquals(View.VISIBLE, view.button.visibility)
        assertFalse(view.radioButton.isChecked)
        // the ripple foreground only masks with the card's background, so the rows stay visible
        val ripple = view.foreground as RippleDrawable
        assertEquals(1, ripple.numberOfLayers)
        assertEquals(android.R.id.mask, ripple.getId(0))

        // With allowed false the tap is reverted: the radio stays unchecked, the data is not
        // marked selected and no callback fires.
        view.performClick()
        assertFalse(view.radioButton.isChecked)
        assertFalse(data.isSelected == true)
        assertTrue(recorder.events.isEmpty())

        recorder.allowed = true
        // Now allowed, so the check commits and the same data instance is reported with isSelected
        // true.
        view.performClick()
        assertTrue(view.radioButton.isChecked)
        assertEquals(listOf("selected:true"), recorder.events)
        assertSame(data, recorder.last)

        // The button click reports through its own callback, apart from the selection gate.
        view.button.performClick()
        assertEquals("button", recorder.events.last())
    }

    @Test
    fun payloadAndNullDataChangeNothingElse() {
        TestHost.start()
        val recorder = Recorder().apply { allowed = true }
        val vr = RadioButtonViewRendererType3(recorder)
        val holder = vr.createViewHolder(FrameLayout(TestHost.context()))
        val data = ZRadioButton3Data.create(TestHost.gson().fromJson(json, RadioButton3Data::class.java))
        vr.bindView(data, holder)
        val view = holder.itemView as ZRadioButtonSnippetType3

        // The renderer skips the non-matching "other" payload, and the UpdateSelectedStatePayload
        // checks the radio and marks the data without asking or notifying the Interaction.
        vr.rebindView(data, holder, listOf("other", RadioButtonViewRendererType3.UpdateSelectedStatePayload(true)))
        assertTrue(view.radioButton.isChecked)
        assertTrue(data.isSelected == true)
        assertTrue(recorder.events.isEmpty())

        // Null data leaves the previously bound texts in place.
        view.setData(null)
        assertEquals("Plan A", view.titleText.text.toString())
    }
}
