/*
 * Asks for the record-audio permission through a custom dialog, and starts speech input either by
 * showing a listening bottom sheet or by launching the platform speech recognizer activity.
 * checkMicPermission builds the dialog only when the permission is missing. Its button logs an
 * event, calls requestPermissions and dismisses the dialog. startSpeechRecognition uses the same
 * request code for startActivityForResult, so both flows report back to the host activity under
 * one code. Both entry points take a WeakReference and return silently once the activity is gone.
 */
package com.zomato.ui.lib.utils

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.zomato.sushilib.utils.theme.ResourceThemeResolver
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.init.AtomicUiKit
import com.zomato.ui.atomiclib.utils.getColorFromAttr
import com.zomato.ui.atomiclib.utils.globalAnnounceTalkbackText
import com.zomato.ui.atomiclib.utils.parseIconFont
import com.zomato.ui.atomiclib.utils.setRoundedRectangleBackgroundDrawable
import com.zomato.ui.atomiclib.utils.setUpStartEndIconText
import com.zomato.ui.init.SnippetCommonsUIKit
import com.zomato.ui.lib.organisms.bottomsheet.VoiceListeningBottomsheet
import com.zomato.ui.snippet.commons.R
import java.lang.ref.WeakReference
import java.util.Locale

private const val JUMBO_ENAME_MIC_PERMISSION_IMPRESSION = "MicPermissionImpression"
private const val JUMBO_ENAME_MIC_PERMISSION_INTERACTED = "MicPermissionGrant"
/**
 * Used both as the permission request code and as the activity-result code for the recognizer
 * launch.
 */
private const val REQUEST_CODE_MIC_TEXT = 7
private const val MIC_ICON_CODE = "e967"
private const val JEVENT = "jevent"

/**
 * Builds a free-form recognition intent with the default locale read at call time; callers add
 * further extras such as the prompt.
 */
fun getVoiceRecognitionIntent(): Intent {
    return Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
        putExtra(
            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
        )
        putExtra(
            RecognizerIntent.EXTRA_LANGUAGE,
            Locale.getDefault().toLanguageTag()
        )
    }
}

fun checkMicPermission(activity: WeakReference<Activity>?) {
    // Runtime permissions only exist from API 23 (M); below that RECORD_AUDIO is granted at
    // install, so no dialog is needed.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        return
    }

    // Returns when the reference is null or cleared; the finishing/destroyed check follows because
    // showing a Dialog on such an activity can throw instead of attaching a window.
    val safeActivity: Activity = activity?.get() ?: return
    if (safeActivity.isFinishing || safeActivity.isDestroyed) {
        return
    }

    // Nothing happens when the permission is already granted, including no impression event.
    if (ContextCompat.checkSelfPermission(
            safeActivity, Manifest.permission.RECORD_AUDIO
        ) != PackageManager.PERMISSION_GRANTED
    ) {
        SnippetCommonsUIKit.uiKitBridgeProvider?.logJumboEventWithTableName(
            JEVENT,
            JUMBO_ENAME_MIC_PERMISSION_IMPRESSION,
            null
        )
        val dialog = Dialog(safeActivity)
        // A transparent window background lets the rounded background painted on the mic view show
        // its corners.
        dialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        dialog.setContentView(com.zomato.ui.snippet.commons.R.layout.dialogue_mic_permission)
        setMicDialogueBackground(dialog.findViewById(R.id.mic_background))
        val grantButton = dialog.findViewById<ZButton>(R.id.grant_permission)
        ArrayList<String>().add(MIC_ICON_CODE)
        val text = AtomicUiKit.getString(R.string.mic_grant_permission)

        // TalkBack announcements on show and dismiss; the dismiss listener also fires when the
        // dialog is cancelled with back or an outside touch, not only from the button.
        dialog.setOnShowListener {
            globalAnnounceTalkbackText(
                AtomicUiKit.context,
                AtomicUiKit.getString(R.string.accessibility_popup_show)
            )
        }

        dialog.setOnDismissListener {
            globalAnnounceTalkbackText(
                AtomicUiKit.context,
                AtomicUiKit.getString(R.string.accessibility_popup_dismissed)
            )
        }
        val buttonData = ButtonData()
        buttonData.font = TextSizeData("medium", "300")
        buttonData.type = "text"
        buttonData.size = "medium"
        val dimenId = R.dimen.sushi_textsize_400
        // Puts the mic icon glyph at the start of the label, sized from sushi_textsize_400 and
        // tinted with themeColor500; the result is null when the layout has no grant_permission
        // view.
        val spannable = grantButton?.let {
            setUpStartEndIconText(
                it,
                true,
                parseIconFont(MIC_ICON_CODE),
                AtomicUiKit.getString(R.string.mic_grant_permission),
                AtomicUiKit.getDimensionPixelOffset(dimenId).toFloat(),
                getColorFromAttr(it.getContext(), R.attr.themeColor500)
            )
        }
        buttonData.modifiedCharsequence = spannable
        grantButton.setButtonData(buttonData)
        grantButton?.text = buttonData.modifiedCharsequence
        // The event is logged, the permission requested and then the dialog dismissed; the grant
        // result arrives later in the activity's permission callback under REQUEST_CODE_MIC_TEXT.
        grantButton.setOnClickListener {
            SnippetCommonsUIKit.uiKitBridgeProvider?.logJumboEventWithTableName(
                JEVENT,
                JUMBO_ENAME_MIC_PERMISSION_INTERACTED,
                null
            )
            ActivityCompat.requestPermissions(
                safeActivity,
                arrayOf<String>(Manifest.permission.RECORD_AUDIO),
                REQUEST_CODE_MIC_TEXT
            )
            dialog.dismiss()
        }
        dialog.show()
    }
}

fun startSpeechRecognition(
    activity: WeakReference<FragmentActivity>?,
    bottomsheet: VoiceListeningBottomsheet?,
    promptMsg: String?
) {
    // Null when the activity reference or its base context is gone, and the check below handles
    // that like false.
    val isSpeechToTextAvailable =
        activity?.get()?.baseContext?.let { SpeechRecognizer.isRecognitionAvailable(it) }
    // When recognition is not reported as available (false or null), this launches the system
    // recognizer activity with the prompt; otherwise the bottom sheet is shown and promptMsg goes
    // unused.
    if (isSpeechToTextAvailable != true) {
        val intent: Intent = getVoiceRecognitionIntent()
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, promptMsg)
        try {
            activity?.get()?.startActivityForResult(intent, REQUEST_CODE_MIC_TEXT)
        } catch (e: ActivityNotFoundException) {
            // No activity handles the intent; the exception is only logged, so the user sees
            // nothing.
            SnippetCommonsUIKit.uiKitBridgeProvider?.logException(e)
        }
    } else {
        val safeActivity: FragmentActivity? = activity?.get()
        safeActivity?.let {
            // Skipping a finishing or destroyed activity avoids a fragment transaction on a
            // torn-down FragmentManager.
            if (!it.isFinishing && !it.isDestroyed) {
                bottomsheet?.show(
                    it.supportFragmentManager,
                    "VoiceListeningBottomSheet"
                )
            }
        }
    }
}


/**
 * Accepts null because findViewById may not find mic_background; it paints a rounded yellow
 * background whose corner radius comes from a dimension resource.
 */
private fun setMicDialogueBackground(micBackground: View?) {
    if (micBackground != null) {
        setRoundedRectangleBackgroundDrawable(
            micBackground,
            ResourceThemeResolver.getColor(
                micBackground.getContext(),
                R.color.sushi_yellow_100
            ),
            AtomicUiKit.getDimensionPixelOffset(
                R.dimen.sushi_rating_tag_large_minwidth
            ).toFloat()
        )
    }
}
