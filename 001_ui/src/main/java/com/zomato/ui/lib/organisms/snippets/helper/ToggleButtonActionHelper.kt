/*
 * Binds a ToggleButtonData onto a snippet's right-hand toggle and handles taps on it; the toggle
 * can be a ZButton, an optional StaticIconView and an optional Lottie view. setUpRightAction picks
 * a rendering by toggleType and sends bookmark-like types to setUpBookmarkAction. That method
 * either hands the toggle to a Lottie view driven by an IToggleButtonWrapper, or sets up the
 * button and icon with click listeners. Every click path flips isSelected in place (except for
 * "collection"), sends a 0/1 tracking event through the SnippetCommonsUIKit bridge, and then calls
 * onToggleInteracted. updateToggleButtonState repaints a toggle that is already bound, and the
 * wrapper's currentAnimationState is the shared state that stops Lottie playback from repeating.
 */
package com.zomato.ui.lib.organisms.snippets.helper

import android.animation.Animator
import android.animation.AnimatorSet
import android.content.Context
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.View.GONE
import android.view.animation.AccelerateDecelerateInterpolator
import java.util.WeakHashMap
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.setIconData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.DebouncedOnClickListener
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getDimensionPixelOffset
import com.zomato.ui.atomiclib.utils.getSecondaryTextColor
import com.zomato.ui.atomiclib.utils.isScreenResMoreThanStandard
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.atomiclib.utils.setUpContinuousIconView
import com.zomato.ui.init.SnippetCommonsUIKit
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.interactions.ToggleActionInteraction
import com.zomato.ui.lib.organisms.snippets.rescards.IToggleButtonWrapper
import com.zomato.ui.lib.organisms.snippets.rescards.ToggleButtonProvider
import com.zomato.ui.snippet.commons.R

/**
 * Holds no state of its own beyond a weak map of each Lottie view's current state listener: all
 * other state lives in the views, the ToggleButtonData objects and the IToggleButtonWrapper passed
 * in, so one object serves every snippet.
 */
object ToggleButtonActionHelper {
    private val stateListeners = WeakHashMap<ZLottieAnimationView, Animator.AnimatorListener>()

    /**
     * Main binding entry. It needs at least one of the button or the icon. For "vote" and "follow"
     * the data object itself is rewritten (text, type, colours), so anyone reusing it later sees
     * the derived values. Only the bookmark-like types use the Lottie view, container, colours,
     * size flag and wrapper; the other types render on the button alone.
     */
    fun setUpRightAction(
        rightActionButton: ZButton?,
        toggleButtonData: ToggleButtonData?,
        interaction: ToggleActionInteraction? = null,
        sourceId: String = "",
        customTextSize: Float? = null,
        lottieAnimationView: ZLottieAnimationView? = null,
        shouldUseContinuousIcon: Boolean = false,
        rightActionContainer: View? = null,
        selectedColor: Int? = null,
        unselectedColor: Int? = null,
        ignoreIsScreenResMoreThanStandard: Boolean? = false,
        toggleButtonDataHandler: IToggleButtonWrapper? = null,
        rightActionIcon: StaticIconView? = null
    ) {
        // With nothing to bind to, it returns before touching any view, including the Lottie view.
        if (rightActionButton == null && rightActionIcon == null) return
        // Null data hides both targets; the Lottie view and the container keep whatever visibility
        // they had.
        if (toggleButtonData == null) {
            rightActionButton?.visibility = View.GONE
            rightActionIcon?.visibility = View.GONE
            return
        }

        // The Lottie starts hidden for every type; only the bookmark path with a wrapper makes it
        // visible again, through setBookmarkLottie.
        lottieAnimationView?.visibility = GONE
        rightActionButton?.visibility = View.VISIBLE

        // The icon is shown only when either state carries a non-empty icon code; otherwise its
        // visibility is left unchanged rather than hidden.
        if (toggleButtonData.selectedState?.icon?.code.isNullOrEmpty().not() || toggleButtonData.unselectedState?.icon?.code.isNullOrEmpty().not()) {
            rightActionIcon?.visibility = View.VISIBLE
        }

        // A null or unrecognised toggleType falls through to the else branch and renders the same
        // way as "share".
        when (toggleButtonData.toggleType) {
            "bookmark",
            "dish_bookmark",
            "collection" -> {
                setUpBookmarkAction(
                    rightActionButton = rightActionButton,
                    toggleButtonData = toggleButtonData,
                    listener = interaction,
                    source = sourceId,
                    bookmarkLottieAnimationView = lottieAnimationView,
                    useContinuousIconView = shouldUseContinuousIcon,
                    rightActionContainer = rightActionContainer,
                    selectedColor = selectedColor,
                    unselectedColor = unselectedColor,
                    ignoreIsScreenResMoreThanStandard = ignoreIsScreenResMoreThanStandard,
                    iToggleButtonWrapper = toggleButtonDataHandler,
                    rightActionIcon = rightActionIcon
                )
            }

            "vote" -> if (rightActionButton != null) {
                // There are four cases. Enabled uses theme 500 and also rewrites the prefix icon
                // code, but only if a prefix icon already exists. Disabled uses grey 300 and keeps
                // the prefix icon as it was. Selected is always solid with white text; unselected
                // is outline, with text and background in the same colour. For example, enabled
                // and unselected gives outline with theme 500 text and background.
                when (toggleButtonData.isEnabled) {
                    true -> if (toggleButtonData.isSelected) {
                        toggleButtonData.text = rightActionButton.context.getString(R.string.toggle_text_vote_selected)
                        toggleButtonData.type = "solid"
                        toggleButtonData.color = ColorData("white", null)
                        toggleButtonData.bgColor = ColorData("theme", "500")
                        toggleButtonData.prefixIcon?._code = "e954"
                    } else {
                        toggleButtonData.text = rightActionButton.context.getString(R.string.toggle_text_vote_unselected)
                        toggleButtonData.type = "outline"
                        toggleButtonData.color = ColorData("theme", "500")
                        toggleButtonData.bgColor = ColorData("theme", "500")
                        toggleButtonData.prefixIcon?._code = "e889"
                    }

                    false -> if (toggleButtonData.isSelected) {
                        toggleButtonData.text = rightActionButton.context.getString(R.string.toggle_text_vote_selected)
                        toggleButtonData.type = "solid"
                        toggleButtonData.color = ColorData("white", null)
                        toggleButtonData.bgColor = ColorData("grey", "300")
                    } else {
                        toggleButtonData.text = rightActionButton.context.getString(R.string.toggle_text_vote_unselected)
                        toggleButtonData.type = "outline"
                        toggleButtonData.color = ColorData("grey", "300")
                        toggleButtonData.bgColor = ColorData("grey", "300")
                    }
                }
                // Vote is the only branch that passes spacing_between_3dp as the second argument
                // to setButtonData.
                rightActionButton.setButtonData(toggleButtonData, R.dimen.spacing_between_3dp)
            }

            "follow" -> if (rightActionButton != null) {
                // Follow ignores isEnabled. Only isSelected picks between outline in theme 500 and
                // solid white-on-theme.
                if (!toggleButtonData.isSelected) {
                    toggleButtonData.text = rightActionButton.context.getString(R.string.toggle_text_follow_unselected)
                    toggleButtonData.type = "outline"
                    toggleButtonData.color = ColorData("theme", "500")
                    toggleButtonData.bgColor = ColorData("theme", "500")
                } else {
                    toggleButtonData.text = rightActionButton.context.getString(R.string.toggle_text_follow_selected)
                    toggleButtonData.type = "solid"
                    toggleButtonData.color = ColorData("white", null)
                    toggleButtonData.bgColor = ColorData("theme", "500")
                }
                rightActionButton.setButtonData(toggleButtonData)
            }

            "share" -> if (rightActionButton != null) {
                renderContinuousIconButton(rightActionButton, toggleButtonData)
            }

            "notify_me" ->
                rightActionButton?.visibility = GONE

            "like" -> if (rightActionButton != null) {
                // Selected gets the filled thumb glyph and unselected the outline glyph. It is
                // passed as prefixIconString, so it overrides any prefix icon code in the data.
                val thumbsUpCode = if (toggleButtonData.isSelected) {
                    rightActionButton.context.getString(R.string.icon_font_thumb_up_fill)
                } else {
                    rightActionButton.context.getString(R.string.icon_font_thumb_up_1)
                }

                // The data's own text, colour and suffix icon still come from toggleButtonData
                // inside renderContinuousIconButton.
                renderContinuousIconButton(
                    rightActionButton,
                    toggleButtonData,
                    prefixIconString = thumbsUpCode
                )
            }

            else -> if (rightActionButton != null) {
                renderContinuousIconButton(rightActionButton, toggleButtonData)
            }
        }
    }

    /**
     * Notify-me uses exactly the bookmark Lottie binding, including the collection asset choice
     * and the tracking of currentAnimationState.
     */
    fun setNotifyMeLottie(notifyMeLottieView: ZLottieAnimationView?, toggleButtonDataHandler: IToggleButtonWrapper?) {
        setBookmarkLottie(notifyMeLottieView, toggleButtonDataHandler)
    }

    /**
     * Tap handler for a notify-me Lottie. Unlike onBookmarkLottieClick, it also sets isEnabled to
     * the inverse of the new isSelected, so a notify-me that has just been selected becomes
     * disabled. For "collection" neither flag is touched here.
     */
    fun onNotifyMeLottieClick(
        toggleButtonData: ToggleButtonData,
        interaction: ToggleActionInteraction? = null,
        sourceId: String = ""
    ) {
        if (toggleButtonData.toggleType != "collection") {
            toggleButtonData.isSelected = !toggleButtonData.isSelected
            toggleButtonData.isEnabled = !toggleButtonData.isSelected
        }
        // The payload holds a single entry keyed by the bridge's toggleStateTrackingVar: 1 when
        // isSelected after the flip, 0 otherwise. With no bridge the map stays empty, and the
        // tracker call below is skipped as well.
        val trackingPayloadMap =
            mutableMapOf<String, Int>().apply {
                SnippetCommonsUIKit.uiKitBridgeProvider?.let { put(it.toggleStateTrackingVar, if (toggleButtonData.isSelected) 1 else 0) }
            }
        SnippetCommonsUIKit.uiKitBridgeProvider?.getUIDataTrackerProvider()?.trackSnippetClicked(
            toggleButtonData,
            trackingPayloadMap
        )
        // Passes null as the icon view; only the button/icon click path passes a real view here.
        interaction?.onToggleInteracted(
            toggleButtonData,
            sourceId,
            null
        )
    }

    /**
     * Prepares a Lottie whose state is owned by the wrapper. Collection toggles also get their
     * accessibility text and an asset chosen by lottieType. The listener copies the animation
     * lifecycle into currentAnimationState, which handleBookmarkLottieState reads to decide
     * whether to play.
     */
    fun setBookmarkLottie(bookmarkLottieView: ZLottieAnimationView?, toggleButtonDataHandler: IToggleButtonWrapper?) {
        toggleButtonDataHandler?.apply {
            if (this.rightToggleButton?.toggleType == "collection") {
                bookmarkLottieView?.contentDescription = this.rightToggleButton?.contentDescription?.accessibilityTextToRead
                setCollectionLottie(bookmarkLottieView, this.rightToggleButton)
            }

            // Animation states: 0 = not animated, 3 = animating, 2 = animated
            val stateListener = object : Animator.AnimatorListener {
                // Marks the toggle as animating, so handleBookmarkLottieState will not start a
                // second playback.
                override fun onAnimationStart(p0: Animator) {
                    this@apply.currentAnimationState = 3
                }

                override fun onAnimationEnd(p0: Animator) {
                    this@apply.currentAnimationState = 2
                }

                // A cancelled playback counts as never animated, so the next true state may play
                // again.
                override fun onAnimationCancel(p0: Animator) {
                    this@apply.currentAnimationState = 0
                }

                // Repeats leave currentAnimationState unchanged.
                override fun onAnimationRepeat(p0: Animator) {
                }
            }
            bookmarkLottieView?.let { view ->
                stateListeners.remove(view)?.let { view.removeAnimatorListener(it) }
                view.addAnimatorListener(stateListener)
                stateListeners[view] = stateListener
            }

            // Pausing first stops any running playback, so the frame set below is the one that
            // stays on screen.
            bookmarkLottieView?.pauseAnimation()

            // The view is visible only when the wrapper holds toggle data. A wrapper with null
            // rightToggleButton also ends up in state 0 below, because isSelected is not true.
            bookmarkLottieView?.visibility = if (this.rightToggleButton != null) View.VISIBLE else GONE

            // Selected jumps to the last frame and state 2, so a rebind shows the finished state
            // without replaying. Otherwise it goes to the first frame and state 0, which lets
            // handleBookmarkLottieState play the animation the next time state turns true.
            if (this.rightToggleButton?.isSelected == true) {
                bookmarkLottieView?.progress = 1.0f
                this.currentAnimationState = 2
            } else {
                bookmarkLottieView?.progress = 0.0f
                this.currentAnimationState = 0
            }
        } ?: run {
            // Without a wrapper nothing can drive this Lottie, so it is hidden.
            bookmarkLottieView?.visibility = GONE
        }
    }

    /**
     * Maps lottieType to a bundled asset. Null data, a null type or an unknown type all get the
     * dark asset. The call replaces whatever animation was set earlier, such as the bookmark asset
     * set in setUpBookmarkAction.
     */
    fun setCollectionLottie(bookmarkLottieView: ZLottieAnimationView?, rightToggleButton: ToggleButtonData?) {
        when (rightToggleButton?.lottieType) {
            "white_outline" -> bookmarkLottieView?.setAnimation("collection_lottie.json")
            "black_outline" -> bookmarkLottieView?.setAnimation("collection_lottie_black_outline.json")
            "red_outline" -> bookmarkLottieView?.setAnimation("collection_lottie_red_outline.json")
            "grey_outline" -> bookmarkLottieView?.setAnimation("collection_lottie_grey_outline.json")
            else -> bookmarkLottieView?.setAnimation("collection_lottie_dark.json")
        }
    }

    /**
     * Returns a text size in pixels for the bookmark button. buttonDimension 0 and 2 have their
     * own rules, and every other value shares the else branch. The nullable flag matters: the 0
     * branch tests it against true and false explicitly, while the else branch only tests "!=
     * true".
     */
    fun getSizeForBtnDimension(
        context: Context,
        buttonDimension: Int,
        ignoreIsScreenResMoreThanStandard: Boolean? = false
    ): Float {
        val screenResMoreThanStandard = isScreenResMoreThanStandard(context)
        return when {
            // On a high-res screen, flag true gives size_8 and flag false gives size_4. Flag null
            // on a high-res screen matches neither, so it falls to dimen_12, the same result as a
            // standard screen.
            buttonDimension == 0 -> when {
                screenResMoreThanStandard && ignoreIsScreenResMoreThanStandard == true -> getDimensionPixelOffset(context, R.dimen.size_8).toFloat()
                screenResMoreThanStandard && ignoreIsScreenResMoreThanStandard == false -> getDimensionPixelOffset(context, R.dimen.size_4).toFloat()
                else -> getDimensionPixelOffset(context, R.dimen.dimen_12).toFloat()
            }

            // Dimension 2 ignores the flag: size_4 on a high-res screen, size_6 otherwise.
            buttonDimension == 2 ->
                when {
                    screenResMoreThanStandard -> getDimensionPixelOffset(context, R.dimen.size_4).toFloat()
                    else -> getDimensionPixelOffset(context, R.dimen.size_6).toFloat()
                }

            else -> when {
                // Other dimensions: a high-res screen with the flag false or null gives size_5; a
                // high-res screen with the flag true, or any standard screen, gives size_8.
                screenResMoreThanStandard && ignoreIsScreenResMoreThanStandard != true -> getDimensionPixelOffset(context, R.dimen.size_5).toFloat()
                else -> getDimensionPixelOffset(context, R.dimen.size_8).toFloat()
            }
        }
    }

    /**
     * Tap handler set on the bookmark Lottie by setUpBookmarkAction. It flips isSelected in place
     * except for "collection", whose selection is left for the listener to change. It starts no
     * animation itself; playback goes through handleBookmarkLottieState.
     */
    fun onBookmarkLottieClick(
        toggleButtonData: ToggleButtonData,
        interaction: ToggleActionInteraction? = null,
        sourceId: String = ""
    ) {
        if (toggleButtonData.toggleType != "collection") toggleButtonData.isSelected = !toggleButtonData.isSelected
        val trackingPayloadMap =
            mutableMapOf<String, Int>().apply {
                SnippetCommonsUIKit.uiKitBridgeProvider?.let { put(it.toggleStateTrackingVar, if (toggleButtonData.isSelected) 1 else 0) }
            }
        SnippetCommonsUIKit.uiKitBridgeProvider?.getUIDataTrackerProvider()?.trackSnippetClicked(
            toggleButtonData,
            trackingPayloadMap
        )
        interaction?.onToggleInteracted(
            toggleButtonData,
            sourceId,
            null
        )
    }

    /**
     * Drives the Lottie from an outside selected flag, using currentAnimationState as a guard.
     * state true plays only from 0, and marks 3 at once so a second call before onAnimationStart
     * does nothing. state false resets from 3 or 2 to 0 and runs the bounce. Example: true, true,
     * false gives one playback and then one bounce; false while already 0 does nothing.
     */
    fun handleBookmarkLottieState(
        toggleButtonDataHandler: IToggleButtonWrapper,
        bookmarkLottieView: ZLottieAnimationView?,
        state: Boolean
    ) {
        if (state) {
            if (toggleButtonDataHandler.currentAnimationState == 0) {
                toggleButtonDataHandler.currentAnimationState = 3
                if (toggleButtonDataHandler.rightToggleButton == null) {
                    (toggleButtonDataHandler as? ToggleButtonProvider)?.getToggleButton(null)
                }
                animateLottieBounce(bookmarkLottieView, true)
            }
        } else {
            if (toggleButtonDataHandler.currentAnimationState != 0) {
                toggleButtonDataHandler.currentAnimationState = 0
                if (toggleButtonDataHandler.rightToggleButton == null) {
                    (toggleButtonDataHandler as? ToggleButtonProvider)?.getToggleButton(null)
                }
                animateLottieBounce(bookmarkLottieView, false)
            }
        }
    }

    /**
     * shouldPlay true posts playAnimation to the view's queue, so it starts after the current UI
     * work instead of inside the caller; a null view does nothing. false stops playback, rewinds
     * to the first frame, and runs a 500 ms squeeze to 75% and back on both axes together.
     */
    private fun animateLottieBounce(animationView: ZLottieAnimationView?, shouldPlay: Boolean) {
        if (!shouldPlay) {
            if (animationView == null) return
            // Cancelling before the rewind stops playback, so the first frame is what shows during
            // the bounce.
            animationView.cancelAnimation()
            animationView.progress = 0.0f
            AnimatorSet().apply {
                playTogether(
                    AnimatorUtil.scaleX(animationView, 500L, *floatArrayOf(1f, 0.75f, 1f)),
                    AnimatorUtil.scaleY(animationView, 500L, *floatArrayOf(1f, 0.75f, 1f))
                )
                // Applies to the whole set, easing both scale animators the same way.
                interpolator = AccelerateDecelerateInterpolator()
            }.start()
        } else {
            animationView?.post { animationView.playAnimation() }
        }
    }

    /**
     * Repaints a toggle that is already bound for a new selected state, without running
     * setUpRightAction again. With a wrapper, only the Lottie path runs and the button and icon
     * are left alone. Otherwise the button is redrawn the same way setUpBookmarkAction drew it,
     * and the static icon is refreshed. type must be a bookmark-like toggleType, or the button
     * stays as it is.
     */
    fun updateToggleButtonState(
        rightActionButton: ZButton?,
        state: Boolean,
        type: String,
        shouldUseContinuousIcon: Boolean = false,
        selectedColor: Int? = null,
        unselectedColor: Int? = null,
        lottieAnimationView: ZLottieAnimationView? = null,
        toggleButtonDataHandler: IToggleButtonWrapper? = null,
        toggleButtonData: ToggleButtonData? = null,
        rightActionIcon: StaticIconView? = null
    ) {
        if (toggleButtonDataHandler != null) {
            handleBookmarkLottieState(toggleButtonDataHandler, lottieAnimationView, state)
        } else {
            if (shouldUseContinuousIcon) {
                applyToggleIcon(type, rightActionButton, state)
            } else {
                applyToggleDrawable(type, rightActionButton, state, selectedColor, unselectedColor)
            }
            // The static icon takes its glyph from toggleButtonData.isSelected, not from state, so
            // the data must already hold the new selection. Passing true also posts the bridge
            // bounce on the icon.
            updateStaticIcon(true, rightActionIcon, toggleButtonData)
        }
    }

    /**
     * Renders a button whose text and icons are drawn by setUpContinuousIconView rather than
     * setButtonData. The icon and text colour come from the data's color, falling back to the
     * secondary text colour.
     */
    fun renderContinuousIconButton(
        view: ZButton,
        buttonData: ButtonData,
        prefixIconString: String? = null,
        suffixIconString: String? = null,
        iconSizes: FloatArray? = null
    ) {
        val iconTextColor: Int = getColorFromData(view.context, buttonData.color)
            ?: getSecondaryTextColor(view.context)

        val text: String? = buttonData.text
        val prefixIcon: IconData? = buttonData.prefixIcon
        val suffixIcon: IconData? = buttonData.suffixIcon

        // setButtonData sees the data with no text or icons. The saved values are put back right
        // after, so the caller's object comes back unchanged and the real text and icons are drawn
        // only by setUpContinuousIconView below.
        buttonData.text = null
        buttonData.prefixIcon = null
        buttonData.suffixIcon = null
        view.setButtonData(buttonData)
        buttonData.text = text
        buttonData.prefixIcon = prefixIcon
        buttonData.suffixIcon = suffixIcon

        // Explicit icon strings take precedence over the icon codes in the data. The text size is
        // fixed at sushi_textsize_500 whatever the button's own size is.
        view.visibility = View.VISIBLE
        // Arguments: text, icon colour, suffix icon, prefix icon, text size
        view.setUpContinuousIconView(
            text,
            iconTextColor,
            suffixIconString ?: suffixIcon?.code,
            prefixIconString ?: prefixIcon?.code,
            getDimensionPixelOffset(view.context, R.dimen.sushi_textsize_500).toFloat(),
            iconSizes = iconSizes
        )
    }

    /**
     * This is called before isSelected flips, so !isSelected means the tap is about to select. The
     * remote Lottie plays only when selecting, with a Lottie view present and animationData set
     * (setUpBookmarkAction stores it). Deselecting, or having no Lottie view as when called from
     * updateStaticIcon, gets the bridge's subtle bounce on the button instead.
     */
    private fun playBookmarkAnimation(
        button: View,
        bookmarkLottieAnimationView: ZLottieAnimationView?,
        savedActionButtonData: ToggleButtonData
    ) {
        if (!savedActionButtonData.isSelected && bookmarkLottieAnimationView != null && savedActionButtonData.animationData != null) {
            (bookmarkLottieAnimationView).apply {
                visibility = View.VISIBLE
                val url = savedActionButtonData.animationData?.url
                // The URL may be null; it is passed as-is to BookmarkIconHelper.
                BookmarkIconHelper.setAnimation(this, url)
                playAnimation()
            }
        } else {
            SnippetCommonsUIKit.uiKitBridgeProvider?.subtleBounceAnimation(button)
        }
    }

    /**
     * Draws the heart glyph (bookmark, dish_bookmark) or the bookmark glyph (collection), filled
     * when selected, in fixed red 500 at the button's current text size. A null button or any
     * other type leaves the button untouched.
     */
    private fun applyToggleIcon(toggleType: String, zButton: ZButton?, isSelected: Boolean) {
        zButton ?: return
        when (toggleType) {
            "bookmark", "dish_bookmark" -> {
                // Arguments: text, icon colour, suffix icon, prefix icon, text size
                zButton.setUpContinuousIconView(
                    "",
                    ContextCompat.getColor(zButton.context, R.color.sushi_red_500),
                    if (isSelected) zButton.context.getString(R.string.icon_font_heart) else zButton.context.getString(R.string.icon_font_heart_line_thick),
                    "",
                    zButton.textSize,
                    false
                )
            }

            "collection" -> {
                // Same argument order as the bookmark branch above; only the glyphs differ.
                zButton.setUpContinuousIconView(
                    "",
                    ContextCompat.getColor(zButton.context, R.color.sushi_red_500),
                    if (isSelected) zButton.context.getString(R.string.icon_font_bookmark_fill) else zButton.context.getString(R.string.icon_font_bookmark_line),
                    "",
                    zButton.textSize,
                    false
                )
            }
        }
    }

    /**
     * End-drawable version of applyToggleIcon, used when continuous icons are off. Selected uses
     * selectedColor and unselected uses unselectedColor, each falling back to red 500 when null.
     * Example: an unselected bookmark with unselectedColor null gets the heart outline tinted red
     * 500. Other types are not changed.
     */
    private fun applyToggleDrawable(
        toggleType: String,
        zButton: ZButton?,
        isSelected: Boolean,
        selectedColor: Int?,
        unselectedColor: Int?
    ) {
        zButton ?: return
        when (toggleType) {
            "bookmark", "dish_bookmark" -> {
                if (isSelected) {
                    zButton.setDrawableEnd(zButton, zButton.context.getString(R.string.icon_font_heart))
                    selectedColor?.let { zButton.setButtonColor(it) } ?: zButton.setButtonColor(ContextCompat.getColor(zButton.context, R.color.sushi_red_500))
                } else {
                    zButton.setDrawableEnd(zButton, zButton.context.getString(R.string.icon_font_heart_line_thick))
                    unselectedColor?.let { zButton.setButtonColor(it) }
                        ?: zButton.setButtonColor(ContextCompat.getColor(zButton.context, R.color.sushi_red_500))
                }
                // Removes the gap between the text and the end drawable.
                zButton.compoundDrawablePadding = getDimensionPixelOffset(zButton.context, R.dimen.dimen_0)
            }

            "collection" -> {
                if (isSelected) {
                    zButton.setDrawableEnd(zButton, zButton.context.getString(R.string.icon_font_bookmark_fill))
                    selectedColor?.let { zButton.setButtonColor(it) } ?: zButton.setButtonColor(ContextCompat.getColor(zButton.context, R.color.sushi_red_500))
                } else {
                    zButton.setDrawableEnd(zButton, zButton.context.getString(R.string.icon_font_bookmark_line))
                    unselectedColor?.let { zButton.setButtonColor(it) }
                        ?: zButton.setButtonColor(ContextCompat.getColor(zButton.context, R.color.sushi_red_500))
                }
                zButton.compoundDrawablePadding = getDimensionPixelOffset(zButton.context, R.dimen.dimen_0)
            }
        }
    }

    /**
     * Makes the icon visible for any data, but sets the glyph and the animation only for the three
     * bookmark-like types. shouldAnimate true posts playBookmarkAnimation with no Lottie view, so
     * it always ends in the bridge bounce on the icon; false or null only sets the glyph.
     */
    private fun updateStaticIcon(
        shouldAnimate: Boolean?,
        bookmarkIcon: StaticIconView?,
        savedActionButtonData: ToggleButtonData?
    ) {
        bookmarkIcon?.apply {
            visibility = View.VISIBLE
            val toggleType = savedActionButtonData?.toggleType
            if (savedActionButtonData != null && toggleType != null && (toggleType == "collection" || toggleType == "dish_bookmark" || toggleType == "bookmark")) {
                // The glyph follows isSelected at call time. A null state or icon is passed to
                // setIconData as-is.
                if (savedActionButtonData.isSelected) {
                    setIconData(savedActionButtonData.selectedState?.icon)
                } else {
                    setIconData(savedActionButtonData.unselectedState?.icon)
                }

                this.post {
                    shouldAnimate?.let {
                        if (it) {
                            playBookmarkAnimation(this, null, savedActionButtonData)
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles taps on the icon or the button. It gives haptic feedback with
     * FLAG_IGNORE_GLOBAL_SETTING, which fires even when system touch feedback is turned off, and
     * then runs the same toggle logic as container taps.
     */
    private fun onRightActionClickWithHaptic(
        rightActionButton: ZButton?,
        savedActionButtonData: ToggleButtonData,
        listener: ToggleActionInteraction?,
        source: String,
        bookmarkLottieAnimationView: ZLottieAnimationView?,
        rightActionIcon: StaticIconView?,
        v: View
    ) {
        v.performHapticFeedback(
            HapticFeedbackConstants.VIRTUAL_KEY,
            HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
        )
        handleToggleClick(
            rightActionButton,
            savedActionButtonData,
            listener,
            source,
            bookmarkLottieAnimationView,
            rightActionIcon
        )
    }

    /**
     * Handles taps on the container: the same toggle logic, without haptic feedback.
     */
    private fun onRightActionClick(
        rightActionButton: ZButton?,
        savedActionButtonData: ToggleButtonData,
        listener: ToggleActionInteraction?,
        source: String,
        bookmarkLottieAnimationView: ZLottieAnimationView?,
        rightActionIcon: StaticIconView?,
        v: View
    ) {
        handleToggleClick(
            rightActionButton = rightActionButton,
            savedActionButtonData = savedActionButtonData,
            listener = listener,
            source = source,
            bookmarkLottieAnimationView = bookmarkLottieAnimationView,
            rightActionIcon = rightActionIcon
        )
    }

    /**
     * Shared tap logic, and the order matters. The animation is chosen from the isSelected value
     * before the flip; then non-collection toggles flip; then tracking reports the new state; then
     * the listener gets the mutated data and the icon view. Example: an unselected bookmark with a
     * Lottie view and animation data plays the Lottie, becomes selected and reports 1.
     */
    private fun handleToggleClick(
        rightActionButton: ZButton?,
        savedActionButtonData: ToggleButtonData,
        listener: ToggleActionInteraction?,
        source: String,
        bookmarkLottieAnimationView: ZLottieAnimationView?,
        rightActionIcon: StaticIconView?
    ) {
        // Without a button, no animation or bounce runs at all, even when an icon was tapped.
        if (rightActionButton != null) playBookmarkAnimation(rightActionButton, bookmarkLottieAnimationView, savedActionButtonData)
        if (savedActionButtonData.toggleType != "collection") savedActionButtonData.isSelected = !savedActionButtonData.isSelected
        val trackingPayloadMap =
            mutableMapOf<String, Int>().apply {
                SnippetCommonsUIKit.uiKitBridgeProvider?.let { put(it.toggleStateTrackingVar, if (savedActionButtonData.isSelected) 1 else 0) }
            }
        SnippetCommonsUIKit.uiKitBridgeProvider?.getUIDataTrackerProvider()?.trackSnippetClicked(
            savedActionButtonData,
            trackingPayloadMap
        )

        listener?.onToggleInteracted(savedActionButtonData, source, rightActionIcon)
    }

    /**
     * Sets up bookmark-like toggles in one of two modes: a wrapper means Lottie-only mode, no
     * wrapper means button/icon mode with listeners on this data object. Both modes end up calling
     * the same tracking and onToggleInteracted path on a tap.
     */
    private fun setUpBookmarkAction(
        rightActionButton: ZButton?,
        toggleButtonData: ToggleButtonData,
        listener: ToggleActionInteraction?,
        source: String,
        bookmarkLottieAnimationView: ZLottieAnimationView?,
        useContinuousIconView: Boolean = false,
        rightActionContainer: View? = null,
        selectedColor: Int? = null,
        unselectedColor: Int? = null,
        ignoreIsScreenResMoreThanStandard: Boolean? = false,
        iToggleButtonWrapper: IToggleButtonWrapper?,
        rightActionIcon: StaticIconView?
    ) {
        // Lottie-only mode hides the ordinary views so the Lottie is the only visible control. The
        // bookmark asset is set first; setBookmarkLottie then replaces it for collection toggles
        // and restores the frame from the current selection.
        iToggleButtonWrapper?.apply {
            rightActionButton?.visibility = GONE
            rightActionIcon?.visibility = GONE
            rightActionContainer?.visibility = GONE
            bookmarkLottieAnimationView?.setAnimation("bookmark_lottie.json")
            setBookmarkLottie(bookmarkLottieAnimationView, this)
            // Reads the wrapper's rightToggleButton at tap time, so whatever data the wrapper
            // holds then is what gets toggled. A null toggle does nothing, and the toggle's
            // uniqueId is passed as the source instead of the source argument.
            bookmarkLottieAnimationView?.setOnClickListener(object : DebouncedOnClickListener() {
                override fun onDebouncedClick(v: View) {
                    rightToggleButton?.apply {
                        onBookmarkLottieClick(this, listener, this.uniqueId)
                    }
                }
            })
        } ?: kotlin.run {
            // Button mode: the container and button are shown, the Lottie stays hidden until a
            // selecting tap plays it, and the icon is shown only when a state has an icon code.
            rightActionButton?.visibility = View.VISIBLE
            if (toggleButtonData.selectedState?.icon?.code.isNullOrEmpty().not() || toggleButtonData.unselectedState?.icon?.code.isNullOrEmpty().not()) {
                rightActionIcon?.visibility = View.VISIBLE
            }
            rightActionContainer?.visibility = View.VISIBLE
            bookmarkLottieAnimationView?.visibility = GONE
            // Continuous-icon mode colours the button from the data's color or red 500 and draws
            // the glyph as an icon. The other mode sizes the text from the button's
            // buttonDimension and draws an end drawable. Its colours fall back from the arguments,
            // to the data's selectedBgColor or unselectedBgColor, and finally to red 500 inside
            // applyToggleDrawable.
            when (useContinuousIconView) {
                true -> rightActionButton?.apply {
                    val iconTextColor: Int = getColorFromData(context, toggleButtonData.color) ?: ContextCompat.getColor(context, R.color.sushi_red_500)
                    setButtonColor(iconTextColor)
                    visibility = View.VISIBLE
                    applyToggleIcon(
                        toggleType = toggleButtonData.toggleType ?: "",
                        zButton = rightActionButton,
                        isSelected = toggleButtonData.isSelected
                    )
                }

                else -> rightActionButton?.apply {
                    textSize = getSizeForBtnDimension(context, buttonDimension, ignoreIsScreenResMoreThanStandard)
                    setButtonColor(ContextCompat.getColor(context, R.color.sushi_red_500))
                    visibility = View.VISIBLE
                    applyToggleDrawable(
                        toggleType = toggleButtonData.toggleType ?: "",
                        zButton = rightActionButton,
                        isSelected = toggleButtonData.isSelected,
                        selectedColor = selectedColor ?: getColorFromData(context, toggleButtonData.selectedBgColor),
                        unselectedColor = unselectedColor ?: getColorFromData(context, toggleButtonData.unselectedBgColor)
                    )
                }
            }

            // Sets the glyph only; no bounce on the first bind.
            updateStaticIcon(false, rightActionIcon, toggleButtonData)

            // Fetched on every bind and stored on the data. playBookmarkAnimation plays the Lottie
            // only when this is non-null.
            val animationData = SnippetCommonsUIKit.uiKitBridgeProvider?.getBookmarkAnimationData(toggleButtonData.toggleType)
            toggleButtonData.animationData = animationData

            // The icon if present, otherwise the button, is the view swapped out while the Lottie
            // plays.
            val view = rightActionIcon ?: rightActionButton
            bookmarkLottieAnimationView?.apply {
                // While the Lottie plays, the target view is hidden. At the end the Lottie hides
                // and rewinds to 0, so the next playback starts from the beginning, and the target
                // shows again. Cancel and repeat leave the views as they are. A new listener is
                // added on each bind.
                this.addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        view?.visibility = View.GONE
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        this@apply.visibility = View.GONE
                        this@apply.cancelAnimation()
                        this@apply.progress = 0.0f
                        view?.visibility = View.VISIBLE
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
            }

            (rightActionIcon ?: rightActionButton)?.let { clickableView ->
                clickableView.setOnClickListener { view ->
                    onRightActionClickWithHaptic(
                        rightActionButton = rightActionButton,
                        savedActionButtonData = toggleButtonData,
                        listener = listener,
                        source = source,
                        bookmarkLottieAnimationView = bookmarkLottieAnimationView,
                        rightActionIcon = rightActionIcon,
                        v = view
                    )
                }
            }

            // The container toggles too, but without haptic feedback. It passes the same data and
            // views, so the result matches a tap on the icon or button.
            rightActionContainer?.setOnClickListener { view ->
                onRightActionClick(
                    rightActionButton = rightActionButton,
                    savedActionButtonData = toggleButtonData,
                    listener = listener,
                    source = source,
                    bookmarkLottieAnimationView = bookmarkLottieAnimationView,
                    rightActionIcon = rightActionIcon,
                    v = view
                )
            }
        }
    }
}
