/*
 * Checks TextFieldType2Snippet bound with setData. Typing copies text into the model, marks it as
 * user-edited and reports it through FormFieldInteraction. A back key before the IME is reported
 * separately. Other tests cover an inactive field, a field with no value, a null bind, and a
 * rebind where the length limit and an injected InputFilter both still apply.
 */
package com.zomato.ui.lib.organisms.snippets.textfield

import android.text.InputFilter
import android.view.KeyEvent
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.textfield.FormFieldInteraction
import com.zomato.ui.lib.data.textfield.TextFieldType2Data
import com.zomato.ui.snippet.commons.R
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TextFieldType2SnippetTest {

    /**
     * Records only field changes and keyboard back presses; click actions and focus changes are
     * ignored.
     */
    private class Recorder : FormFieldInteraction {
        val events = mutableListOf<String>()
        override fun handleFormField(data: FormFieldData) { events += "field:${data.id}" }
        override fun handleClickAction(clickAction: ActionItemData) {}
        override fun onFocusChange(hasFocus: Boolean) {}
        override fun handleKeyboardBackPressed(data: FormFieldData) { events += "back:${data.id}" }
    }

    private fun parse(json: String) = TestHost.gson().fromJson(json, TextFieldType2Data::class.java)

    @Test
    fun typingCopiesTextIntoModelAndReportsIt() {
        TestHost.start()
        val recorder = Recorder()
        val view = TextFieldType2Snippet(TestHost.context(), interaction = recorder, filter = null)
        // max_text_length of 5 limits what typing can add to "Ravi".
        val data = parse("""{"id":"name","title":{"text":"Name"},"subtitle":{"text":"As on card"},
            "placeholder":{"text":"Type name"},"value":{"text":"Ravi"},"max_text_length":5}""")
        view.setData(data)
        val edit = view.findViewById<ZTextInputField>(R.id.edit_text).editText

        assertEquals("Name", view.findViewById<ZTextView>(R.id.title).text.toString())
        assertEquals("As on card", view.findViewById<ZTextView>(R.id.subtitle).text.toString())
        assertEquals("Type name", edit.hint.toString())
        assertEquals("Ravi", edit.text.toString())
        // Setting the bound value neither marks the data as edited nor reports anything.
        assertFalse(data.isEditedByUser)
        assertTrue(recorder.events.isEmpty())

        // "K" brings the text to the 5-character limit, so the appended "Z" is dropped.
        edit.text.append("K")
        edit.text.append("Z")
        assertEquals("RaviK", edit.text.toString())
        assertEquals("RaviK", data.text?.text)
        // The user edit is copied into the model's text and flag, and reported as a field change.
        assertTrue(data.isEditedByUser)
        assertEquals("field:name", recorder.events.first())

        // A back key seen before the IME is reported as a keyboard back press for this field.
        edit.dispatchKeyEventPreIme(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        assertEquals("back:name", recorder.events.last())
    }

    @Test
    fun inactiveNullAndEmptyValue() {
        TestHost.start()
        val recorder = Recorder()
        val view = TextFieldType2Snippet(TestHost.context(), interaction = recorder, filter = null)
        val field = view.findViewById<ZTextInputField>(R.id.edit_text)
        val data = parse("""{"id":"city","is_inactive":true}""")
        view.setData(data)
        // is_inactive makes the input field not editable and leaves it empty.
        assertFalse(field.isEditable)
        assertEquals("", field.editText.text.toString())

        // A field with no value gets one, in grey, when the user types.
        field.editText.setText("Pune")
        assertEquals("Pune", data.text?.text)
        // The new value gets a grey colour in the model.
        assertEquals("grey", data.text?.color?.type)

        // After a null bind typing reaches no model and no one.
        view.setData(null)
        val before = recorder.events.size
        field.editText.setText("Goa")
        // The earlier data still reads "Pune", and no event is added.
        assertEquals("Pune", data.text?.text)
        assertEquals(before, recorder.events.size)
    }

    @Test
    fun rebindKeepsTheLengthLimitBesideAnInjectedFilter() {
        TestHost.start()
        // An AllCaps filter is injected next to the length limit from the data.
        val view = TextFieldType2Snippet(TestHost.context(), interaction = Recorder(), filter = InputFilter.AllCaps())
        val edit = view.findViewById<ZTextInputField>(R.id.edit_text).editText
        view.setData(parse("""{"id":"pin","max_text_length":3}"""))
        // Binding twice checks that the rebind does not drop either filter.
        view.setData(parse("""{"id":"pin","max_text_length":3}"""))
        edit.setText("abcdef")
        // "abcdef" comes out as "ABC": upper-cased by the injected filter and cut to 3 by
        // max_text_length.
        assertEquals("ABC", edit.text.toString())
    }
}
