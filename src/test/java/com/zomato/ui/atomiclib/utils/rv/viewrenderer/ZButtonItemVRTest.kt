/*
 * Tests ZButtonItemVR, which binds a ZButtonItemRendererData into a holder wrapping a ZButton. A
 * click passes the item's action to ZButtonActionListener, with the interaction id taken from the
 * button data and the snippet identifier from the row, and logs one tracker event.
 * ButtonEnabledStatePayload disables the button in place. A loader blanks the text and blocks
 * clicks, and continuous suffix icons go into the text rather than into a compound drawable. The
 * holder is attached to a real activity window, and the main looper is idled after each bind.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.utils.rv.ZButtonActionListener
import com.zomato.ui.snippet.commons.R
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ZButtonItemVRTest {

    /**
     * Collects every action the listener receives. JUnit 4 creates a new test-class instance per
     * test, so the list starts empty in each test.
     */
    private val actions = mutableListOf<ActionItemData>()
    private val vr = ZButtonItemVR(object : ZButtonActionListener {
        override fun onActionItemClicked(actionItemData: ActionItemData, isO2MenuButton: Boolean) { actions += actionItemData }
    })
    // attached to a window as in a list, so the loader's posted update runs
    private val holder by lazy {
        // The theme is set before setup so the item inflates with the app theme's attributes.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).apply { get().setTheme(R.style.AppTheme) }.setup().get()
        val parent = FrameLayout(activity).also { activity.setContentView(it) }
        // Adding the item view to the content view attaches it to the activity window.
        vr.createViewHolder(parent).also { parent.addView(it.itemView) }
    }
    /**
     * The !! throws if the ZButton has not created its inner button.
     */
    private val button get() = holder.zButton.button!!

    /**
     * The defaults give a plain button with text Pay, action type pay, button id b1 and row id
     * row1. The loader and continuous flags switch on the two special paths.
     */
    private fun item(loader: Boolean = false, continuous: Boolean = false) = ZButtonItemRendererData(
        ZButtonItemData(text = TextData(text = "Pay"), buttonType = "solid", action = ActionItemData("pay"), id = "b1",
            isIconContinuous = continuous, suffixIcon = IconData("e900"), buttonColor = ColorData("red", "500")),
        shouldShowLoader = loader, id = "row1")

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun bindsButtonAndReportsItsAction() {
        val bridge = TestHost.start()
        val data = item()
        vr.bindView(data, holder)
        idle()
        // The click view is the ZButton wrapper, not its inner button.
        assertSame(holder.zButton, vr.getClickView(holder.itemView))
        assertEquals(View.VISIBLE, holder.zButton.visibility)
        assertEquals("Pay", button.text.toString())
        assertTrue(button.isEnabled)

        button.performClick()
        // single() also checks that exactly one action arrived.
        assertEquals("pay", actions.single().actionType)
        assertEquals("b1", actions.single().interactionId)
        assertEquals("row1", actions.single().snippetIdentifier)
        // One click logs exactly one clicked event with the tracker.
        assertEquals(listOf("clicked"), bridge.tracker.events)

        // the host updates the item and sends the payload
        data.zButtonItemData.isEnabled = false
        // The payload carries the button id b1 and the new enabled flag.
        vr.rebindView(data, holder, listOf(ZButtonItemVR.ButtonEnabledStatePayload("b1", false)))
        assertFalse(button.isEnabled)
        // Both the inner button and its wrapper end up disabled.
        assertFalse(holder.zButton.isEnabled)
    }

    @Test
    fun loaderBlocksClicksAndContinuousIconsGoIntoTheText() {
        TestHost.start()
        vr.bindView(item(loader = true), holder)
        idle()
        // While the loader shows, the text is empty and a click adds no action.
        assertEquals("", button.text.toString())
        button.performClick()
        assertTrue(actions.isEmpty())

        vr.bindView(item(continuous = true), holder)
        idle()
        assertTrue(button.text.contains("Pay"))
        // Index 2 of compoundDrawablesRelative is the end drawable. It stays null, so the suffix
        // icon is not drawn as a drawable.
        assertNull(button.compoundDrawablesRelative[2])

        // setData(null) leaves the last bound text in place.
        holder.setData(null)
        assertTrue(button.text.contains("Pay"))
        // icons alone, with no colour, bind without the word null
        vr.bindView(ZButtonItemRendererData(ZButtonItemData(buttonType = "solid", id = "b2", isIconContinuous = true,
            suffixIcon = IconData("e900"))), holder)
        // This item has no text, action or colour and uses the default row data.
        assertFalse(button.text.contains("null"))
    }
}
