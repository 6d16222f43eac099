/*
 * Robolectric tests for the top-level functions startSpeechRecognition and checkMicPermission, run
 * against an AppCompatActivity with the app theme. Each test first calls TestHost.start, so the
 * kit has a recording bridge whose logs can be checked. The speech test changes the shadow package
 * manager and the granted permissions partway through, so its second half relies on the first half
 * having run with no recognition service. The permission test uses the latest shadow dialog and
 * the bridge's logs to tell whether the permission dialog was shown.
 */
package com.zomato.ui.lib.utils

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.os.Looper
import android.speech.RecognitionService
import android.speech.RecognizerIntent
import androidx.appcompat.app.AppCompatActivity
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.lib.organisms.bottomsheet.VoiceListeningBottomsheet
import com.zomato.ui.snippet.commons.R
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.lang.ref.WeakReference

@RunWith(RobolectricTestRunner::class)
class VoicetoTextUtilsTest {

    /**
     * The Robolectric application: its shadow grants or denies RECORD_AUDIO, and its package
     * manager is given a recognition service.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * The theme is set before setup runs onCreate, so the activity is already themed when it is
     * created; each call builds a new activity.
     */
    private fun activity(): AppCompatActivity =
        Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()

    @Test
    fun withoutRecognitionServiceThePlatformRecognizerIsLaunched() {
        TestHost.start()
        val activity = activity()
        startSpeechRecognition(WeakReference(activity), VoiceListeningBottomsheet.newInstance(VoiceListeningBottomsheet.InitModal("s")), "Speak")
        // No service resolves RecognitionService.SERVICE_INTERFACE yet, so the call falls back to
        // starting the platform recognizer for a result, with the free-form model, the given
        // prompt and request code 7.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, started.intent.action)
        assertEquals(RecognizerIntent.LANGUAGE_MODEL_FREE_FORM, started.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL))
        assertEquals("Speak", started.intent.getStringExtra(RecognizerIntent.EXTRA_PROMPT))
        assertEquals(7, started.requestCode)
        // The sheet that was passed in is not shown in this branch.
        assertNull(activity.supportFragmentManager.findFragmentByTag(VoiceListeningBottomsheet.TAG))
        // With a null activity reference nothing is started, so the queue is empty once the
        // earlier entry has been consumed.
        startSpeechRecognition(null, null, "Speak")
        assertNull(shadowOf(activity).nextStartedActivityForResult)

        // with a recognition service the sheet is shown instead
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(RecognitionService.SERVICE_INTERFACE),
            ResolveInfo().apply { serviceInfo = ServiceInfo().apply { packageName = "rec"; name = "rec.Service" } })
        // A resolvable recognition service and the mic permission are both in place before the
        // second call.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        startSpeechRecognition(WeakReference(activity), VoiceListeningBottomsheet.newInstance(VoiceListeningBottomsheet.InitModal("s")), "Speak")
        // Idling the main looper lets the pending fragment transaction commit, so the sheet can be
        // found by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(activity.supportFragmentManager.findFragmentByTag(VoiceListeningBottomsheet.TAG))
        // In this branch no activity is started for a result.
        assertNull(shadowOf(activity).nextStartedActivityForResult)
    }

    @Test
    fun permissionDialogOnlyWhenMicIsMissing() {
        // The bridge records jumbo events as "table/event", which is how the dialog's impression
        // and grant are checked.
        val bridge = TestHost.start()
        val activity = activity()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        checkMicPermission(WeakReference(activity))
        // With the permission granted, no dialog is shown.
        assertNull(ShadowDialog.getLatestDialog())

        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO)
        // A null reference and a destroyed activity both show nothing and log nothing, even though
        // the permission is denied.
        checkMicPermission(null)
        checkMicPermission(WeakReference(Robolectric.buildActivity(Activity::class.java).setup().destroy().get()))
        assertNull(ShadowDialog.getLatestDialog())
        assertTrue(bridge.logs.isEmpty())

        checkMicPermission(WeakReference(activity))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // Showing the dialog logs exactly one impression event.
        assertEquals(listOf("jevent/MicPermissionImpression"), bridge.logs)
        val grant = dialog.findViewById<ZButton>(R.id.grant_permission)
        // Only the end of the label is compared, so the check holds whatever text comes before the
        // grant string.
        assertTrue(grant.text.toString().endsWith(app.getString(R.string.mic_grant_permission)))
        // Tapping grant logs the grant event, requests RECORD_AUDIO with request code 7 and
        // dismisses the dialog.
        grant.performClick()
        assertTrue("jevent/MicPermissionGrant" in bridge.logs)
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(7, request.requestCode)
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), request.requestedPermissions.toList())
        assertFalse(dialog.isShowing)
    }
}
