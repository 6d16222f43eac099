/*
 * Tests V2ImageTextSnippetType79VR end to end. It covers binding parsed JSON into a
 * ZV2ImageTextSnippetType79, routing card, button and timer-finished events to the interaction,
 * and applying each payload type that rebindView handles. The interaction records each callback as
 * a string, so the order and the ids can be compared as lists. In the first test, the payload
 * steps build on one another by rebinding and mutating the same data object.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.stepper.StepperCountChangePayload
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.SelectSnippetPayload
import com.zomato.ui.atomiclib.utils.UpdateStepperCountWithPricePaylod
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getTimerString
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.ZV2ImageTextSnippetType79
import com.zomato.ui.snippet.commons.R
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class V2ImageTextSnippetType79VRTest {

    /**
     * Callbacks in call order, as "card:id", "button:id:actionType" and "timer:id".
     */
    private val calls = mutableListOf<String>()
    private val vr = V2ImageTextSnippetType79VR(object : ZV2ImageTextSnippetType79.ZV2ImageTextSnippetType79Interaction {
        override fun onV2ImageTextSnippetType79Clicked(data: V2ImageTextSnippetType79Data?) { calls += "card:${data?.id}" }
        override fun onV2ImageTextSnippetType79RightButtonClicked(data: V2ImageTextSnippetType79Data?, clickAction: ActionItemData?) {
            calls += "button:${data?.id}:${clickAction?.actionType}"
        }
        override fun onV2ImageTextSnippetType79TimerFinished(data: V2ImageTextSnippetType79Data?) { calls += "timer:${data?.id}" }
    })
    /**
     * Created on first use, so the view is inflated only after TestHost.start has run in the test.
     */
    private val holder by lazy { vr.createViewHolder(FrameLayout(TestHost.context())) }
    private val view: View get() = holder.itemView
    private fun text(id: Int) = view.findViewById<TextView>(id).text.toString()

    /**
     * Parses with the kit's Gson, binds, and returns the data so that later rebinds can use and
     * mutate the same object.
     */
    private fun bind(json: String) =
        TestHost.gson().fromJson(json, V2ImageTextSnippetType79Data::class.java).also { vr.bindView(it, holder) }

    @Test
    fun bindsAndAppliesEveryPayload() {
        val bridge = TestHost.start()
        val data = bind("""{"id":"p79","title":{"text":"Plan"},"subtitle1":{"text":"Monthly"},"subtitle2":{"text":"Renews"},
            "is_selected":false,"selected_bg_color":{"type":"green","tint":"500"},"unselected_bg_color":{"type":"grey","tint":"100"},
            "right_container":{"title":{"text":"Rs 99"},"icon":{"code":"e900"},"stepper":{"count":1},
              "button":{"text":"Buy","click_action":{"type":"buy"}}}}""")
        assertEquals("Plan", text(R.id.title))
        assertEquals("Monthly", text(R.id.subtitle))
        assertEquals("Rs 99", text(R.id.right_container_title))
        // With no left-container data the left container is gone, and without timer_data the timer
        // stays gone.
        assertEquals(View.GONE, view.findViewById<View>(R.id.left_container).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.right_icon).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.stepper).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.timer).visibility)
        val ctx = view.context
        // is_selected false paints the background with unselected_bg_color.
        assertEquals(ctx.getColorFromData(ColorData("grey", "100"))!!, (view.background as GradientDrawable).color?.defaultColor)

        view.performClick()
        view.findViewById<ZButtonWithLoader>(R.id.right_button).button!!.performClick()
        assertEquals(listOf("card:p79", "button:p79:buy"), calls)
        // Each of the two clicks also reports one clicked event to the tracker.
        assertEquals(listOf("clicked", "clicked"), bridge.tracker.events)

        // Besides updating the title, this payload writes the count 2 into the data's stepper; the
        // unknown string payload is ignored.
        vr.rebindView(data, holder, listOf(UpdateRightContainerTitlePayLoad("Rs 198", 2), "unknown"))
        assertEquals("Rs 198", text(R.id.right_container_title))
        assertEquals(2, data.rightContainer?.stepper?.count)
        vr.rebindView(data, holder, listOf(UpdateStepperCountWithPricePaylod("Rs 297", 3)))
        assertEquals("Rs 297", text(R.id.right_container_title))
        vr.rebindView(data, holder, listOf(StepperCountChangePayload(5)))
        assertEquals(5, data.rightContainer?.stepper?.count)

        // The title payload applies only when its id matches the data's id, so "nope" leaves
        // "Plan" in place.
        vr.rebindView(data, holder, listOf(UpdateTitleAndGradientV2Type79Payload(TextData(text = "Other"), null, "nope")))
        assertEquals("Plan", text(R.id.title))
        vr.rebindView(data, holder, listOf(UpdateTitleAndGradientV2Type79Payload(TextData(text = "Pro"), null, "p79")))
        assertEquals("Pro", text(R.id.title))

        // Selection is written into the data and switches the background to selected_bg_color.
        vr.rebindView(data, holder, listOf(SelectSnippetPayload(true)))
        assertEquals(true, data.isSelected)
        assertEquals(ctx.getColorFromData(ColorData("green", "500"))!!, (view.background as GradientDrawable).color?.defaultColor)

        // A null icon hides the right icon.
        vr.rebindView(data, holder, listOf(UpdateRightIconPayload(null)))
        assertEquals(View.GONE, view.findViewById<View>(R.id.right_icon).visibility)

        val button = view.findViewById<ZButtonWithLoader>(R.id.right_button)
        // The loader payload reads shouldShowRightButtonLoader from the data: while the loader
        // shows, the inner button turns invisible, and shouldResetLoader makes it visible again.
        data.shouldShowRightButtonLoader = true
        vr.rebindView(data, holder, listOf(UpdateButtonLoaderVisibilityPayload()))
        assertEquals(View.INVISIBLE, button.button!!.visibility)
        vr.rebindView(data, holder, listOf(UpdateButtonLoaderVisibilityPayload(shouldResetLoader = true)))
        assertEquals(View.VISIBLE, button.button!!.visibility)

        // Replaces the button's text and sets subtitle2's top margin from the given dimension
        // resource.
        vr.rebindView(data, holder, listOf(UpdateRightContainerButtonAndSubtitle2TopMargin(ButtonData().apply { text = "Sold" }, R.dimen.sushi_spacing_base)))
        assertEquals("Sold", button.button!!.text.toString())
        assertEquals(view.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
            (view.findViewById<View>(R.id.subtitle2).layoutParams as ViewGroup.MarginLayoutParams).topMargin)
    }

    @Test
    fun timerCountsDownAndHidesWhenFinished() {
        TestHost.start()
        // start_time 3 shows the timer, with the string for 3000 ms, before it runs.
        val data = bind("""{"id":"p79-timer","title":{"text":"Deal"},"right_container":{"title":{"text":"Rs 1"},"timer_data":{"start_time":3}}}""")
        val timer = view.findViewById<TextView>(R.id.timer)
        assertEquals(View.VISIBLE, timer.visibility)
        assertEquals(getTimerString(3000), timer.text.toString())

        // The countdown runs only after StartTimerForV2Type79; idling 5 s of main-looper time
        // passes the 3 s, which hides the timer, marks the right container finished and calls the
        // interaction once.
        vr.rebindView(data, holder, listOf(StartTimerForV2Type79()))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(View.GONE, timer.visibility)
        assertEquals(true, data.rightContainer?.isTimerFinished)
        assertEquals(listOf("timer:p79-timer"), calls)

        // a finished timer does not start again; no right container hides it
        vr.rebindView(data, holder, listOf(StartTimerForV2Type79(), UpdateTimerVisibilityPayload()))
        assertEquals(View.GONE, timer.visibility)
        // Data without right_container hides the whole right container.
        bind("""{"id":"p79-b","title":{"text":"X"}}""")
        assertEquals(View.GONE, view.findViewById<View>(R.id.right_container).visibility)
        (view as ZV2ImageTextSnippetType79).setData(null)
        view.performClick()
        assertTrue(calls.last() == "card:null")
    }
}
