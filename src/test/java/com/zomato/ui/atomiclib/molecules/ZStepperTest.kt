/*
 * Checks how ZStepper handles taps and reports them through ZStepperInterface. It covers the
 * default V2 layout and the version 1 layout chosen through the stepper_version attribute. Taps
 * only report an increment, a decrement or an increment failure; the owner must call setCount to
 * change the shown count. Calls logs each callback so that the tests can compare the exact
 * sequence.
 */
package com.zomato.ui.atomiclib.molecules

import android.view.View
import android.widget.TextView
import com.zomato.ui.atomiclib.R
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZStepperTest {

    private class Calls : ZStepper.ZStepperInterface {
        val log = mutableListOf<String>()
        override fun onIncrement() { log += "+" }
        override fun onDecrement() { log += "-" }
        override fun onIncrementFail() { log += "fail" }
    }

    @Test
    fun tapsReportToInterfaceAndOwnerSetsCount() {
        TestHost.start()
        val stepper = ZStepper(TestHost.context())
        val calls = Calls()
        stepper.setStepperInterface(calls)
        stepper.setMaxCount(3)
        stepper.setCount(3)
        val v2 = stepper.zStepperV2
        // In V2 the children are the minus button, the count title and the plus button, in that
        // order.
        val minus = v2.getChildAt(0)
        val title = v2.getChildAt(1) as TextView
        val plus = v2.getChildAt(2)
        assertEquals("3", title.text.toString())
        plus.performClick()
        minus.performClick()
        // At the max of 3, a plus tap reports onIncrementFail, while a minus tap reports
        // onDecrement.
        assertEquals(listOf("fail", "-"), calls.log)
        // taps never change the count themselves
        assertEquals(3, stepper.getCount())
        stepper.setCount(0)
        assertEquals(View.GONE, minus.visibility)
        // At zero the minus button hides and the title shows the stepper_add string.
        assertEquals(stepper.context.getString(R.string.stepper_add), title.text.toString())
        // a disabled stepper refuses the tap, and a colour type change leaves V2 as it is
        stepper.disableStepper()
        stepper.setColorType(0)
        plus.performClick()
        // A tap on plus while disabled reports a failure, not an increment.
        assertEquals(listOf("fail", "-", "fail"), calls.log)
    }

    @Test
    fun v1BinaryAndDisabledRules() {
        TestHost.start()
        // Setting the stepper_version attribute to 1 selects the version 1 layout.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.stepper_version, "1").build()
        val stepper = ZStepper(TestHost.context(), attrs)
        val calls = Calls()
        stepper.setStepperInterface(calls)
        val root = stepper.addButton.parent as View
        stepper.setCountType(ZStepper.CountType.BINARY)
        stepper.setMaxCount(5)
        // A binary stepper caps the max count at 1, whatever value is passed.
        assertEquals(1, stepper.maxCount)
        // a binary stepper at zero has nothing to remove
        stepper.decrementClickListener.onClick(stepper.removeButton)
        assertEquals(emptyList<String>(), calls.log)
        // at zero the whole block adds
        root.performClick()
        assertEquals(listOf("+"), calls.log)
        stepper.setCount(1)
        // At count 1, the title switcher shows stepper_added.
        assertEquals(stepper.context.getString(R.string.stepper_added), (stepper.titleSwitcher.currentView as TextView).text.toString())
        root.performClick()
        // At count 1, a tap on the root reports a decrement.
        assertEquals(listOf("+", "-"), calls.log)
        // disabling resets the count; the root still raises onIncrement without the max check
        stepper.disableStepper()
        assertEquals(0, stepper.getCount())
        stepper.setCount(1)
        root.performClick()
        assertEquals(listOf("+", "-", "+"), calls.log)
    }
}
