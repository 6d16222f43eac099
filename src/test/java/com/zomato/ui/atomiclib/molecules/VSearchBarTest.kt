/*
 * Checks how VSearchBar reports text changes to its Listener, debounced on the main looper, and
 * how its cross, mic and loader states change icon visibility. Events records every callback in
 * order, so each test can compare the exact sequence of changed, cleared and cross events.
 */
package com.zomato.ui.atomiclib.molecules

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.zomato.ui.atomiclib.R
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VSearchBarTest {

    private class Events : VSearchBar.Listener {
        val log = mutableListOf<String>()
        override fun onTextChanged(text: String) { log += "changed:$text" }
        override fun onTextCleared(clearedText: String) { log += "cleared:$clearedText" }
        override fun onClearButtonClicked() { log += "cross" }
    }

    @Test
    fun typingReportsTextAndCrossClears() {
        TestHost.start()
        val bar = VSearchBar(TestHost.context())
        val events = Events()
        bar.setOnTextChangeListener(events)
        // With no delay, the change is delivered as soon as the looper is idled.
        bar.setNoTimeDelay()
        bar.editText.setText("piz")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("changed:piz"), events.log)
        // The cross shows while there is text.
        assertEquals(View.VISIBLE, bar.iconCross.visibility)

        events.log.clear()
        bar.iconCross.performClick()
        // The cross reports the text it clears before reporting the click itself.
        assertEquals(listOf("cleared:piz", "cross"), events.log)
        assertEquals("", bar.text)
        // After clearing, the text is empty and the cross hides.
        assertEquals(View.GONE, bar.iconCross.visibility)
    }

    @Test
    fun debounceDropsStaleTextAndLoaderHidesMicAndCross() {
        TestHost.start()
        val bar = VSearchBar(TestHost.context())
        val events = Events()
        bar.setOnTextChangeListener(events)
        // These set the text with the default delay, so the changes wait on the looper.
        bar.text = "pi"
        bar.text = "pizza"
        bar.text = ""
        // Idling for a second lets every pending debounced change run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        // the pending "pizza" never arrives after the field was emptied
        assertEquals(listOf("cleared:pizza"), events.log)

        bar.setEnableMic(true)
        bar.text = "a"
        // With the mic enabled, the mic view shows once there is text.
        assertEquals(View.VISIBLE, bar.micView.visibility)
        // the mic and the search icon show a glyph
        assertTrue((bar.micView as TextView).text.isNotEmpty())
        assertTrue(bar.findViewById<TextView>(R.id.leftIcon).text.isNotEmpty())
        // Loading hides both the mic and the cross, and ending it shows them again.
        bar.toggleLoading(true)
        assertEquals(View.GONE, bar.micView.visibility)
        assertEquals(View.GONE, bar.iconCross.visibility)
        bar.toggleLoading(false)
        assertEquals(View.VISIBLE, bar.micView.visibility)
        assertEquals(View.VISIBLE, bar.iconCross.visibility)
    }
}
