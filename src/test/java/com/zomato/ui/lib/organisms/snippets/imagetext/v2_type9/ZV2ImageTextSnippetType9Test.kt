/*
 * Checks the type 9 v2 snippet through ImageTextViewRendererV2Type9. The first test follows the
 * checkbox-gated button: it starts disabled, is enabled by checking the box, and after one tap
 * switches to a loader that a second tap and a rebind both leave in place. The second test rebinds
 * one holder with different JSON to switch between the animation, image, spacer and background
 * branches.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9

import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import com.zomato.ui.atomiclib.utils.dpToPX
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererV2Type9
import com.zomato.ui.snippet.commons.R
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZV2ImageTextSnippetType9Test {

    /**
     * Holds every object passed to the click callback; it is compared with the bound data by
     * equality.
     */
    private val clicked = mutableListOf<V2ImageTextSnippetDataType9?>()
    private val vr = ImageTextViewRendererV2Type9(object : V2ImageTextSnippetType9Interaction {
        override fun onImageTextType9V2Click(data: V2ImageTextSnippetDataType9?) { clicked += data }
    })
    private val holder by lazy { vr.createViewHolder(FrameLayout(TestHost.context())) }
    /**
     * A getter, so each read goes through the lazy holder and sees its current itemView.
     */
    private val view: View get() = holder.itemView

    /**
     * Returns the parsed data so tests can inspect the state the view writes back into it.
     */
    private fun bind(json: String) =
        TestHost.gson().fromJson(json, V2ImageTextSnippetDataType9::class.java).also { vr.bindView(it, holder) }

    @Test
    fun checkboxEnablesButtonAndClickShowsLoaderOnce() {
        TestHost.start()
        // A checkbox in the data makes the button wait until it is checked.
        val data = bind("""{"title":{"text":"Offer"},"subtitle1":{"text":"Today"},"image":{"url":"https://x/i.png"},
            "button":{"text":"Claim"},"checkbox":{"title":{"text":"I agree"}}}""")
        val button = view.findViewById<TextView>(R.id.action_button)
        val checkBox = view.findViewById<CheckBox>(R.id.checkbox)
        val loader = view.findViewById<View>(R.id.button_progressbar)
        assertEquals("Offer", view.findViewById<TextView>(R.id.title).text.toString())
        assertTrue(view.findViewById<TextView>(R.id.checkbox_title).text.startsWith("I agree"))
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.container_image).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.container_lottie).visibility)
        assertEquals("Claim", button.text.toString())
        // A button without a type gets "solid" written into the bound data.
        assertEquals("solid", data.bottomButton?.type)
        assertFalse(button.isEnabled)
        assertEquals(View.GONE, loader.visibility)

        checkBox.performClick()
        // The tap is written back into the model's isChecked, and that enables the button.
        assertTrue(data.checkBoxData!!.isChecked)
        assertTrue(button.isEnabled)

        // Two taps produce a single callback: the first sets showLoader, sets isActionDisabled to
        // 1 and blanks the text, so the second is ignored.
        button.performClick()
        button.performClick()
        assertEquals(listOf(data), clicked)
        assertTrue(data.showLoader)
        assertEquals(1, data.bottomButton?.isActionDisabled)
        assertEquals(View.VISIBLE, loader.visibility)
        assertEquals("", button.text.toString())
        // The checkbox is locked while the loader shows.
        assertFalse(checkBox.isClickable)

        // a payload of the data itself rebinds; the loader state survives
        vr.rebindView(data, holder, listOf(data))
        assertEquals(View.VISIBLE, loader.visibility)
        assertEquals("", button.text.toString())
    }

    @Test
    fun layoutBranches() {
        TestHost.start()
        // bottom_spacing of 8 gives the dummy space a height of 8 dp. An animation, not a url,
        // selects the lottie container over the image one.
        bind("""{"title":{"text":"A"},"bottom_spacing":8,"image":{"animation":{"url":"https://x/a.json"}}}""")
        assertEquals(View.GONE, view.findViewById<View>(R.id.check_box_container).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.button_container).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.container_lottie).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.container_image).visibility)
        val space = view.findViewById<View>(R.id.dummyspace)
        assertEquals(View.VISIBLE, space.visibility)
        assertEquals(8.dpToPX(), space.layoutParams.height)
        // Attach and detach only run the lifecycle hooks with a lottie image; nothing is asserted
        // about them.
        vr.onViewAttachedToWindow(holder)
        vr.onViewDetachedFromWindow(holder)

        // A bg_image shows the background image view. Without bottom_spacing the dummy space is
        // hidden.
        bind("""{"title":{"text":"B"},"bg_color":{"type":"red","tint":"500"},"bg_image":{"url":"https://x/bg.png"}}""")
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.bg_image).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.dummyspace).visibility)

        bind("""{"title":{"text":"C"}}""")
        assertEquals(View.GONE, view.findViewById<View>(R.id.bg_image).visibility)
        // With neither bg_color nor bg_image, the view ends with no background.
        assertEquals(null, view.background)

        (view as ZV2ImageTextSnippetType9).setData(null)
        // A null bind leaves the previous title on screen.
        assertEquals("C", view.findViewById<TextView>(R.id.title).text.toString())
    }
}
