/*
 * Builds a rounded, elevated search bar from an inflated layout: a text field with a clear cross,
 * a left icon, an optional mic, a right filter with a count tag, and a right container that shows
 * an image, decoded bitmap or Lottie animation. Typing flows through one TextWatcher into
 * handleTextChange, which debounces onTextChanged by delayMillis and reports empty text at once
 * through onTextCleared. The loading, micEnabled and lastText fields are shared across methods,
 * and updateVisibility and toggleCross must be re-run after any of them changes so the right-side
 * views agree. On detach the watcher, pending callbacks and listener are removed; on reattach they
 * are restored.
 */
package com.zomato.ui.atomiclib.molecules

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat

import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieListener
import com.zomato.sushilib.atoms.views.RoundedView
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.SearchBarRightContainerData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.tooltip.ToolTipProvider
import com.zomato.ui.atomiclib.init.AtomicUiKit
import com.zomato.ui.atomiclib.utils.getDimensionPixelOffset
import com.zomato.ui.atomiclib.utils.getResolvedColorToken
import com.zomato.ui.atomiclib.utils.nonNull
import com.zomato.ui.atomiclib.utils.setElevationAndShadow
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setImageDataWithVisibility
import com.zomato.ui.atomiclib.utils.setImportanceForAccessibility
import com.zomato.ui.atomiclib.utils.setMargin
import com.zomato.ui.atomiclib.utils.setMarginFromLayoutConfigData
import com.zomato.ui.atomiclib.utils.setRoundedRectangleBackgroundDrawableWithStroke
import com.zomato.ui.atomiclib.utils.setTalkbackText
import com.zomato.ui.atomiclib.utils.setTextDataWithMarkdown
import com.zomato.ui.atomiclib.utils.setUpLayoutParam

open class VSearchBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), RoundedView {

    /**
     * Every callback has an empty default body, so an implementation overrides only the events it
     * needs.
     */
    interface Listener {
        fun onTextChanged(text: String) {
        }

        fun beforeTextChanged() {
        }

        fun onTextCleared(clearedText: String) {
        }

        fun onLeftIconClicked() {
        }

        fun onClearButtonClicked() {
        }

        /**
         * Receives the text as it was before a deletion, at most once per delayMillis window,
         * because the watcher checks a pending message on backPressHandler first.
         */
        fun onTextChangedOnBackPress(text: String?) {
        }

        fun onRightContainerClicked(clickAction: ActionItemData?) {
        }

        /**
         * Called from setRightContainerData each time non-null data is given, before the loading
         * check, so it runs even while the loader is showing.
         */
        fun showToolTipOnRightContainer(
            rightContainer: FrameLayout,
            toolTipProvider: ToolTipProvider
        ) {
        }
    }

    /**
     * When true, the cross and mic stay hidden and setRightContainerData returns after wiring the
     * click and tooltip.
     */
    private var loading: Boolean = false
    private var listener: Listener? = null
    /**
     * Holds the single pending onTextChanged post; each new edit removes it before posting again,
     * which gives the debounce.
     */
    private val textChangeHandler = Handler(Looper.getMainLooper())
    /**
     * Used only as a timer: while its empty message 0 is queued, further deletions within
     * delayMillis do not report onTextChangedOnBackPress again.
     */
    private val backPressHandler = Handler(Looper.getMainLooper())
    private val textWatcher = object : TextWatcher {
        // beforeTextChanged runs before onTextChanged for the same edit, so lastText already holds
        // the pre-deletion text when handleTextChange reports a clear.
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // text is being deleted
            if (after < count && !backPressHandler.hasMessages(0)) {
                lastText = s?.toString() ?: ""
                backPressHandler.sendEmptyMessageDelayed(0, delayMillis)
                listener?.onTextChangedOnBackPress(s?.toString())
            }
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            handleTextChange(s?.toString())
        }

        override fun afterTextChanged(s: Editable?) { /* no op */ }
    }
    private var hintText: String? = null
    /**
     * Serves both as the debounce for onTextChanged and as the length of the deletion window;
     * setNoTimeDelay sets it to 0.
     */
    private var delayMillis: Long = 300
    /**
     * The text before the latest deletion or cross tap, passed to onTextCleared when the field
     * becomes empty.
     */
    private var lastText: String = ""
    private var micEnabled: Boolean = false

    val editText: EditText
    private val autoCompleteView: ZTextView
    val iconCross: ZIconFontTextView
    private val iconMic: ZIconFontTextView
    private val micSeparator: ZSeparator
    private val leftIcon: ZIconFontTextView
    private val progressBar: ProgressBar
    private val rightFilterLayout: LinearLayout
    private val rightIcon: ZIconFontTextView
    private val rightTag: ZTag
    val vsearchParent: LinearLayout
    val viewFlipper: ZViewFlipper
    val editTextFrameLayout: FrameLayout
    private val rightContainer: FrameLayout
    private val rightImage: ZRoundedImageView
    private val rightAnimationView: ZLottieAnimationView
    private val lottieTimeoutHandler = Handler(Looper.getMainLooper())
    /**
     * Starts at -1 so the first loaded composition plays from the start; later loads resume, and
     * loading stops once it reaches repeatCount.
     */
    private var playCount = -1

    init {
        // The style attributes are read and recycled before inflation, so only the hint and the
        // flipper auto-start flag come from XML.
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.VSearchBar, defStyleAttr, defStyleRes
        )
        val initialHint = typedArray.getString(R.styleable.VSearchBar_vsb_hint).orEmpty()
        val autoStart =
            typedArray.getBoolean(R.styleable.VSearchBar_viewflipper_autostart, true)
        typedArray.recycle()

        // Inflates the layout into this view; every findViewById below depends on it and must come
        // after.
        LayoutInflater.from(context).inflate(R.layout.layout_vsearch_bar, this, true)

        editText = findViewById(R.id.edittext)
        autoCompleteView = findViewById(R.id.textView)
        editTextFrameLayout = findViewById(R.id.frame_layout)
        iconCross = findViewById(R.id.iconCross)
        iconMic = findViewById(R.id.iconMic)
        micSeparator = findViewById(R.id.micSep)
        leftIcon = findViewById(R.id.leftIcon)
        progressBar = findViewById(R.id.progress_bar)
        rightFilterLayout = findViewById(R.id.rightFilterLayout)
        rightIcon = findViewById(R.id.rightIcon)
        rightTag = findViewById(R.id.rightTag)
        vsearchParent = findViewById(R.id.vsearch_parent)
        viewFlipper = findViewById(R.id.search_bar_view_flipper)
        rightContainer = findViewById(R.id.right_container)
        rightImage = findViewById(R.id.right_image)
        rightAnimationView = findViewById(R.id.right_animation_view)
        iconCross.contentDescription = resources.getString(R.string.accessibility_cross_clear)
        rightContainer.contentDescription = resources.getString(R.string.accessibility_mic_search)
        rightFilterLayout.contentDescription = resources.getString(R.string.accessibility_mic_search)

        // Added here and again in onAttachedToWindow, which removes it first so the watcher is
        // never registered twice.
        editText.addTextChangedListener(textWatcher)
        setHint(initialHint)
        viewFlipper.setAutoStart(autoStart)

        // lastText is set before clearing, and setText("") fires the watcher synchronously, so
        // onTextCleared gets the old text before onClearButtonClicked is called.
        iconCross.setOnClickListener {
            lastText = text
            editText.setText("")
            autoCompleteView.setText("")
            listener?.onClearButtonClicked()
        }

        leftIcon.setOnClickListener {
            listener?.onLeftIconClicked()
        }

        autoCompleteView.setCompoundDrawablePadding(
            context.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
        )
        // Applies the default background, stroke, elevation and left icon padding so the bar looks
        // finished without any further calls.
        setRoundedCornersWithElevation()
    }

    /**
     * Setting this property goes through editText.setText, so the watcher fires and the listener
     * gets the usual callbacks.
     */
    var text: String
        get() = editText.text?.toString().nonNull()
        set(value) {
            editText.setText(value)
        }

    val micView: View
        get() = iconMic

    val autoCompleteTextView: TextView
        get() = autoCompleteView

    /**
     * beforeTextChanged fires on every edit, and any pending post is cancelled. Non-empty text
     * schedules onTextChanged after delayMillis; empty or null text calls onTextCleared at once.
     * Typing "a", "ab", "abc" at intervals under 300 ms gives only onTextChanged("abc"), 300 ms
     * after the last key.
     */
    private fun handleTextChange(text: String?) {
        listener?.beforeTextChanged()
        textChangeHandler.removeCallbacksAndMessages(null)

        if (text != null && text.length > 0) {
            val safeString = if (text.isNotEmpty()) text else null
            safeString?.let {
                textChangeHandler.postDelayed({ listener?.onTextChanged(it) }, delayMillis)
                toggleCross()
                updateVisibility()
                return
            }
        }
        listener?.onTextCleared(lastText)
        toggleCross()
        updateVisibility()
    }

    /**
     * The mic shows only when enabled and not loading. Showing it hides the right animation and
     * image and pulls the cross margin in. Hiding it only hides the mic and widens the cross
     * margin; the right container and separator are left as they are.
     */
    private fun updateVisibility() {
        val isMicVisible = micEnabled && !loading
        if (isMicVisible) {
            rightContainer.visibility = View.VISIBLE
            iconMic.visibility = View.VISIBLE
            micSeparator.visibility = View.VISIBLE
            rightAnimationView.visibility = View.GONE
            rightImage.visibility = View.GONE
            iconCross.setMargin(end = R.dimen.sushi_spacing_femto)
        } else {
            iconMic.visibility = View.GONE
            iconCross.setMargin(end = R.dimen.sushi_spacing_base)
        }
    }

    /**
     * With both a filter icon and a tag, a negative start margin pulls the tag over the icon;
     * otherwise a small positive margin is used.
     */
    private fun updateTagMargin(hasBothRightElements: Boolean) {
        rightTag.setMargin(
            start = if (hasBothRightElements) R.dimen.sushi_spacing_micro_negative
            else R.dimen.sushi_spacing_femto
        )
    }

    /**
     * The hint is kept in hintText so getHint returns the last value passed in, even though the
     * EditText holds its own copy.
     */
    fun setHint(hint: String) {
        hintText = hint
        editText.setHint(hint.orEmpty())
    }

    fun getHint(): String? = hintText

    fun setHintColor(@ColorInt color: Int) {
        editText.setHintTextColor(color)
    }

    /**
     * Re-runs updateVisibility at once, so the mic appears only if loading is false at the time of
     * the call.
     */
    fun setEnableMic(enable: Boolean) {
        micEnabled = enable
        updateVisibility()
    }

    /**
     * Replaces any earlier delegate. The description is set on the accessibility node, not on the
     * EditText, so its text and hint stay unchanged for the view itself.
     */
    fun setAccessibilityVoiceOver(text: String?) {
        editText.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.contentDescription = text
            }
        }
        leftIcon.contentDescription = text
        contentDescription = text
    }

    fun setMic(block: () -> Unit) {
        iconMic.setOnClickListener { block() }
    }

    /**
     * Moves the cursor to the end of the new text; the watcher fires as for any other setText.
     */
    fun setInputFieldText(text: CharSequence) {
        editText.setText(text)
        editText.setSelection(editText.length())
    }

    fun setEditTextFocus(hasFocus: Boolean) {
        if (hasFocus) {
            editText.requestFocus()
        } else {
            editText.clearFocus()
        }
    }

    fun setOnTextChangeListener(listener: Listener?) {
        this.listener = listener
    }

    /**
     * TYPE_NULL and not focusable keep the keyboard from opening, so a tap reaches only the given
     * listener, which receives the EditText.
     */
    fun setDisabledWithClickListener(listener: View.OnClickListener? = null) {
        editText.inputType = InputType.TYPE_NULL
        editText.isFocusable = false
        editText.isCursorVisible = false
        editText.setOnClickListener { listener?.onClick(editText) }
    }

    /**
     * Showing the loader hides the right container and mic separator. Hiding it does not restore
     * them unless the mic is enabled, because updateVisibility then shows the container; otherwise
     * setRightContainerData must be called again.
     */
    fun toggleLoading(showLoader: Boolean) {
        this.loading = showLoader
        progressBar.visibility = if (showLoader) {
            rightContainer.visibility = GONE
            micSeparator.visibility = GONE
            VISIBLE
        } else {
            GONE
        }
        toggleCross()
        updateVisibility()
    }

    /**
     * The cross shows only when not loading and the field has text; it is open for subclasses to
     * change.
     */
    open fun toggleCross() {
        iconCross.visibility = if (!loading && !TextUtils.isEmpty(text)) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Holds the listener while the view is detached, so callbacks cannot reach it during that
     * time.
     */
    private var detachedListener: Listener? = null

    /**
     * The watcher and listener are restored when the bar is attached again.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A listener set while detached takes precedence over the one saved at detach.
        listener = listener ?: detachedListener
        detachedListener = null
        editText.removeTextChangedListener(textWatcher)
        editText.addTextChangedListener(textWatcher)
    }

    /**
     * Cancels the pending debounced text callback and the Lottie timeout, and drops composition
     * listeners so nothing updates views after detach; the listener is stashed for
     * onAttachedToWindow.
     */
    public final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        textChangeHandler.removeCallbacksAndMessages(null)
        lottieTimeoutHandler.removeCallbacksAndMessages(null)
        rightAnimationView.removeAllLottieOnCompositionLoadedListener()
        editText.removeTextChangedListener(textWatcher)
        detachedListener = listener
        listener = null
    }

    fun setNoTimeDelay() {
        delayMillis = 0
    }

    /**
     * Re-runs handleTextChange with the current text: non-empty text schedules onTextChanged
     * again, and empty text reports onTextCleared with lastText.
     */
    fun repeatLastTextChangeEvent() {
        handleTextChange(editText.text.toString())
    }

    fun setImeOptions(action: Int) {
        editText.imeOptions = action
    }

    /**
     * Null hides the autocomplete view; otherwise the text is shown with grey 700 as the default
     * color, and markDownVersion falls back to 2 when the data has none.
     */
    fun setAutoCompleteText(text: TextData? = null) {
        if (text != null) {
            autoCompleteView.visibility = View.VISIBLE
            autoCompleteView.setTextDataWithMarkdown(
                ZTextData.Companion.create(
                    24,
                    text,
                    defaultTextColor = R.color.sushi_grey_700
                ), markDownVersion = text.markDownVersion ?: 2
            )
        } else {
            autoCompleteView.visibility = View.GONE
        }
    }

    /**
     * With no argument the flag is false, so the autocomplete view is hidden.
     */
    fun enableAutoComplete(flag: Boolean = false) {
        if (flag) {
            autoCompleteView.visibility = View.VISIBLE
        } else {
            autoCompleteView.visibility = View.GONE
        }
    }

    fun setOnEditorActionListener(listener: TextView.OnEditorActionListener) {
        editText.setOnEditorActionListener(listener)
    }

    fun setSelection(length: Int) {
        editText.setSelection(length)
    }

    /**
     * The color is resolved with Resources.getColor, with no theme applied, unlike the token
     * lookup used for the background.
     */
    fun setIconColorRes(@ColorRes colorRes: Int) {
        leftIcon.setTextColor(resources.getColor(colorRes))
    }

    fun setMicIconColorRes(@ColorRes colorRes: Int) {
        iconMic.setTextColor(resources.getColor(colorRes))
    }

    fun setIconColor(color: Int) {
        leftIcon.setTextColor(color)
    }

    fun setMicIconColor(color: Int) {
        iconMic.setTextColor(color)
    }

    fun setTextColor(color: Int) {
        editText.setTextColor(color)
    }

    fun setLeftIcon(icon: String?) {
        leftIcon.setText(icon)
    }

    fun setLeftIconBackground(drawable: Drawable) {
        leftIcon.background = drawable
    }

    fun setLeftIconPadding(padding: Int) {
        leftIcon.setPadding(padding, padding, padding, padding)
    }

    fun removeElevationFromSearchbar() {
        vsearchParent.elevation = resources.getDimension(R.dimen.dimen_0)
    }

    /**
     * Clears this view's own background and makes it transparent, so only vsearchParent draws the
     * rounded shape. A null background falls back to the surface color token and a null stroke to
     * grey 300. Dimension arguments are resource ids, resolved here.
     */
    open fun setRoundedCornersWithElevation(
        @ColorInt backgroundColor: Int? = null,
        @ColorInt strokeColor: Int? = null,
        strokeWidth: Int = resources.getDimensionPixelSize(R.dimen.dimen_point_three),
        @DimenRes cornerRadius: Int = R.dimen.sushi_spacing_base,
        @DimenRes elevation: Int = R.dimen.sushi_spacing_mini,
        @DimenRes leftIconPadding: Int = R.dimen.sushi_spacing_mini
    ) {
        this.background = null
        this.setBackgroundColor(resources.getColor(R.color.color_transparent))
        vsearchParent.setRoundedRectangleBackgroundDrawableWithStroke(
            backgroundColor ?: getResolvedColorToken(context, ColorToken.COLOR_SURFACE_PRIMARY),
            resources.getDimension(cornerRadius),
            strokeColor ?: resources.getColor(R.color.sushi_grey_300),
            strokeWidth
        )
        vsearchParent.setElevationAndShadow(
            resources.getDimension(elevation),
            ContextCompat.getColor(context, R.color.sushi_grey_500),
            ContextCompat.getColor(context, R.color.sushi_grey_400)
        )
        setLeftIconPadding(resources.getDimensionPixelOffset(leftIconPadding))
    }

    /**
     * A null icon hides the filter and resets the tag margin. Otherwise the icon and tag are
     * bound, and the tag margin tightens only when the icon data has tag data.
     */
    fun showRightFilter(iconData: IconData?) {
        if (iconData != null) {
            rightFilterLayout.visibility = View.VISIBLE
            rightIcon.setIconData(iconData)
            rightTag.setTagDataWithSizeAndVisibility(
                iconData.tagData,
                R.color.sushi_red_500,
                R.attr.themeColor500,
                R.color.sushi_white,
                R.color.sushi_white
            )
            if (iconData.tagData != null) {
                updateTagMargin(true)
            } else {
                updateTagMargin(false)
            }
        } else {
            updateTagMargin(false)
            rightFilterLayout.visibility = View.GONE
        }
    }

    fun setupLeftIcon(iconData: IconData?) {
        if (iconData != null) {
            leftIcon.visibility = View.VISIBLE
            leftIcon.setIconData(iconData)
        } else leftIcon.visibility = View.GONE
    }

    fun setRightFilterClickListener(clickListener: OnClickListener) {
        rightFilterLayout.setOnClickListener(clickListener)
    }

    /**
     * A count of 3 shows "3" in the tag with the tight margin; null, 0 or a negative count hides
     * the tag.
     */
    fun setAppliedFiltersCount(count: Int?) {
        if (count != null && count > 0) {
            updateTagMargin(true)
            rightTag.visibility = View.VISIBLE
            rightTag.text = "$count"
        } else {
            updateTagMargin(false)
            rightTag.visibility = View.GONE
        }
    }

    fun setParentContainerMargin(layoutConfigData: LayoutConfigData) {
        vsearchParent.setMarginFromLayoutConfigData(layoutConfigData)
    }

    /**
     * With null data the right container is hidden. Otherwise the click handler tracks a click and
     * forwards clickAction, and the tooltip hook runs. If the bar is loading, it returns there; if
     * not, the image is shown in one of four ways: animation, URL image, decoded Base64 bitmap, or
     * hidden.
     */
    fun setRightContainerData(rightContainerData: SearchBarRightContainerData? = null) {
        if (rightContainerData != null) {
            rightContainer.setOnClickListener {
                AtomicUiKit.uiDataTrackerProvider?.trackSnippetClicked(
                    rightContainerData.rightImage
                )
                listener?.onRightContainerClicked(rightContainerData.clickAction)
            }
            listener?.showToolTipOnRightContainer(rightContainer, rightContainerData)
            val rightImageData = rightContainerData.rightImage
            val animationData = rightImageData?.animationData
            val onAnimationDataLoad: () -> Unit = {}

            // nothing else is shown on the right while loading
            if (loading) return


            // The isTracked flag on the image data stops the same data from logging an impression
            // again when it is bound a second time.
            if (rightImageData?.isTracked != true) {
                AtomicUiKit.uiDataTrackerProvider?.trackSnippetImpression(rightImageData)
                rightImageData?.isTracked = true
            }

            // Animation data takes priority over url and encodedData; those are not read when an
            // animation is present.
            if (animationData != null) {
                loadRightAnimation(animationData, rightImage, onAnimationDataLoad)
            } else {
                rightAnimationView.visibility = View.GONE
                if (rightImageData == null) {
                    rightImage.visibility = View.GONE
                    rightContainer.visibility = View.GONE
                    micSeparator.visibility = View.GONE
                } else {
                    when {
                        !rightImageData.url.isNullOrBlank() -> {
                            // setEnableMic(false) sets the cross margin to base, so the femto
                            // margin below must come after it to win.
                            setEnableMic(false)
                            rightContainer.visibility = View.VISIBLE
                            rightImage.visibility = View.VISIBLE
                            micSeparator.visibility = View.VISIBLE
                            iconCross.setMargin(end = R.dimen.sushi_spacing_femto)
                            rightImage.setImageDataWithVisibility(rightImageData)
                            // Both width and height default to the search bar height when the
                            // image data does not give a size.
                            rightImage.setUpLayoutParam(
                                rightImageData,
                                R.dimen.vsearch_bar_height,
                                R.dimen.vsearch_bar_height
                            )
                        }

                        // Neither a URL nor encoded data is present, so the whole right side is
                        // hidden.
                        rightImageData.encodedData.isNullOrBlank() -> {
                            rightContainer.visibility = View.GONE
                            rightImage.visibility = View.GONE
                            micSeparator.visibility = View.GONE
                        }

                        else -> {
                            setEnableMic(false)
                            rightContainer.visibility = View.VISIBLE
                            rightImage.visibility = View.VISIBLE
                            micSeparator.visibility = View.VISIBLE
                            iconCross.setMargin(end = R.dimen.sushi_spacing_femto)
                            try {
                                // Flag 0 is Base64.DEFAULT; malformed input throws
                                // IllegalArgumentException, which is logged with the encoded data,
                                // and the container is hidden.
                                val bytes = Base64.decode(rightImageData.encodedData, 0)
                                val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                                rightImage.setImageBitmap(bitmap)
                            } catch (ex: IllegalArgumentException) {
                                AtomicUiKit.logException(
                                    Exception(
                                        "Search Bar Right Image Decoding Failure",
                                        Exception(rightImageData.encodedData, ex)
                                    )
                                )
                                rightContainer.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        } else {
            rightContainer.visibility = View.GONE
        }
    }

    fun setMicSeparatorColor(@ColorInt separatorColor: Int) {
        micSeparator.setSeparatorColor(separatorColor)
    }

    /**
     * Clears the listeners, animation and timeout left by an earlier call, then races three
     * outcomes: load failure, a 1.5 s timeout, or a loaded composition. Whichever comes first
     * removes the hooks of the others. An empty url loads the asset named by imageName; otherwise
     * it loads from the URL.
     */
    private fun loadRightAnimation(
        rightAnimationData: AnimationData,
        rightImage: ZRoundedImageView,
        onAnimationDataLoad: () -> Unit
    ) {
        rightAnimationView.removeAllLottieOnCompositionLoadedListener()
        rightAnimationView.cancelAnimation()
        lottieTimeoutHandler.removeCallbacksAndMessages(null)
        val lottieTask = if (rightAnimationData.url.isNullOrBlank()) {
            LottieCompositionFactory.fromAsset(
                rightAnimationView.context,
                rightAnimationData.imageName
            )
        } else {
            LottieCompositionFactory.fromUrl(rightAnimationView.context, rightAnimationData.url)
        }
        // Clearing if lottie fails to load or lottie transitions takes more than 1.5 sec
        lateinit var failureListener: LottieListener<Throwable>
        // lateinit lets the listener remove itself from the task by its own reference.
        failureListener = LottieListener {
            rightAnimationView.visibility = View.GONE
            rightContainer.visibility = View.GONE
            micSeparator.visibility = View.GONE
            rightAnimationView.removeAllLottieOnCompositionLoadedListener()
            lottieTask.removeFailureListener(failureListener)
            onAnimationDataLoad()
        }
        lottieTask.addFailureListener(failureListener)
        // If no composition has arrived after 1500 ms, the right side is hidden and the failure
        // and loaded hooks are removed, so a late result is not shown.
        lottieTimeoutHandler.postDelayed({
            lottieTimeoutHandler.removeCallbacksAndMessages(null)
            rightAnimationView.visibility = View.GONE
            rightContainer.visibility = View.GONE
            micSeparator.visibility = View.GONE
            rightAnimationView.removeAllLottieOnCompositionLoadedListener()
            lottieTask.removeFailureListener(failureListener)
            onAnimationDataLoad()
        }, 1500L)

        // Runs when setComposition is called from the task listener below. It cancels the timeout
        // and failure hook first, then shows the animation in place of the image and disables the
        // mic.
        rightAnimationView.addLottieOnCompositionLoadedListener {
            // disable the mic while the right animation is shown
            setEnableMic(false)

            lottieTimeoutHandler.removeCallbacksAndMessages(null)
            rightAnimationView.removeAllLottieOnCompositionLoadedListener()
            lottieTask.removeFailureListener(failureListener)
            rightContainer.visibility = View.VISIBLE
            rightAnimationView.visibility = View.VISIBLE
            micSeparator.visibility = View.VISIBLE
            rightImage.visibility = View.GONE
            iconCross.setMargin(end = R.dimen.sushi_spacing_femto)

            rightAnimationView.repeatMode = ValueAnimator.RESTART
            // repeat left null or true uses repeatCount, or INFINITE when that is null; repeat
            // false plays once, with zero repeats.
            rightAnimationView.repeatCount = if (rightAnimationData.repeat != false) {
                rightAnimationData.repeatCount ?: ValueAnimator.INFINITE
            } else {
                0
            }

            // With animate true and repeatCount 2, loads with playCount -1, 0 and 1 play or
            // resume. The load at playCount 2 cancels instead. A null repeatCount compares against
            // Int.MAX_VALUE.
            if (rightAnimationData.animate == true &&
                playCount < (rightAnimationData.repeatCount ?: Int.MAX_VALUE)
            ) {
                if (playCount == -1) {
                    rightAnimationView.playAnimation()
                } else {
                    rightAnimationView.resumeAnimation()
                }
                playCount++
            } else {
                rightAnimationView.cancelAnimation()
            }
            onAnimationDataLoad()
        }
        // An exception thrown inside this call hides the right side. It is logged only when it has
        // a cause, which is wrapped in a LottieCompositionException.
        try {
            lottieTask.addListener {
                rightAnimationView.setComposition(it)
            }
        } catch (e: Exception) {
            rightAnimationView.visibility = View.GONE
            rightContainer.visibility = View.GONE
            micSeparator.visibility = View.GONE
            e.cause?.let {
                AtomicUiKit.logException(LottieCompositionException("Search bar lottie crash", it))
            }
        }
    }

    /**
     * The importance mode is always applied; the talkback text changes only when a description is
     * given, so null keeps the current one.
     */
    fun setAccessibilityForLeftIcon(mode: Int, contentDescription: String? = null) {
        leftIcon.setImportanceForAccessibility(mode)
        contentDescription?.let {
            leftIcon.setTalkbackText(it)
        }
    }
}
