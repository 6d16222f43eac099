/*
 * Drives VoiceListeningBottomsheet through Robolectric's ShadowSpeechRecognizer, firing
 * recognition callbacks by hand. With RECORD_AUDIO granted, the sheet shows the suggestion from
 * InitModal and logs the mic impression once, even if the ready callback fires twice. Partial and
 * final results update the title. The best final match reaches VoicetoTextListener only after
 * VoiceListeningBottomsheet.delay, and then the sheet dismisses and releases its recognizer. An
 * error shows a retry, which a mic tap and the next ready callback hide. Without the permission
 * the sheet removes itself, and callbacks after the activity is destroyed have no effect.
 */
package com.zomato.ui.lib.organisms.bottomsheet

import android.Manifest
import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.os.Bundle
import android.os.Looper
import android.speech.RecognitionService
import android.speech.SpeechRecognizer
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zomato.ui.snippet.commons.R
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSpeechRecognizer
import java.lang.ref.WeakReference
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VoiceListeningBottomsheetTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Sets AppTheme on each new activity before setup, so the sheet inflates under that theme.
     */
    private fun activity(): AppCompatActivity =
        Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()

    /**
     * Runs posted main-thread work, including the fragment transaction that show commits.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Builds a results bundle in the RESULTS_RECOGNITION form, with the best match first.
     */
    private fun results(vararg texts: String) =
        Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(*texts)) }

    private fun show(activity: AppCompatActivity, sheet: VoiceListeningBottomsheet): VoiceListeningBottomsheet {
        // DialogFragment.show commits asynchronously, so the looper must be idled before the
        // sheet's view exists.
        sheet.show(activity.supportFragmentManager, VoiceListeningBottomsheet.TAG)
        idle()
        return sheet
    }

    /**
     * requireView throws if the sheet has no view, so this is used only while the sheet is shown.
     */
    private fun text(sheet: VoiceListeningBottomsheet, id: Int) = sheet.requireView().findViewById<TextView>(id)

    @Test
    fun finalMatchGoesToListenerThenSheetDismisses() {
        val bridge = TestHost.start()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // A recognition service makes onDismiss destroy the recognizer
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(RecognitionService.SERVICE_INTERFACE),
            ResolveInfo().apply { serviceInfo = ServiceInfo().apply { packageName = "rec"; name = "rec.Service" } })
        val heard = mutableListOf<String>()
        val activity = activity()
        val sheet = show(activity, VoiceListeningBottomsheet.newInstance(VoiceListeningBottomsheet.InitModal("search", "Say a dish")))
        // The listener is set after show and wrapped in a WeakReference, as the property type
        // requires.
        sheet.voiceToTextListener = WeakReference(object : VoiceListeningBottomsheet.VoicetoTextListener {
            override fun onVoiceResults(input: String) { heard += input }
        })
        assertEquals("Say a dish", text(sheet, R.id.suggestion).text.toString())
        // The latest recognizer is the one the sheet created when it was shown.
        val recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer()
        val shadow = shadowOf(recognizer)

        shadow.triggerOnReadyForSpeech(Bundle())
        // A second ready callback must not log a second impression, so the count stays at 1.
        shadow.triggerOnReadyForSpeech(Bundle())
        // The bridge records jumbo events as jevent/ followed by the event name.
        assertEquals(1, bridge.logs.count { it == "jevent/${VoiceListeningBottomsheet.JUMBO_ENAME_MIC_IMPRESSION}" })
        assertEquals(app.getString(R.string.voice_listening), text(sheet, R.id.title).text.toString())
        shadow.triggerOnPartialResults(results("pan"))
        // The partial result replaces the listening title.
        assertEquals("pan", text(sheet, R.id.title).text.toString())
        shadow.triggerOnResults(results("paneer tikka", "peanut"))
        // Only the first entry, the best match, is shown. The second candidate is ignored.
        assertEquals("paneer tikka", text(sheet, R.id.title).text.toString())
        assertTrue("jevent/${VoiceListeningBottomsheet.JUMBO_ENAME_MIC_TAPPED}" in bridge.logs)
        // Final results alone do not notify the listener; the hand-off waits for the delay.
        assertTrue(heard.isEmpty())

        // Advancing the clock by exactly delay milliseconds runs the scheduled hand-off.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(VoiceListeningBottomsheet.delay))
        assertEquals(listOf("paneer tikka"), heard)
        assertNull(activity.supportFragmentManager.findFragmentByTag(VoiceListeningBottomsheet.TAG))
        assertTrue(shadow.isDestroyed)
        // The sheet clears its speechRecognizer field after destroying it.
        assertNull(sheet.speechRecognizer)
    }

    @Test
    fun errorShowsRetryUntilReadyAgain() {
        TestHost.start()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val sheet = show(activity(), VoiceListeningBottomsheet.newInstance(VoiceListeningBottomsheet.InitModal("search")))
        // With no suggestion in InitModal, the mic_suggestion string is shown.
        assertEquals(app.getString(R.string.mic_suggestion), text(sheet, R.id.suggestion).text.toString())
        val shadow = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
        // ERROR_NO_MATCH switches the title to mic_error and shows both the try-again text and the
        // suggestion.
        shadow.triggerOnError(SpeechRecognizer.ERROR_NO_MATCH)
        assertEquals(app.getString(R.string.mic_error), text(sheet, R.id.title).text.toString())
        assertEquals(View.VISIBLE, text(sheet, R.id.try_again).visibility)
        assertEquals(app.getString(R.string.mic_try_again), text(sheet, R.id.try_again).text.toString())
        assertEquals(View.VISIBLE, text(sheet, R.id.suggestion).visibility)

        // Tapping the mic circle listens again, and the next ready callback hides the retry text.
        sheet.requireView().findViewById<View>(R.id.mic_circle).performClick()
        shadow.triggerOnReadyForSpeech(Bundle())
        assertEquals(View.GONE, text(sheet, R.id.try_again).visibility)

        // the cross dismisses the sheet
        sheet.requireView().findViewById<View>(R.id.crossButton).performClick()
        idle()
        // isAdded is false after idling, which shows the dismissal completed.
        assertFalse(sheet.isAdded)
    }

    @Test
    fun recreatedSheetKeepsItsSuggestion() {
        TestHost.start()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup()
        show(controller.get(), VoiceListeningBottomsheet.newInstance(VoiceListeningBottomsheet.InitModal("search", "Say a dish")))
        // recreate destroys and rebuilds the activity, so the suggestion must come back with the
        // restored fragment rather than from the old instance.
        controller.recreate()
        idle()
        // The restored sheet is a new instance, found again by TAG.
        val restored = controller.get().supportFragmentManager.findFragmentByTag(VoiceListeningBottomsheet.TAG) as VoiceListeningBottomsheet
        assertEquals("Say a dish", text(restored, R.id.suggestion).text.toString())
    }

    @Test
    fun withoutMicPermissionOrActivitySheetStaysSilent() {
        val bridge = TestHost.start()
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = activity()
        show(activity, VoiceListeningBottomsheet.newInstance(VoiceListeningBottomsheet.InitModal("search")))
        // Without the permission, the sheet is already gone right after show.
        assertNull(activity.supportFragmentManager.findFragmentByTag(VoiceListeningBottomsheet.TAG))
        // A denied permission logs the MicPermissionImpression event instead.
        assertTrue("jevent/MicPermissionImpression" in bridge.logs)

        // callbacks that arrive after the activity is gone do nothing
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup()
        val sheet = show(controller.get(), VoiceListeningBottomsheet.newInstance(VoiceListeningBottomsheet.InitModal("search")))
        val heard = mutableListOf<String>()
        sheet.voiceToTextListener = WeakReference(object : VoiceListeningBottomsheet.VoicetoTextListener {
            override fun onVoiceResults(input: String) { heard += input }
        })
        val shadow = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
        // The activity is torn down while the recognizer shadow is still held, so callbacks can be
        // fired at a sheet that has no live host.
        controller.pause().stop().destroy()
        // Logs are cleared so that only output from the late callbacks could appear.
        bridge.logs.clear()
        shadow.triggerOnReadyForSpeech(Bundle())
        shadow.triggerOnResults(results("late"))
        shadow.triggerOnError(SpeechRecognizer.ERROR_NO_MATCH)
        // Waiting out the delay covers any result hand-off that might have been scheduled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(VoiceListeningBottomsheet.delay))
        assertTrue(heard.isEmpty())
        // Neither the listener nor the bridge log receives anything.
        assertTrue(bridge.logs.isEmpty())
    }
}
