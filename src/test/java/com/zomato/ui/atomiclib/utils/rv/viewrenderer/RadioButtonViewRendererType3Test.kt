/*
 * Checks how RadioButtonViewRendererType3 handles selection payloads. A full bind shows the title
 * and leaves the radio unchecked. Rebinding with a list that holds only Type5's payload and a
 * plain string changes nothing. Type3's own UpdateSelectedStatePayload checks the radio and marks
 * the item selected. The interaction records selection changes, and its list stays empty, so
 * payload updates do not notify it.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer

import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.TextView
import com.zomato.ui.atomiclib.data.radiobutton.type3.RadioButton3Data
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.atomiclib.snippets.radiobutton.type3.ZRadioButtonSnippetType3
import com.zomato.ui.snippet.commons.R
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RadioButtonViewRendererType3Test {

    @Test
    fun selectionPayloadChecksSilentlyAndForeignPayloadsAreSkipped() {
        TestHost.start()
        val changes = mutableListOf<ZRadioButton3Data?>()
        val vr = RadioButtonViewRendererType3(object : ZRadioButtonSnippetType3.Interaction {
            // Always allowing the new value means the interaction never blocks a check.
            override fun isRadioButtonSnippet3NewSelectedValueAllowed(newIsChecked: Boolean) = true
            override fun onRadioButtonSnippet3SelectedChanged(data: ZRadioButton3Data?) { changes += data }
            override fun onRadioButtonSnippet3ButtonClicked(data: ZRadioButton3Data?) {}
        })
        val holder = vr.createViewHolder(FrameLayout(TestHost.context()))
        // ZRadioButton3Data.create wraps the parsed network model. The item starts unselected.
        val item = ZRadioButton3Data.create(TestHost.gson().fromJson("""{"id":"cash","title":{"text":"Cash"}}""", RadioButton3Data::class.java))
        vr.bindView(item, holder)
        val radio = holder.itemView.findViewById<CompoundButton>(R.id.radioButton)
        assertEquals("Cash", holder.itemView.findViewById<TextView>(R.id.title_text).text.toString())
        assertFalse(radio.isChecked)

        // The Type5 payload carries the same true flag but is a different class, so it is ignored
        // along with the string.
        vr.rebindView(item, holder, listOf(RadioButtonViewRendererType5.UpdateSelectedStatePayload(true), "x"))
        assertFalse(radio.isChecked)

        vr.rebindView(item, holder, listOf(RadioButtonViewRendererType3.UpdateSelectedStatePayload(true)))
        assertTrue(radio.isChecked)
        // The payload updates the model as well as the view.
        assertEquals(true, item.isSelected)
        // No selection-changed callback fires for a check driven by a payload.
        assertTrue(changes.isEmpty())
    }
}
