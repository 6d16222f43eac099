/*
 * Checks when setUpScaleAnimator gives a view a press-scale state list animator. In the short
 * form, a click action on the data adds the animator, a null click action removes it, and a null
 * view is accepted. In the long form, unclickable data with no helper and a null flag leaves the
 * existing animator in place. A helper whose shouldRemoveStateListAnimator is true clears the
 * animator even for clickable data.
 */
package com.zomato.ui.atomiclib.utils

import android.os.Looper
import android.view.View
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.IClickActionHandler
import com.zomato.ui.atomiclib.data.interfaces.StateListAnimatorHelper
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AnimatorHelperUtilTest {

    /**
     * One class serves both as the clickable data and as the helper that can ask for the
     * animator's removal.
     */
    private class Data(override val clickAction: ActionItemData?, override val shouldRemoveStateListAnimator: Boolean? = null) :
        IClickActionHandler, StateListAnimatorHelper

    @Test
    fun clickableViewsScaleOnPress() {
        TestHost.start()
        val view = View(TestHost.context())
        AnimatorHelperUtil.setUpScaleAnimator(view, data = Data(ActionItemData("open")))
        assertNotNull(view.stateListAnimator)
        view.isPressed = true
        // Advancing the main looper 200 ms lets the press animation finish, and a pressed view
        // ends at scale 0.96.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(0.96f, view.scaleX, 0.001f)
        AnimatorHelperUtil.setUpScaleAnimator(view, data = Data(null))
        assertNull(view.stateListAnimator)
        // A null view must not throw.
        AnimatorHelperUtil.setUpScaleAnimator(null, data = Data(ActionItemData("open")))
    }

    @Test
    fun flagAndHelperDecideInTheLongForm() {
        TestHost.start()
        val view = View(TestHost.context())
        val clickable = Data(ActionItemData("open"))
        AnimatorHelperUtil.setUpScaleAnimator(view, data = clickable, stateListAnimatorHelper = null, shouldAddScaleAnimation = true)
        val animator = view.stateListAnimator
        assertNotNull(animator)
        AnimatorHelperUtil.setUpScaleAnimator(view, data = Data(null), stateListAnimatorHelper = null, shouldAddScaleAnimation = null)
        assertSame(animator, view.stateListAnimator)
        AnimatorHelperUtil.setUpScaleAnimator(view, data = clickable, stateListAnimatorHelper = Data(null, true), shouldAddScaleAnimation = true)
        assertNull(view.stateListAnimator)
    }
}
