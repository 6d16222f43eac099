/*
 * Tests CheckboxSnippet both through FormFieldCheckboxVR and as a view built directly. A Recorder
 * stands in for FormFieldInteraction and logs what the view reports. Taps on the root or the title
 * toggle the check and write isChecked and userInteracted back into the bound CheckBoxModel. A
 * checked tap with a checked_click_action reports that action, while an uncheck with no matching
 * action reports the whole model. The second test covers the trailing-checkbox layout and shows
 * that binding a checked model is not treated as a tap. It also shows that setData(null) leaves
 * the view as it was.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox.type1

import android.view.View
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.textfield.FormFieldInteraction
import com.zomato.ui.lib.utils.rv.viewrenderer.FormFieldCheckboxVR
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
class CheckboxSnippetTest {

    /**
     * Logs, in call order, only the objects passed to handleFormField and handleClickAction, so a
     * test can tell an action report from a form-field report by identity; focus and back-press
     * callbacks record nothing.
     */
    private class Recorder : FormFieldInteraction {
        val events = mutableListOf<Any>()
        override fun handleFormField(data: FormFieldData) { events += data }
        override fun handleClickAction(clickAction: ActionItemData) { events += clickAction }
        override fun onFocusChange(hasFocus: Boolean) {}
        override fun handleKeyboardBackPressed(data: FormFieldData) {}
    }

    @Test
    fun checkChangeWritesModelAndReportsActionOrFormField() {
        // The bridge is kept so the tracker events it holds can be read after the tap.
        val bridge = TestHost.start()
        val recorder = Recorder()
        val vr = FormFieldCheckboxVR(recorder)
        val holder = vr.createViewHolder(FrameLayout(TestHost.context()))
        // Only checked_click_action is given, with no unchecked one, and that choice decides what
        // each toggle below reports.
        val model = TestHost.gson().fromJson(
            """{"id":"tnc","title":{"text":"Accept terms"},"subtitle":{"text":"Needed to go on"},"is_checked":false,
               "checked_click_action":{"type":"deeplink"}}""", CheckBoxModel::class.java)
        vr.bindView(model, holder)
        val view = holder.itemView
        val checkBox = view.findViewById<ZCheckBox>(R.id.checkbox)

        assertEquals("Accept terms", view.findViewById<ZTextView>(R.id.title).text.toString())
        assertEquals("Needed to go on", view.findViewById<ZTextView>(R.id.subtitle).text.toString())
        assertEquals(View.VISIBLE, checkBox.visibility)
        // With is_trailing_checkbox absent, the leading checkbox shows and the trailing one stays
        // gone.
        assertEquals(View.GONE, view.findViewById<View>(R.id.checkbox_trailing).visibility)
        assertFalse(checkBox.isChecked)
        assertTrue(recorder.events.isEmpty())

        // Tapping the root view, not the checkbox itself, is enough to toggle the check and update
        // the model.
        view.performClick()
        assertTrue(checkBox.isChecked)
        assertEquals(true, model.isChecked)
        assertEquals(true, model.userInteracted)
        // assertSame shows that the very action object from the model is reported, as the only
        // event so far.
        assertSame(model.checkedClickAction, recorder.events.single())
        assertTrue("clicked" in bridge.tracker.events)

        // Unchecking has no unchecked action, so the whole field goes to the form.
        view.findViewById<ZTextView>(R.id.title).performClick()
        assertEquals(false, model.isChecked)
        // The model itself arrives as the newest event, after the earlier action report.
        assertSame(model, recorder.events.last())
    }

    @Test
    fun trailingNullAndRebindGuards() {
        TestHost.start()
        val recorder = Recorder()
        // Built without a renderer, so setData is called by hand.
        val view = CheckboxSnippet(TestHost.context(), formFieldInteraction = recorder)
        // No title is given, and the trailing flag is set.
        val model = TestHost.gson().fromJson("""{"id":"a","is_checked":true,"is_trailing_checkbox":true}""", CheckBoxModel::class.java)
        view.setData(model)
        assertEquals(View.GONE, view.findViewById<View>(R.id.checkbox).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.checkbox_trailing).visibility)
        // A missing title hides the title view.
        assertEquals(View.GONE, view.findViewById<View>(R.id.title).visibility)
        // Binding a checked model is not a user tap.
        assertTrue(view.findViewById<ZCheckBox>(R.id.checkbox).isChecked)
        assertTrue(view.findViewById<ZCheckBox>(R.id.checkbox_trailing).isChecked)
        assertTrue(recorder.events.isEmpty())
        // userInteracted may be null after a bind, so the check compares to true instead of
        // asserting false.
        assertFalse(model.userInteracted == true)

        // A null bind leaves the trailing box visible, so null does not reset the view.
        view.setData(null)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.checkbox_trailing).visibility)
    }
}
