/*
 * Checks RadioButtonViewRendererType5, whose item view is a MaterialCardView. While unselected,
 * the card stroke uses the sushi_grey_300 resource. After Type5's own UpdateSelectedStatePayload,
 * the radio is checked, the item is marked selected and the stroke takes selected_border_color
 * from the data. Type3's payload is ignored, and the selection-changed callback is never invoked.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer

import android.widget.CompoundButton
import android.widget.FrameLayout
import com.google.android.material.card.MaterialCardView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.radiobutton.type5.BaseRadioButton5Data
import com.zomato.ui.atomiclib.data.radiobutton.type5.ZRadioButton5Data
import com.zomato.ui.atomiclib.snippets.radiobutton.type5.ZRadioButtonSnippetType5
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.snippet.commons.R
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RadioButtonViewRendererType5Test {

    @Test
    fun selectionPayloadChecksAndRecoloursStrokeWithoutCallback() {
        TestHost.start()
        val changes = mutableListOf<ZRadioButton5Data?>()
        val vr = RadioButtonViewRendererType5(object : ZRadioButtonSnippetType5.Interaction {
            // Only the selection-changed callback is overridden. It records every call, so the
            // test can show that none happen.
            override fun onRadioButtonSnippet5SelectedChanged(data: ZRadioButton5Data?) { changes += data }
        })
        val holder = vr.createViewHolder(FrameLayout(TestHost.context()))
        val item = ZRadioButton5Data.create(TestHost.gson().fromJson(
            """{"id":"upi","title":{"text":"UPI"},"selected_border_color":{"type":"red","tint":"500"}}""", BaseRadioButton5Data::class.java))
        vr.bindView(item, holder)
        // The item view itself is the card, so its stroke colour can be read directly.
        val card = holder.itemView as MaterialCardView
        val radio = card.findViewById<CompoundButton>(R.id.radioButton)
        assertFalse(radio.isChecked)
        // The unselected stroke comes from the library's grey resource, not from the data.
        assertEquals(card.context.getColor(R.color.sushi_grey_300), card.strokeColor)

        // Type3's payload class is not recognised here, even though its flag is true.
        vr.rebindView(item, holder, listOf(RadioButtonViewRendererType3.UpdateSelectedStatePayload(true)))
        assertFalse(radio.isChecked)

        vr.rebindView(item, holder, listOf(RadioButtonViewRendererType5.UpdateSelectedStatePayload(true)))
        assertTrue(radio.isChecked)
        assertTrue(item.isSelected)
        // The expected colour is resolved through getColorFromData with the same type and tint as
        // the JSON, so both sides use one resolution path.
        assertEquals(card.context.getColorFromData(ColorData("red", "500")), card.strokeColor)
        assertTrue(changes.isEmpty())
    }
}
