/*
 * Shows a bottom sheet that listens through the platform SpeechRecognizer and shows partial and
 * final transcripts in the title. It hands the first final match to a weakly held listener, then
 * dismisses itself. onViewCreated binds the views and sets the labels, then creates the recognizer
 * and starts listening only when RECORD_AUDIO is already granted; otherwise the sheet dismisses at
 * once. The recognition callbacks share a transcript and an impression flag captured in
 * onViewCreated, and each callback returns early when the host activity is gone. onDismiss
 * destroys the recognizer and clears pending handler callbacks, so a delayed delivery cannot run
 * after the sheet closes.
 */
package com.zomato.ui.lib.organisms.bottomsheet

import android.Manifest
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.RecognitionListener
import android.speech.SpeechRecognizer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.sushilib.utils.theme.ResourceThemeResolver
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.init.SnippetCommonsUIKit
import com.zomato.ui.lib.atom.ripplePulse.RippleBackground
import com.zomato.ui.lib.utils.checkMicPermission
import com.zomato.ui.lib.utils.getVoiceRecognitionIntent
import com.zomato.ui.lib.utils.setupBottomSheetHeader
import com.zomato.ui.snippet.commons.R
import java.io.Serializable
import java.lang.ref.WeakReference
import java.util.Locale

class VoiceListeningBottomsheet(initModal: InitModal = InitModal(null)) : BottomSheetDialogFragment() {

    init {
        // Kept in the arguments, which the fragment manager restores when it recreates the sheet
        // through the no-argument constructor, so the source and suggestion survive a rotation.
        arguments = Bundle().apply { putSerializable(ARG_INIT_MODAL, initModal) }
    }

    private val initModal: InitModal
        get() = requireArguments().getSerializable(ARG_INIT_MODAL) as InitModal

    /**
     * Called with the top recognized phrase once a final result arrives, after the delay.
     */
    interface VoicetoTextListener {
        fun onVoiceResults(input: String)
    }

    /**
     * Held weakly so the sheet does not keep the caller alive; if the reference has been cleared
     * before delivery, the transcript is dropped quietly.
     */
    var voiceToTextListener: WeakReference<VoicetoTextListener>? = null
    /**
     * Created in onViewCreated, then destroyed and nulled in onDismiss; it stays null when the
     * activity is already gone at view creation.
     */
    var speechRecognizer: SpeechRecognizer? = null
    /**
     * Bound to the main looper so the delayed result delivery runs on the UI thread; its queue is
     * emptied in onDismiss.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * These stay null until onViewCreated binds them, so every use goes through a safe call.
     */
    var crossButton: ZIconFontTextView? = null
    var crossButtonContainer: FrameLayout? = null
    var dataContainer: ConstraintLayout? = null
    var mic: ZIconFontTextView? = null
    var micCircle: ZCircularImageView? = null
    var rippleRing: RippleBackground? = null
    var suggestion: ZTextView? = null
    var title: ZTextView? = null
    var tryAgain: ZTextView? = null

    /**
     * Serializable so it can travel in a Bundle; source tags analytics events, and suggestionText
     * replaces the default hint when non-null.
     */
    class InitModal(
        val source: String?,
        val suggestionText: String? = null
    ) : Serializable

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val height = resources.getDimensionPixelOffset(R.dimen.sushi_rating_tag_large_minwidth)
        // Inflating through a wrapper that carries R.style.AppTheme makes the layout's views
        // resolve attributes from that theme.
        val contextThemeWrapper = ContextThemeWrapper(activity, R.style.AppTheme)
        return View.inflate(contextThemeWrapper, R.layout.bottom_sheet_voice_to_text, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        crossButton = view.findViewById(R.id.crossButton)
        crossButtonContainer = view.findViewById(R.id.crossButtonContainer)
        dataContainer = view.findViewById(R.id.dataContainer)
        mic = view.findViewById(R.id.mic)
        micCircle = view.findViewById(R.id.mic_circle)
        rippleRing = view.findViewById(R.id.ripple_ring)
        suggestion = view.findViewById(R.id.suggestion)
        title = view.findViewById(R.id.title)
        tryAgain = view.findViewById(R.id.try_again)

        // Runs before the activity check, so the labels and the close header are set even when
        // listening never starts.
        updateLabels()

        val currentActivity = activity
        if (currentActivity == null || currentActivity.isFinishing || currentActivity.isDestroyed) {
            return
        }

        val speechRecognizerIntent = getVoiceRecognitionIntent()
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(currentActivity)
        // Captured by the listener below: transcript stays empty until a final result arrives,
        // which lets onError tell an empty session from a finished one; the flag limits the
        // impression event to the first ready callback of this view.
        var transcript = ""
        var hasLoggedMicImpression = false

        // The grant is read again right below, so a permission request triggered here does not
        // start listening during this call.
        checkMicPermission(WeakReference(currentActivity))

        val speechContext = context
        // Listening needs a context, a granted RECORD_AUDIO permission and a view that is not
        // mid-layout; if any of these fails, the else branch dismisses the sheet.
        if (speechContext != null && ContextCompat.checkSelfPermission(speechContext, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED && !isInLayout) {
            speechRecognizer?.setRecognitionListener(object : RecognitionListener {
                override fun onReadyForSpeech(params: Bundle?) {
                    val activityRef = activity
                    if (activityRef == null || activityRef.isFinishing || activityRef.isDestroyed) return

                    // Logged once per view, even when a retry from onError brings the recognizer
                    // back to the ready state.
                    if (!hasLoggedMicImpression) {
                        SnippetCommonsUIKit.uiKitBridgeProvider?.logJumboEventWithTableName(
                            "jevent",
                            JUMBO_ENAME_MIC_IMPRESSION,
                            listOf(
                                initModal.source,
                                Locale.getDefault().language,
                                transcript
                            )
                        )
                        hasLoggedMicImpression = true
                    }
                    // Switches the screen back to the listening state, which also clears the error
                    // UI when a retry begins.
                    suggestion?.visibility = View.GONE
                    tryAgain?.visibility = View.GONE
                    title?.apply {
                        setText(getString(R.string.voice_listening))
                        setTextColor(ResourceThemeResolver.getColor(context, R.color.sushi_grey_500))
                        setTextViewType(36)
                    }

                    // Taps on the mic do nothing while listening
                    micCircle?.setOnClickListener { }
                }

                override fun onBeginningOfSpeech() {
                    val activityRef = activity
                    if (activityRef == null || activityRef.isFinishing || activityRef.isDestroyed) return
                    rippleRing?.startRippleAnimation()
                }

                override fun onRmsChanged(rmsdB: Float) {}

                override fun onBufferReceived(buffer: ByteArray?) {}

                override fun onEndOfSpeech() {}

                override fun onError(error: Int) {
                    val activityRef = activity
                    if (activityRef == null || activityRef.isFinishing || activityRef.isDestroyed) return
                    // The error UI shows when nothing has been transcribed yet or the code equals
                    // 3; an error with any other code after a successful result leaves the result
                    // on screen.
                    if (transcript == "" || error == 3) {
                        suggestion?.visibility = View.VISIBLE
                        rippleRing?.stopRippleAnimation()
                        title?.apply {
                            setTextColor(ResourceThemeResolver.getColor(context, R.color.sushi_grey_900))
                            setText(getString(R.string.mic_error))
                        }
                        tryAgain?.visibility = View.VISIBLE

                        // Tapping the mic restarts listening with the same intent;
                        // onReadyForSpeech then swaps this listener for a no-op.
                        micCircle?.setOnClickListener {
                            speechRecognizer?.startListening(speechRecognizerIntent)
                        }
                    }
                }

                override fun onResults(results: Bundle?) {
                    val activityRef = activity
                    if (activityRef == null || activityRef.isFinishing || activityRef.isDestroyed) return

                    rippleRing?.stopRippleAnimation()
                    mic?.setText(R.string.icon_font_ok)
                    micCircle?.setBackgroundColor(ResourceThemeResolver.getColor(context, R.color.sushi_green_500))
                    val matches = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)

                    if (matches != null && matches.size > 0) {
                        // Only the top-ranked hypothesis is kept: with three matches, index 0
                        // becomes the transcript, and the rest are ignored.
                        transcript = matches[0]

                        title?.apply {
                            setText(transcript)
                            setTextViewType(44)
                            setTextColor(ResourceThemeResolver.getColor(context, R.color.sushi_grey_900))
                        }

                        speechRecognizer?.stopListening()

                        SnippetCommonsUIKit.uiKitBridgeProvider?.logJumboEventWithTableName(
                            "jevent",
                            JUMBO_ENAME_MIC_TAPPED,
                            listOf(
                                initModal.source,
                                Locale.getDefault().language,
                                transcript,
                            )
                        )

                        // After delay (500 ms), the listener gets the transcript and the sheet
                        // dismisses if the activity is still alive; if the sheet closes first,
                        // onDismiss removes this callback.
                        handler.postDelayed({
                            voiceToTextListener?.get()?.onVoiceResults(transcript)

                            val innerActivity = activity
                            if (innerActivity != null && !innerActivity.isFinishing && !innerActivity.isDestroyed) {
                                dismissAllowingStateLoss()
                            }
                        }, delay)
                    }
                }

                override fun onPartialResults(partialResults: Bundle?) {
                    val activityRef = activity
                    if (activityRef == null || activityRef.isFinishing || activityRef.isDestroyed) return
                    val matches = partialResults?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                    if (matches != null && matches.size > 0) {
                        // Partial hypotheses only update the title; transcript is left untouched,
                        // so onError still treats the session as empty.
                        title?.text = matches[0] ?: ""
                    }
                }

                override fun onEvent(eventType: Int, params: Bundle?) {}

            })
            speechRecognizer?.startListening(speechRecognizerIntent)
        } else {
            val activity = activity
            if (activity == null || activity.isFinishing || activity.isDestroyed) {
                return
            }
            dismissAllowingStateLoss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // destroy is called only when recognition is available; any exception is logged instead of
        // thrown, and finally nulls the recognizer in every case.
        try {
            context?.let {
                if (SpeechRecognizer.isRecognitionAvailable(it)) {
                    speechRecognizer?.destroy()
                }
            }
        } catch (exception: Exception) {
            SnippetCommonsUIKit.uiKitBridgeProvider?.logException(exception)
        } finally {
            speechRecognizer = null
        }
        // Drops the pending delayed delivery so the listener is not called after dismissal.
        handler.removeCallbacksAndMessages(null)
    }

    @SuppressLint("CommitTransaction")
    override fun show(manager: FragmentManager, tag: String?) {
        // Commits with state loss allowed, so showing after the host has saved its state does not
        // throw, but the sheet is not restored with that state.
        val fragmentTransaction = manager.beginTransaction()
        fragmentTransaction.add(this, tag)
        fragmentTransaction.commitAllowingStateLoss()
    }

    /**
     * Sets the default texts and the close header; the title is replaced by the listening string
     * again once the recognizer is ready.
     */
    fun updateLabels() {
        title?.text = getString(R.string.voice_listening)
        suggestion?.text = initModal.suggestionText ?: getString(R.string.mic_suggestion)
        // The close control goes through dismissIfAttached, which does nothing once the fragment
        // is detached or the activity is finishing.
        setupBottomSheetHeader(dialog, dataContainer, crossButtonContainer, crossButton, {
            dismissIfAttached(this@VoiceListeningBottomsheet)
        })
    }

    companion object {
        const val TAG = "VoiceListeningBottomSheet"
        const val JUMBO_ENAME_MIC_TAPPED = "MicTapped"
        const val JUMBO_ENAME_MIC_IMPRESSION = "MicImpression"
        const val delay: Long = 500
        private const val ARG_INIT_MODAL = "init_modal"
        /**
         * Lives in the companion, so every instance shares it and it holds the value from the most
         * recent newInstance call; constructing the class directly leaves it unchanged.
         */
        private var source: String? = null
        /**
         * The intended factory: it builds the sheet and records the source of the most recent
         * sheet.
         */
        fun newInstance(initModal: InitModal): VoiceListeningBottomsheet {
            val voiceListeningBottomsheet = VoiceListeningBottomsheet(initModal)
            source = initModal.source
            return voiceListeningBottomsheet
        }

        /**
         * Dismisses only when the sheet is added and its activity is alive, which avoids
         * dismissing a fragment that is no longer attached.
         */
        private fun dismissIfAttached(bottomsheet: VoiceListeningBottomsheet?) {
            if (bottomsheet != null && bottomsheet.isAdded) {
                val activity = bottomsheet.activity
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    bottomsheet.dismissAllowingStateLoss()
                }
            }
        }
    }
}
