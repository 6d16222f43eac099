/*
 * Drives the custom dialog's builder on a Robolectric activity and checks which parts of its view
 * holder show for a plain message dialog, an image dialog and a single-choice list dialog. The
 * Clicks stub records each callback, so the tests can check the callback order. They also check
 * that, once a listener is set, dismissing the dialog is left to that listener.
 */
package com.zomato.ui.atomiclib.snippets.dialog

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatActivity
import com.zomato.ui.atomiclib.R
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZCustomDialogTest {

    /**
     * The theme is set on the activity before setup() drives its lifecycle, so views inflated from
     * this activity's context get the app theme; each builder gets a fresh activity.
     */
    private fun activity(): AppCompatActivity {
        TestHost.start()
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(com.zomato.ui.snippet.commons.R.style.AppTheme)
        return controller.setup().get()
    }

    /**
     * Logs every callback as a string, and only the negative handler dismisses, so the test can
     * see that a positive click with a listener leaves the dialog open.
     */
    private class Clicks : ZCustomDialog.SingleItemSelectDialogClickListener {
        val log = mutableListOf<String>()
        override fun onPositiveButtonClicked(dialog: ZCustomDialog) { log += "positive" }
        override fun onNegativeButtonClicked(dialog: ZCustomDialog) { log += "negative"; dialog.dismiss() }
        override fun onItemClick(dialog: ZCustomDialog, position: Int) { log += "item$position" }
    }

    @Test
    fun messageDialogShowsAndOkDismisses() {
        val dialog = ZCustomDialog.Builder(activity()).setTitle("T").setMessage("M").setPositiveButtonText("OK").show()
        val holder = dialog.viewHolder
        assertEquals("T", holder.titleTextView.text.toString())
        assertEquals(View.VISIBLE, holder.messageTextView.visibility)
        assertEquals("M", holder.messageTextView.text.toString())
        // With no items the list container stays hidden, and with no negative text the negative
        // button does too.
        assertEquals(View.GONE, holder.listViewContainer.visibility)
        assertEquals(View.GONE, holder.negativeTextView.visibility)
        assertTrue(dialog.isShowing)
        // no listener: the button just dismisses
        holder.positiveTextView.performClick()
        assertFalse(dialog.isShowing)

        // arguments pick the image layout, whose image shows the url
        val builder = ZCustomDialog.Builder(activity())
        // The layout choice travels as a Bundle flag on the builder, so it must be set before
        // show() creates the dialog.
        builder.setArguments(Bundle().apply { putBoolean(ZCustomDialog.KEY_LAYOUT_IMAGE_BOOLEAN, true) })
        val withImage = builder.setImage("https://x/y.png").setTitle("T").show()
        assertEquals(View.VISIBLE, withImage.viewHolder.imageView.visibility)
    }

    @Test
    fun listenerGetsButtonsAndItemsReplaceMessage() {
        val clicks = Clicks()
        // Given items, the list takes the message's place, and the title, never set here, is
        // hidden.
        val dialog = ZCustomDialog.Builder(activity()).setMessage("M").setPositiveButtonText("Apply").setNegativeButtonText("Cancel")
            .setSingleChoiceItems(arrayListOf("Veg", "Non-veg"), 0, clicks).show()
        val holder = dialog.viewHolder
        assertEquals(View.GONE, holder.titleTextView.visibility)
        assertEquals(View.GONE, holder.messageTextView.visibility)
        assertEquals(View.VISIBLE, holder.listViewContainer.visibility)
        val adapter = holder.listViewContainer.adapter as SingleChoiceButtonsAdapter
        // A null convertView makes the adapter inflate a fresh row; position 0 is checked because
        // 0 was passed as the initial selection.
        val first = adapter.getView(0, null, holder.listViewContainer)
        assertTrue(first.findViewById<RadioButton>(R.id.radiobutton).isChecked)
        // Clicking row 1 moves the adapter's selection to 1 and reports item1 through the
        // listener.
        adapter.getView(1, null, holder.listViewContainer).performClick()
        assertEquals(1, adapter.selectedPosition)
        // With a listener present the positive button only reports the click, and Clicks does not
        // dismiss, so the dialog stays showing.
        holder.positiveTextView.performClick()
        assertTrue(dialog.isShowing)
        holder.negativeTextView.performClick()
        // The order is item click, then positive, then negative, and only the negative handler's
        // dismiss closes the dialog.
        assertEquals(listOf("item1", "positive", "negative"), clicks.log)
        assertFalse(dialog.isShowing)
    }
}
