/*
 * Exercises the accessibility helpers in two modes. With the kit's reader flag on, views get
 * talkback text with a swipe hint, custom node actions and parent-yes/child-no importance. With
 * the flag off, the same calls leave views unchanged. The file also covers screen-reader detection
 * from touch exploration, the remote-check bridge that gates isAccessibilityReaderAvailable, and
 * TalkBackObserver registration on the enabled-services setting.
 */
package com.zomato.ui.atomiclib.utils

import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.AccessibilityActionData
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.ref.WeakReference

@RunWith(RobolectricTestRunner::class)
class AccessibilityTalkbackExtensionsTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The URI of the enabled accessibility services setting, used to count the observers that
     * TalkBackObserver registers.
     */
    private val servicesUri = Settings.Secure.getUriFor(Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES)

    /**
     * Switches touch exploration on the shadow AccessibilityManager, which the screen-reader
     * checks below observe.
     */
    private fun touchExploration(on: Boolean) =
        shadowOf(app.getSystemService(AccessibilityManager::class.java)).setTouchExplorationEnabled(on)

    /**
     * Bridge stub that turns on the remote check that isAccessibilityReaderAvailable needs.
     */
    private val remoteCheckBridge = object : TestHost.Bridge() {
        override fun shouldEnableAccessibilityRemoteCheck() = true
    }

    // The reader flag is read once, when the file's class loads: this config differs from the
    // others only to get a sandbox of its own in which the kit starts with a reader on first.
    @Test
    @Config(instrumentedPackages = ["com.zomato.ui.testing.readeron"])
    fun readerOnSetsTextActionsAndImportance() {
        // Touch exploration is turned on before the kit starts, so the reader flag is already true
        // when it is read.
        touchExploration(true)
        TestHost.start(remoteCheckBridge)
        assertTrue(isAccessiblityEnabled())
        // With the reader on, the popup dismiss delay factor is 6.
        assertEquals(6, getACCESSIBILITY_POPUP_DELAY_DISMISS_FACTOR())
        val context = TestHost.context()
        val view = View(context)
        view.setTalkbackTextWithActions("Open menu", AccessibilityVoiceOverData())
        // The swipe-for-more-actions hint string is appended directly to the given text with no
        // separator.
        assertEquals("Open menu" + context.getString(R.string.accessibility_swipe_more_actions), view.contentDescription.toString())

        val action = ActionItemData("open")
        var clicked: ActionItemData? = null
        // The null entry and the entry without a label are dropped, so only Save becomes a custom
        // action, and performing it hands its ActionItemData to the lambda.
        view.setAccessibilityActions(listOf(null, AccessibilityActionData("Save", action), AccessibilityActionData(null, action))) { clicked = it }
        // The custom actions are the ones with labels, since the standard node actions carry none.
        val custom = view.createAccessibilityNodeInfo().actionList.filter { it.label != null }
        assertEquals(listOf("Save"), custom.map { it.label.toString() })
        view.performAccessibilityAction(custom[0].id, null)
        assertSame(action, clicked)

        val group = FrameLayout(context).apply { addView(View(context)) }
        // The parent becomes YES and each child hides its descendants.
        group.setImportanceForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_PARENT_YES_CHILD_NO)
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_YES, group.importantForAccessibility)
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS, group.getChildAt(0).importantForAccessibility)

        // With the reader on, registering adds exactly one observer for the setting.
        TalkBackObserver(app, Handler(Looper.getMainLooper())).register()
        assertEquals(1, shadowOf(app.contentResolver).getContentObservers(servicesUri).size)
    }

    @Test
    fun readerOffLeavesViewsAlone() {
        TestHost.start()
        // This test has no reader-on sandbox, so the kit flag is off even though touch exploration
        // is turned on next.
        assertFalse(isAccessiblityEnabled())
        touchExploration(true)
        val context = TestHost.context()
        // isScreenReaderOn follows the current touch exploration state rather than the kit flag,
        // and a null context counts as off.
        assertTrue(context.isScreenReaderOn())
        assertFalse(null.isScreenReaderOn())
        // Without the remote-check bridge the reader is reported unavailable; after restarting
        // with the bridge it is available, but a null reference still gives false.
        assertFalse(isAccessibilityReaderAvailable(WeakReference(context)))
        TestHost.start(remoteCheckBridge)
        assertTrue(isAccessibilityReaderAvailable(WeakReference(context)))
        assertFalse(isAccessibilityReaderAvailable(null))

        val group = FrameLayout(context).apply { addView(View(context)) }
        group.setTalkbackText("x")
        group.setImportanceForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_PARENT_YES_CHILD_NO)
        group.setAccessibilityActions(listOf(AccessibilityActionData("Save")))
        // With the flag off, the description, the child's importance and the actions all stay at
        // their defaults.
        assertNull(group.contentDescription)
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO, group.getChildAt(0).importantForAccessibility)
        assertTrue(group.createAccessibilityNodeInfo().actionList.none { it.label != null })
        val observer = TalkBackObserver(app, Handler(Looper.getMainLooper()))
        observer.register()
        // After register and onChange with the flag off, no observer remains for the setting and
        // no activity was started.
        observer.onChange(true)
        assertTrue(shadowOf(app.contentResolver).getContentObservers(servicesUri).isEmpty())
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
