/*
 * Shows a V2ImageTextSnippetType79Data: a top title, a left container (image, top-left image, icon
 * and title on its own colour), the title and two subtitles, a right title, and a right container
 * with its title, subtitle, image, icon, a button that can show a loader, a stepper and a timer.
 * The card background is the gradient when there is one, else the selected or unselected colours
 * and border. setData binds everything; the update methods apply the renderer's payloads to the
 * bound data and the views without a full rebind. The timer ticks through the GlobalTimer of the
 * snippet id, so every view bound to that id shows the same countdown.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type79

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.DimenRes
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.stepper.StepperCountChangePayload
import com.zomato.ui.atomiclib.data.stepper.ZStepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.utils.dpToPX
import com.zomato.ui.atomiclib.utils.dpToPXFloat
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getTimerString
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setImageDataWithVisibility
import com.zomato.ui.atomiclib.utils.setPaddingFromSpacingConfigData
import com.zomato.ui.atomiclib.utils.setStepperData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.init.SnippetCoreUiKit
import com.zomato.ui.lib.data.TimerData
import com.zomato.ui.lib.utils.GlobalTimer
import com.zomato.ui.snippet.commons.R

/**
 * interaction is a mutable property as well as a constructor parameter; every listener reads it
 * when the event fires, so it can be set or replaced after construction.
 */
class ZV2ImageTextSnippetType79 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ZV2ImageTextSnippetType79Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<V2ImageTextSnippetType79Data> {

    /**
     * Every callback defaults to a no-op and gets the bound data, read when the event happens.
     */
    interface ZV2ImageTextSnippetType79Interaction {
        fun onV2ImageTextSnippetType79Clicked(data: V2ImageTextSnippetType79Data?) {}

        /**
         * clickAction is read from the bound right button at tap time, so it is null when no
         * button is bound.
         */
        fun onV2ImageTextSnippetType79RightButtonClicked(data: V2ImageTextSnippetType79Data?, clickAction: ActionItemData?) {}

        /**
         * The bound data's stepper count changes only when updateStepperQuantity or
         * updateRightContainerTitle is called, not in this callback.
         */
        fun onV2ImageTextSnippetType79StepperIncrement(data: V2ImageTextSnippetType79Data?) {}

        fun onV2ImageTextSnippetType79StepperDecrement(data: V2ImageTextSnippetType79Data?) {}

        /**
         * Called by the timer listener only while this view is still bound to the snippet id the
         * timer runs for.
         */
        fun onV2ImageTextSnippetType79TimerFinished(data: V2ImageTextSnippetType79Data?) {}
    }

    /**
     * Held by reference, so the update methods write into the same object that was passed to
     * setData, and a later setData with that object shows their changes.
     */
    private var currentData: V2ImageTextSnippetType79Data? = null

    private val topTitle: ZTextView
    private val leftContainer: FrameLayout
    private val leftImage: ZRoundedImageView
    private val topLeftImage: ZRoundedImageView
    private val leftIcon: ZIconFontTextView
    private val leftTitle: ZTextView
    private val title: ZTextView
    private val subtitle: ZTextView
    private val subtitle2: ZTextView
    private val rightTitle: ZTextView
    private val rightContainer: LinearLayout
    private val rightImage: ZRoundedImageView
    private val rightIcon: ZIconFontTextView
    private val rightContainerTitle: ZTextView
    private val rightContainerSubtitle: ZTextView
    private val rightButton: ZButtonWithLoader
    private val stepper: ZStepper
    private val timer: ZTextView

    /**
     * Card radius used when the data gives no cornerRadius and does not set
     * ignoreDefaultCornerRadius.
     */
    private val defaultCornerRadius = resources.getDimension(R.dimen.sushi_spacing_base)
    private val leftContainerCornerRadius = resources.getDimension(R.dimen.sushi_spacing_mini)
    /**
     * Border width in pixels, used when the data has no strokeWidth.
     */
    private val defaultStrokeWidth = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)

    init {
        inflate(context, R.layout.layout_v2_image_text_snippet_type_79, this)
        topTitle = findViewById(R.id.top_title)
        leftContainer = findViewById(R.id.left_container)
        leftImage = findViewById(R.id.left_image)
        topLeftImage = findViewById(R.id.top_left_image)
        leftIcon = findViewById(R.id.left_icon)
        leftTitle = findViewById(R.id.left_title)
        title = findViewById(R.id.title)
        subtitle = findViewById(R.id.subtitle)
        subtitle2 = findViewById(R.id.subtitle2)
        rightTitle = findViewById(R.id.right_title)
        rightContainer = findViewById(R.id.right_container)
        rightImage = findViewById(R.id.right_image)
        rightIcon = findViewById(R.id.right_icon)
        rightContainerTitle = findViewById(R.id.right_container_title)
        rightContainerSubtitle = findViewById(R.id.right_container_subtitle)
        rightButton = findViewById(R.id.right_button)
        stepper = findViewById(R.id.stepper)
        timer = findViewById(R.id.timer)
        // setData and the timer callbacks only ever set the timer's text, so the style set here
        // stays for the life of the view.
        timer.setTextViewType(33)

        // The listeners read currentData when they fire, so they report the latest binding.
        setOnClickListener {
            val data = currentData
            // Tracking is skipped for null data or data that opts out, but the interaction is
            // still told, with null when nothing is bound.
            if (data != null && !data.disableClickTracking()) {
                SnippetCoreUiKit.uiKitBridgeProvider?.getUIDataTrackerProvider()?.trackSnippetClicked(data)
            }
            interaction?.onV2ImageTextSnippetType79Clicked(data)
        }
        // ZButtonWithLoader passes taps on to its own listener only while the loader is hidden.
        rightButton.setOnClickListener {
            // Read at tap time, so a button replaced by updateRightContainerButton is the one
            // tracked and reported.
            val button = currentData?.rightContainer?.button
            if (button != null && !button.disableClickTracking()) {
                SnippetCoreUiKit.uiKitBridgeProvider?.getUIDataTrackerProvider()?.trackSnippetClicked(button)
            }
            interaction?.onV2ImageTextSnippetType79RightButtonClicked(currentData, button?.clickAction)
        }
        stepper.setStepperInterface(object : ZStepper.ZStepperInterface {
            override fun onIncrement() {
                interaction?.onV2ImageTextSnippetType79StepperIncrement(currentData)
            }

            override fun onDecrement() {
                interaction?.onV2ImageTextSnippetType79StepperDecrement(currentData)
            }

            // Failed increments are ignored and not passed to the interaction.
            override fun onIncrementFail() {}
        })
    }

    // Declared after init, which assigns the views it writes to.
    private val timerListener = object : GlobalTimer.GlobalTimerTickListener {
        // The TimerData is updated before the id check, so the shared timer keeps its progress
        // even when this view has since been bound to another snippet. Example: 45,500 ms left
        // stores 45.
        override fun onTick(millisUntilFinished: Long, timerData: TimerData) {
            // Kept in seconds, so a timer built again for this id resumes instead of restarting.
            timerData.lastCurrentTime = millisUntilFinished / 1000
            val data = currentData ?: return
            // Ticks for another snippet id are dropped, so they cannot overwrite this view's
            // countdown.
            if (timerData.timerId != data.id) return
            // Also copied into the bound data, so a rebind from that data resumes at the same
            // second.
            data.rightContainer?.timerData?.lastCurrentTime = timerData.lastCurrentTime
            timer.text = getTimerString(millisUntilFinished)
        }

        override fun onFinish(timerData: TimerData) {
            val data = currentData ?: return
            if (timerData.timerId != data.id) return
            // The finished flag makes updateTimerVisibility hide the timer and keeps playTimer
            // from subscribing again.
            data.rightContainer?.isTimerFinished = true
            updateTimerVisibility()
            interaction?.onV2ImageTextSnippetType79TimerFinished(data)
        }
    }

    /**
     * Binding data with the same id keeps the timer subscription; binding null drops it, because
     * the old id then differs from null.
     */
    override fun setData(data: V2ImageTextSnippetType79Data?) {
        // A view bound to another snippet stops following the old snippet's timer.
        currentData?.id?.takeIf { it != data?.id }?.let { GlobalTimer.getExistingInstance(it)?.unSubscribe(timerListener) }
        // Must come after the unsubscribe, which reads the old id from currentData.
        currentData = data
        // A null bind returns here, leaving the views showing the previous content while the
        // listeners report null.
        data ?: return

        topTitle.setTextData(ZTextData.create(22, data.topContainerData?.titleData, textColorAttr = R.attr.color_text_secondary))
        bindLeftContainer(data.leftContainer)
        bindTitle(data)
        subtitle.setTextData(ZTextData.create(13, data.subtitleData, textColorAttr = R.attr.color_text_secondary))
        subtitle2.setTextData(ZTextData.create(12, data.subtitle2Data, textColorAttr = R.attr.color_text_tertiary))
        rightTitle.setTextData(ZTextData.create(33, data.rightTitle, textColorAttr = R.attr.color_text_default))
        bindRightContainer(data)
        applyBackground(data)
        // Without spacing config the padding is reset to zero, so a recycled view does not keep
        // the last snippet's padding.
        data.spacingConfigData?.let { setPaddingFromSpacingConfigData(it) } ?: setPadding(0, 0, 0, 0)
    }

    private fun bindTitle(data: V2ImageTextSnippetType79Data) {
        // updateTitleAndGradient rebinds through here too, so both paths give the title the same
        // style and two-line limit.
        title.setTextData(ZTextData.create(34, data.titleData, textColorAttr = R.attr.color_text_default, maxLines = 2))
    }

    private fun bindLeftContainer(left: LeftContainerData?) {
        if (left == null) {
            leftContainer.visibility = GONE
            return
        }
        leftContainer.visibility = VISIBLE
        // When bgColor yields no colour the background is set to null, clearing one left by an
        // earlier binding.
        leftContainer.background = context.getColorFromData(left.bgColor)?.let { color ->
            GradientDrawable().apply {
                setColor(color)
                cornerRadius = leftContainerCornerRadius
            }
        }
        leftImage.setImageDataWithVisibility(left.imageData)
        topLeftImage.setImageDataWithVisibility(left.topLeftImageData)
        setIcon(leftIcon, left.icon)
        leftTitle.setTextData(ZTextData.create(11, left.titleData, textColorAttr = R.attr.color_text_default))
    }

    private fun bindRightContainer(data: V2ImageTextSnippetType79Data) {
        val right = data.rightContainer
        if (right == null) {
            rightContainer.visibility = GONE
            return
        }
        rightContainer.visibility = VISIBLE
        rightContainerTitle.setTextData(ZTextData.create(33, right.titleData, textColorAttr = R.attr.color_text_default))
        rightContainerSubtitle.setTextData(ZTextData.create(12, right.subtitleData, textColorAttr = R.attr.color_text_secondary))
        rightImage.setImageDataWithVisibility(right.image)
        setIcon(rightIcon, right.icon)

        rightButton.setButtonDataWithVisibility(right.button)
        // The loader is only set while a button is bound; with no button no loader call is made.
        if (right.button != null) rightButton.showLoaderWithVisbility(data.shouldShowRightButtonLoader == true)

        val stepperData = right.stepper
        // A stepper that is present but has shouldHide set is hidden just like a missing one.
        if (stepperData == null || stepperData.shouldHide == true) {
            stepper.visibility = GONE
        } else {
            stepper.visibility = VISIBLE
            stepper.setStepperData(ZStepperData.getFromNetworkData(stepperData))
        }

        // Seconds are scaled to milliseconds, and a resumed value wins. Example: startTime 120
        // with lastCurrentTime 45 shows 45,000 ms. With no timerData the old text stays, but
        // updateTimerVisibility hides it.
        right.timerData?.let { timerData ->
            timer.text = getTimerString((timerData.lastCurrentTime ?: timerData.startTime ?: 0L) * 1000)
        }
        // Runs even when timerData is null, so a recycled view hides the previous snippet's timer.
        updateTimerVisibility()
        // A timer already running for this snippet (for example before the view was recycled)
        // keeps ticking here; a new one waits for playTimer.
        data.id?.let { GlobalTimer.getExistingInstance(it)?.subscribe(timerListener) }
    }

    private fun setIcon(view: ZIconFontTextView, iconData: IconData?) {
        view.setIconData(iconData)
        // Empty or missing code hides the icon, for example after updateRightIcon(null).
        view.visibility = if (iconData?.code.isNullOrEmpty()) GONE else VISIBLE
    }

    /**
     * The gradient wins; otherwise the fill and border follow isSelected, falling back to the
     * snippet colour and the border colour.
     */
    private fun applyBackground(data: V2ImageTextSnippetType79Data) {
        // The data's dp value wins, then ignoreDefaultCornerRadius gives square corners, else the
        // default. Example: cornerRadius 12 is converted to pixels; null with the flag set gives
        // 0.
        val radius = data.cornerRadius?.dpToPXFloat()
            ?: if (data.ignoreDefaultCornerRadius == true) 0f else defaultCornerRadius
        val gradient = data.gradientColorData
        if (gradient != null) {
            // The radius is written into the bound gradient data itself before the drawable is
            // built from it.
            gradient.cornerRadius = radius
            background = gradient.getLinearGradientColorDrawable(context)
            return
        }
        val isSelected = data.isSelected == true
        // The selected or unselected colour falls back to snippetBGColor. Example: selected with
        // no selectedBgColor fills with snippetBGColor.
        val fill = context.getColorFromData(
            (if (isSelected) data.selectedBgColor else data.unSelectedBgColor) ?: data.snippetBGColor
        )
        val border = context.getColorFromData(
            (if (isSelected) data.selectedBorderColor else data.unSelectedBorderColor) ?: data.borderColor
        )
        // With neither colour the background is cleared rather than left from a previous binding;
        // a border with no fill uses colour 0 for the fill.
        background = if (fill == null && border == null) null else GradientDrawable().apply {
            setColor(fill ?: 0)
            cornerRadius = radius
            border?.let { setStroke(data.strokeWidth?.dpToPX() ?: defaultStrokeWidth, it) }
        }
    }

    /**
     * The early return also skips the stepper count when no right container is bound.
     * right.titleData itself is not changed, so a later full setData shows the bound title again.
     */
    fun updateRightContainerTitle(title: String?, count: Int) {
        val right = currentData?.rightContainer ?: return
        right.stepper?.count = count
        stepper.setCount(count)
        // The new text keeps the style of the bound title.
        rightContainerTitle.setTextData(
            ZTextData.create(33, right.titleData, text = title, textPriority = 2, textColorAttr = R.attr.color_text_default)
        )
    }

    /**
     * Applies only to the snippet with this id.
     */
    fun updateTitleAndGradient(title: TextData?, gradientData: GradientColorData?, id: String) {
        val data = currentData ?: return
        // The check stops a payload meant for one snippet from changing a recycled view that now
        // shows another.
        if (data.id != id) return
        data.titleData = title
        data.gradientColorData = gradientData
        bindTitle(data)
        applyBackground(data)
    }

    /**
     * Unlike bindRightContainer, which only joins an existing timer, this calls getInstance with
     * an InitModel. A missing id, right container or timerData, or a finished timer, means nothing
     * happens.
     */
    fun playTimer() {
        val data = currentData ?: return
        val id = data.id ?: return
        val right = data.rightContainer ?: return
        val timerData = right.timerData ?: return
        if (right.isTimerFinished == true) return
        GlobalTimer.getInstance(GlobalTimer.InitModel(timerData, GlobalTimer.DELAY_1_SEC, id))?.subscribe(timerListener)
    }

    /**
     * Only the background is redrawn; when a gradient is present it still wins over the selected
     * colours.
     */
    fun updateSnippetSelectedState(isSelected: Boolean) {
        val data = currentData ?: return
        data.isSelected = isSelected
        applyBackground(data)
    }

    /**
     * The timer shows while the right container has one that has not finished.
     */
    fun updateTimerVisibility() {
        val right = currentData?.rightContainer
        // Example: timerData present and isTimerFinished null shows the timer; after onFinish sets
        // the flag it is hidden.
        timer.visibility = if (right?.timerData != null && right.isTimerFinished != true) VISIBLE else GONE
    }

    /**
     * Shows the loader as shouldShowRightButtonLoader asks; a reset clears that flag first.
     */
    fun updateButtonLoaderVisibility(shouldResetLoader: Boolean) {
        val data = currentData ?: return
        // The cleared flag stays in the bound data, so a later rebind keeps the loader hidden.
        if (shouldResetLoader) data.shouldShowRightButtonLoader = false
        // Without a bound button only the flag changes.
        if (data.rightContainer?.button == null) return
        rightButton.showLoaderWithVisbility(data.shouldShowRightButtonLoader == true)
    }

    fun updateRightIcon(iconData: IconData?) {
        // The icon is not stored in the bound data, so a full setData shows right.icon again.
        setIcon(rightIcon, iconData)
    }

    fun updateStepperQuantity(payload: StepperCountChangePayload) {
        // Both the bound data and the stepper view get the count, so a later rebind keeps it.
        currentData?.rightContainer?.stepper?.count = payload.stepperCount
        stepper.setCount(payload.stepperCount)
    }

    fun updateRightContainerButton(button: ButtonData?, @DimenRes subtitle2TopMargin: Int) {
        // The loader state is not reapplied for the new button. subtitle2TopMargin is a dimension
        // resource id, not pixels.
        currentData?.rightContainer?.button = button
        rightButton.setButtonDataWithVisibility(button)
        (subtitle2.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.topMargin = resources.getDimensionPixelOffset(subtitle2TopMargin)
            // The params are set again so the view picks up the changed margin and lays itself out
            // again.
            subtitle2.layoutParams = it
        }
    }
}
