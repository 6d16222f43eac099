/*
 * A two-state rating switch: a rounded track holds a circular thumb that slides between two ends,
 * with a label on each side and a button below whose content follows the current state. setData
 * applies a ToggleRatingData without animation. It picks a size preset, sizes the track and thumb,
 * then places the thumb, label visibility, icon, button and track color for the stored state. A
 * tap on the track flips the state and calls toggleSwitch, which notifies the interaction and
 * animates the slide, rotation, label fade and color from wherever the thumb currently is. The
 * bound data object is shared and changed in place (state, icon color, title font), so callers see
 * those changes.
 */
package com.zomato.ui.atomiclib.snippets

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.annotation.DimenRes

import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.setIconData
import com.zomato.ui.atomiclib.atom.staticviews.setTextData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.ToggleRatingState
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicUiKit
import com.zomato.ui.atomiclib.uitracking.TrackingDataProvider
import com.zomato.ui.atomiclib.utils.ColorTokenResolver
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getColorFromDataWithTransparency
import com.zomato.ui.atomiclib.utils.getDimensionPixelOffset
import com.zomato.ui.atomiclib.utils.setCircularBackgroundDrawableWithStroke
import com.zomato.ui.atomiclib.utils.IMPORTANT_FOR_ACCESSIBILITY_PARENT_YES_CHILD_NO
import com.zomato.ui.atomiclib.utils.setImportanceForAccessibility
import com.zomato.ui.atomiclib.utils.setMargin
import com.zomato.ui.atomiclib.utils.setMarginInInt
import com.zomato.ui.atomiclib.utils.setOnClickListenerWithTracking
import com.zomato.ui.atomiclib.utils.setPartiallyRoundedRectangleBackgroundDrawable
import com.zomato.ui.atomiclib.utils.setTalkbackText
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.snippet.commons.R

/**
 * Besides binding data, it exposes toggleSwitch so the state can also be changed from outside,
 * with the same animation a tap gives.
 */
class CustomRatingSwitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), DataBindable<ToggleRatingData>, ToggleableView {

    /**
     * Child views from the inflated layout: track takes taps and has its background recolored,
     * thumbIconContainer is the part that slides and rotates, and the two text views are the
     * labels shown for ON and OFF.
     */
    private val track: FrameLayout
    private val thumbIconView: StaticIconView
    private val thumbIconContainer: FrameLayout
    private val bottomButton: ZButton
    private val leftTextView: StaticTextView
    private val rightTextView: StaticTextView

    /**
     * Null until setData gets a non-null item; until then a tap only gives haptic feedback and
     * reports false to the interaction, because every state read goes through data.
     */
    private var data: ToggleRatingData? = null
    private var interaction: ToggleRatingInteraction? = null

    /**
     * Held so setData can cancel an in-flight transition before it resets positions and alpha.
     */
    private var thumbTranslationAnimator: Animator? = null
    private var leftTextAnimator: Animator? = null
    private var rightTextAnimator: Animator? = null

    /**
     * Used for all eight radii of the track background, so every corner is rounded equally.
     */
    private val cornerRadius = context.resources.getDimensionPixelOffset(R.dimen.size_100).toFloat()
    /**
     * These defaults hold only until setDefaultSize matches a known size; fontSize is a string
     * passed into TextSizeData together with the semibold weight.
     */
    private var thumbSize: Float = resources.getDimension(R.dimen.dimen_10)
    private var iconSize: Int = resources.getDimension(R.dimen.dimen_10).toInt()
    private var fontSize: String = "200"
    private var textSize: Float = AtomicUiKit.getDimensionPixelOffset(R.dimen.sushi_textsize_100).toFloat()
    private var spacing: Float = resources.getDimension(R.dimen.sushi_spacing_micro)

    init {
        orientation = VERTICAL
        // Inflating with this as the parent attaches the layout's children directly to this
        // vertical LinearLayout.
        val view = LayoutInflater.from(context).inflate(R.layout.rating_switcher, this)
        thumbIconView = view.findViewById<StaticIconView>(R.id.thumb_icon).apply {
            gravity = Gravity.CENTER
        }
        thumbIconContainer = view.findViewById(R.id.thumb_icon_container)
        leftTextView = view.findViewById<StaticTextView>(R.id.tail_text_left).apply {
            gravity = Gravity.CENTER
        }
        rightTextView = view.findViewById<StaticTextView>(R.id.tail_text_right).apply {
            gravity = Gravity.CENTER
        }
        track = view.findViewById(R.id.track)
        bottomButton = view.findViewById(R.id.bottom_button)

        // The white circle with a grey stroke is drawn only here, using the default thumbSize;
        // later size presets change only the container's layout size.
        setCircularBackgroundDrawableWithStroke(
            thumbIconContainer,
            ColorTokenResolver.getResolvedColorToken(view.context, ColorToken.COLOR_BASE_WHITE),
            thumbSize,
            ColorTokenResolver.getResolvedColorToken(view.context, ColorToken.COLOR_BASE_GREY_200),
            getDimensionPixelOffset(context, R.dimen.sushi_spacing_pico)
        )

        // Tracking data is passed as a lambda, so it is read from data at tap time rather than at
        // construction.
        track.setOnClickListenerWithTracking(
            { trackingDataForTrack() },
            { onTrackClicked() }
        )

        bottomButton?.setOnClickListenerWithTracking(
            { bottomButtonTrackingData() },
            { onBottomButtonTapped() }
        )

        // Talkback
        track.setImportanceForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_PARENT_YES_CHILD_NO)
    }
    // Dimension resource of the track width
    @DimenRes
    private var trackWidthDimen: Int = R.dimen.size_48
    // Track width minus the micro spacing
    private fun getCurrentTrackWidthWithoutPadding(): Int {
        // For example, a track of 144 px and micro spacing of 12 px give 132; the ON position then
        // subtracts nano spacing and thumbSize from this.
        return resources.getDimension(trackWidthDimen).toInt() -
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
    }

    private fun trackingDataForTrack(): TrackingDataProvider? {
        return data?.currentToggleStateData
    }

    /**
     * Any state other than ON, including null, becomes ON; toggleSwitch then stores the same state
     * again and runs the animation.
     */
    private fun onTrackClicked() {
        performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
        data?.state = when (data?.state) {
            ToggleRatingState.ON -> ToggleRatingState.OFF
            else -> ToggleRatingState.ON
        }
        toggleSwitch(data?.state)
    }

    private fun bottomButtonTrackingData(): TrackingDataProvider? {
        return data?.currentToggleStateData?.bottomButton
    }

    private fun onBottomButtonTapped() {
        // Passes the whole bound item, not only the button data, so the handler can see which
        // state was active.
        interaction?.onBottomButtonClicked(data)
    }

    private fun updateTrackColor(drawable: GradientDrawable, animation: ValueAnimator) {
        // The animator produces interpolated ARGB ints because it is built with ArgbEvaluator, so
        // the cast holds for the color animation in animateSwitchTransition.
        val animatedValue = animation.animatedValue as Int
        drawable.setColor(animatedValue)
    }

    fun isBottomButtonVisible(): Boolean {
        // False when data, the current state data, the button or its text is null, or when the
        // text is empty.
        return !data?.currentToggleStateData?.bottomButton?.text.isNullOrEmpty()
    }

    /**
     * Only the exact strings small, medium and large change the preset; any other value keeps the
     * current fields, yet the label margins are still reapplied from spacing. For example, small
     * sets fontSize "100", track width size_42 and spacing size_3. A new trackWidthDimen takes
     * effect only when setData writes the track's layout params.
     */
    fun setDefaultSize(size: String?) {
        when (size) {
            "small" -> {
                fontSize = "100"
                iconSize = resources.getDimension(R.dimen.size_9).toInt()
                thumbSize = resources.getDimension(R.dimen.dimen_14)
                trackWidthDimen = R.dimen.size_42
                spacing = resources.getDimension(R.dimen.size_3)
                textSize = AtomicUiKit.getDimensionPixelOffset(R.dimen.sushi_textsize_050).toFloat()
            }

            "medium" -> {
                fontSize = "200"
                iconSize = resources.getDimension(R.dimen.dimen_12).toInt()
                thumbSize = resources.getDimension(R.dimen.dimen_16)
                trackWidthDimen = R.dimen.size_48
                spacing = resources.getDimension(R.dimen.sushi_spacing_micro)
                textSize = AtomicUiKit.getDimensionPixelOffset(R.dimen.sushi_textsize_050).toFloat()
            }

            "large" -> {
                fontSize = "400"
                iconSize = resources.getDimension(R.dimen.dimen_14).toInt()
                thumbSize = resources.getDimension(R.dimen.dimen_18)
                trackWidthDimen = R.dimen.size_54
                spacing = resources.getDimension(R.dimen.sushi_spacing_micro)
                textSize = AtomicUiKit.getDimensionPixelOffset(R.dimen.sushi_textsize_050).toFloat()
            }
        }
        setMarginInInt(leftTextView, left = spacing.toInt())
        setMarginInInt(rightTextView, right = spacing.toInt())
    }

    override fun setData(item: ToggleRatingData?) {
        // A null item is ignored and the previous binding and views stay as they are.
        item ?: return
        data = item
        // Cancelled first so a running transition cannot move the thumb or labels after the reset
        // below.
        thumbTranslationAnimator?.cancel()
        leftTextAnimator?.cancel()
        rightTextAnimator?.cancel()

        // Must run before the track and thumb are sized, because both read the fields this preset
        // writes.
        setDefaultSize(item.size?.name ?: "medium")
        val layoutParams = track.layoutParams
        layoutParams.width = resources.getDimension(trackWidthDimen).toInt()
        track.layoutParams = layoutParams
        // The title object is changed in place, so the chosen font also stays on the caller's
        // data.
        val leftTextData = item.onStateData?.title?.apply {
            this.font = TextSizeData("semibold", fontSize)
        }
        leftTextView.setTextData(
            ZTextData.create(
                32,
                leftTextData,
                textColorAttr = R.attr.color_res_rating_label
            )
        )
        val rightTextData = item.offStateData?.title?.apply {
            this.font = TextSizeData("semibold", fontSize)
        }
        rightTextView.setTextData(
            ZTextData.create(
                32,
                rightTextData,
                textColorAttr = R.attr.color_res_rating_label
            )
        )

        // Clears what an earlier animation left behind (label offsets, thumb rotation of up to 72
        // degrees). If the state is neither ON nor OFF, both labels stay hidden and the thumb
        // keeps its last translation.
        rightTextView.visibility = View.GONE
        leftTextView.visibility = View.GONE
        rightTextView.translationX = 0f
        leftTextView.translationX = 0f
        thumbIconContainer.rotation = 0f

        // The button is clickable only when the current state's button carries a click action.
        bottomButton.isClickable = item.currentToggleStateData?.bottomButton?.clickAction != null


        // Size the thumb
        val layoutParameters = thumbIconContainer.layoutParams
        layoutParameters.height = thumbSize.toInt()
        layoutParameters.width = thumbSize.toInt()
        thumbIconContainer.layoutParams = layoutParameters
        if (item.state == ToggleRatingState.ON) {
            val trackWidth = getCurrentTrackWidthWithoutPadding()
            // For example, a 132 px usable track, 4 px nano spacing and a 48 px thumb put the
            // thumb at 132 - (4 + 48) = 80 px, which is its right end.
            thumbIconContainer.translationX =
                trackWidth - (resources.getDimension(R.dimen.sushi_spacing_nano) + thumbSize)
            leftTextView.visibility = View.VISIBLE
            leftTextView.alpha = 1f
            rightTextView.visibility = View.GONE
            // A missing icon color falls back to this state's background color, and the fallback
            // is written into the data.
            val iconData = item.onStateData?.icon?.apply {
                if (this.color == null) {
                    this.color = item.onStateData?.bgColorData
                }
            }
            thumbIconView.setIconData(ZIconData.create(iconData, size = iconSize))
            // The ON state offsets the icon by small margins; OFF resets them to zero, and
            // animateSwitchTransition applies the same pairs.
            setMargin(thumbIconView, start = R.dimen.dimen_point_one, bottom = R.dimen.dimen_point_four)
            bottomButton?.setButtonDataWithVisibility(item.onStateData?.bottomButton)
            val bgColor = context.getColorFromDataWithTransparency(item.onStateData?.bgColorData)
            // The track background is replaced only when the color resolves to a value; otherwise
            // the previous drawable and color remain.
            bgColor?.toInt()?.let {
                track.setPartiallyRoundedRectangleBackgroundDrawable(
                    it, floatArrayOf(
                        cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                        cornerRadius, cornerRadius, cornerRadius, cornerRadius
                    )
                )
            }
        } else if (item.state == ToggleRatingState.OFF) {
            thumbIconContainer.translationX = 0f
            leftTextView.visibility = View.GONE
            rightTextView.visibility = View.VISIBLE
            rightTextView.alpha = 1f
            val iconData = item.offStateData?.icon?.apply {
                if (this.color == null) {
                    this.color = item.offStateData?.bgColorData
                }
            }
            thumbIconView.setIconData(ZIconData.create(iconData, size = iconSize))
            setMargin(thumbIconView, start = R.dimen.dimen_0, bottom = R.dimen.dimen_0)
            bottomButton?.setButtonDataWithVisibility(item.offStateData?.bottomButton)
            val bgColor = context.getColorFromDataWithTransparency(item.offStateData?.bgColorData)
            bgColor?.toInt()?.let {
                track.setPartiallyRoundedRectangleBackgroundDrawable(
                    it, floatArrayOf(
                        cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                        cornerRadius, cornerRadius, cornerRadius, cornerRadius
                    )
                )
            }

        }
        // Applied after the button content is set, so the size from the preset or from
        // setBottomBubttonFontSize is the one shown.
        bottomButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize)
    }

    /**
     * Sets the talkback text of the track view.
     *
     * @param accessibilityText The text to be applied to the track view.
     */
    fun setAccessibilityText(accessibilityText: String?) {
        track?.setTalkbackText(accessibilityText)
    }

    interface ToggleRatingInteraction : RatingSnippetItem.RatingSnippetInteraction {
        fun onToggleChanged(isVisible: Boolean) {}
        fun onBottomButtonClicked(data: ToggleRatingData?) {}
    }

    /**
     * The interaction is notified before the animation starts. The icon and button are then read
     * from currentToggleStateData after the new state is stored, and the icon gets the same
     * background-color fallback as in setData.
     */
    override fun toggleSwitch(state: ToggleRatingState?) {
        data?.state = state
        val isVisible = data?.state == ToggleRatingState.ON
        interaction?.onToggleChanged(isVisible)
        animateSwitchTransition(isVisible)
        val iconData = data?.currentToggleStateData?.icon
        if (iconData != null && iconData.color == null) {
            iconData.color = data?.currentToggleStateData?.bgColorData
        }
        thumbIconView.setIconData(ZIconData.create(iconData, size = iconSize))
        bottomButton.setButtonDataWithVisibility(data?.currentToggleStateData?.bottomButton)
        bottomButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize)
    }

    fun setBottomButtonMinWidthAndGravity(minWidth: Int) {
        // Sets the bottom button's minimum width in pixels.
        bottomButton.minWidth = minWidth
    }

    fun setBottomBubttonFontSize(fontSize: Int){
        // Kept in textSize so toggleSwitch reapplies it; a later setData whose size matches a
        // preset overwrites it.
        textSize = fontSize.toFloat()
        bottomButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    fun setInteraction(interaction: ToggleRatingInteraction?) {
        this.interaction = interaction
    }

    private fun animateSwitchTransition(isVisible: Boolean) {
        // The thumb translation, rotation and color animations all last 300 ms.
        val duration = 300L
        val trackCurrentWidth = getCurrentTrackWidthWithoutPadding()
        val fromX = thumbIconContainer.translationX
        val toX = if (isVisible) {
            trackCurrentWidth - (resources.getDimension(R.dimen.sushi_spacing_nano) + thumbSize)
        } else 0f

        // When the thumb is already at its target, the text, rotation and color animations are
        // skipped as well, because the method returns here. This happens, for example, when ON is
        // requested while the thumb already sits at the right end.
        if(fromX == toX ) return
        // Translation with linear interpolator

        thumbTranslationAnimator = AnimatorUtil.translateX(
            thumbIconContainer,
            duration,
            LinearInterpolator(),
            fromX, toX
        )?.also {
            it.start()
        }


        // Text animations
        if (isVisible) {
            // Turning on fades the left label in and the right label out.
            leftTextAnimator = AnimatorUtil.fadeInSlideRight(leftTextView)
            rightTextAnimator = AnimatorUtil.fadeOutSlideRight(rightTextView)
            setMargin(
                thumbIconView,
                start = R.dimen.dimen_point_one,
                bottom = R.dimen.dimen_point_four
            )
        } else {
            rightTextAnimator = AnimatorUtil.fadeInSlideLeft(rightTextView)
            leftTextAnimator = AnimatorUtil.fadeOutSlideLeft(leftTextView)
            setMargin(thumbIconView, start = R.dimen.dimen_0, bottom = R.dimen.dimen_0)
        }

        // Rotation animation
        val rotationAngle = if (isVisible) 72f else -72f
        // The start angle is set explicitly so the thumb turns the same way each time. ON goes
        // from 0 to 0 + 72 = 72 degrees, and OFF goes from 72 to 72 - 72 = 0 degrees. The
        // single-value ObjectAnimator animates from this current rotation to totalRotation.
        thumbIconContainer.rotation = if (isVisible) 0f else 72f
        val totalRotation = thumbIconContainer.rotation + rotationAngle

        val rotationAnimator = ObjectAnimator.ofFloat(
            thumbIconContainer, "rotation", totalRotation
        ).apply {
            this.duration = duration
            this.removeAllListeners()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {
                    // Visibility is switched when the rotation starts, so the incoming label is
                    // visible while it fades in and the outgoing one is removed at once.
                    leftTextView.visibility = if (isVisible) View.VISIBLE else View.GONE
                    rightTextView.visibility = if (isVisible) View.GONE else View.VISIBLE
                }

                override fun onAnimationEnd(p0: Animator) = Unit
                override fun onAnimationCancel(p0: Animator) = Unit
                override fun onAnimationRepeat(p0: Animator) = Unit
            })
        }

        // Color animation
        val fromColor =
            context.getColorFromData(if (isVisible) data?.offStateData?.bgColorData else data?.onStateData?.bgColorData)
        val toColor =
            context.getColorFromData(if (isVisible) data?.onStateData?.bgColorData else data?.offStateData?.bgColorData)

        // Color animation runs only when the track background is a GradientDrawable; otherwise the
        // color stays unchanged during the switch.
        val backgroundDrawable = track.background as? GradientDrawable
        if (backgroundDrawable != null) {
            ObjectAnimator.ofObject(
                backgroundDrawable,
                "color",
                ArgbEvaluator(),
                fromColor,
                toColor
            ).apply {
                this.duration = duration
                addUpdateListener { animation -> updateTrackColor(backgroundDrawable, animation) }
                start()
            }
        }
        // The rotation and label animators start after the translation and color animators, so all
        // parts of the switch begin together.
        rotationAnimator.start()
        leftTextAnimator?.start()
        rightTextAnimator?.start()
    }
}
