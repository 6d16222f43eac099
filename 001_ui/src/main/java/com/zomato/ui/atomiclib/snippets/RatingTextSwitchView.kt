/*
 * Shows the title of a rating toggle's current state in one text view and animates the change
 * between states. setData stores the ToggleRatingData and redraws the text at once. toggleSwitch
 * writes the new state into that same object, then plays a fade-and-slide animation whose start
 * calls refreshText, so the text swaps as the motion begins. refreshText is the only method that
 * turns the stored data into text, picking the icon spacing from the prefix icon's size.
 */
package com.zomato.ui.atomiclib.snippets

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.setTextData
import com.zomato.ui.atomiclib.data.ToggleRatingState
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getDimensionPixelOffset
import com.zomato.ui.atomiclib.utils.getIconSizeFromData
import com.zomato.ui.atomiclib.utils.IMPORTANT_FOR_ACCESSIBILITY_PARENT_YES_CHILD_NO
import com.zomato.ui.atomiclib.utils.setImportanceForAccessibility
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.snippet.commons.R

class RatingTextSwitchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs), DataBindable<ToggleRatingData>, ToggleableView {

    /**
     * Set in init from the inflated layout; the other methods reach it through null-safe calls.
     */
    private val ratingTextView: StaticTextView?

    private var toggleRatingData: ToggleRatingData? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.rating_text_switcher, this)
        val textView = findViewById<StaticTextView>(R.id.rating_text_view)
        textView.compoundDrawablePadding = getDimensionPixelOffset(context, R.dimen.dimen_4)
        ratingTextView = textView
        setImportanceForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_PARENT_YES_CHILD_NO)
    }

    override fun setData(data: ToggleRatingData?) {
        // A null argument is ignored, so the previously bound data and text stay on screen.
        data ?: return
        toggleRatingData = data
        refreshText()
    }

    override fun toggleSwitch(toggleState: ToggleRatingState?) {
        // The new state is stored first; the call then returns without animating when the text on
        // screen already equals that state's title.
        toggleRatingData?.state = toggleState
        if (ratingTextView !== null && ratingTextView.getText() != null && ratingTextView.getText() == toggleRatingData?.currentToggleStateData?.title?.text) {
            return
        }
        ratingTextView?.run {
            // ON uses the slide-up variant; any other value, null included, uses slide-down, both
            // given 300 as duration.
            val animator = if (toggleState === ToggleRatingState.ON) {
                AnimatorUtil.fadeInSlideUp(this, 300)
            } else {
                AnimatorUtil.fadeInSlideDown(this, 300)
            }

            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // The swap happens at animation start, after the state was assigned above, so
                    // the text that fades in is read from the updated data.
                    refreshText()
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            animator.start()
        }
    }

    fun refreshText() {
        val prefixIcon = toggleRatingData?.currentToggleStateData?.title?.prefixIcon
        // When the icon has a font size, that size is mapped to a ZTextView text type and resolved
        // to pixels; otherwise sushi_textsize_200 is used. Either value becomes the spacing
        // between icon and text.
        val fontSize = if (prefixIcon?.fontSize != null) {
            resources.getDimensionPixelSize(ZTextView.resolveZTextType(prefixIcon.getIconSizeFromData()))
        } else {
            getDimensionPixelOffset(context, R.dimen.sushi_textsize_200)
        }
        ratingTextView?.setTextData(
            textData = ZTextData.create(
                textSize = 21,
                textData = toggleRatingData?.currentToggleStateData?.title,
                color = R.attr.color_text_tertiary,
                iconTextSpacing = fontSize
            )
        )
    }
}
