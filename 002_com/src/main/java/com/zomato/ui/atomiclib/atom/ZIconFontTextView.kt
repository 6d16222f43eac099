/*
 * An icon-font text view that can darken its glyph while touched and can draw a drop shadow. Both
 * flags are read from XML attributes at construction and can be toggled later, and each toggle
 * reapplies its effect straight away. originalTextColor holds the last color set from outside, so
 * the touch handler can restore it after showing the pressed shade.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import com.zomato.sushilib.atoms.textviews.SushiIconTextView
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.utils.darkenColor
import com.zomato.ui.atomiclib.utils.getDimensionPixelOffset

/**
 * Icon font text view with optional feedback on touch and shadow.
 */

@Deprecated("use StaticIconView which is more efficient",
        ReplaceWith("StaticIconView"))

class ZIconFontTextView @JvmOverloads  constructor(
    ctx: Context,
    val attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.sushiIconAppearance,
    @StyleRes defStyleRes: Int = 0
) : SushiIconTextView(ctx, attrs, defStyleAttr, defStyleRes) {

    private var feedbackEnabled = false
    private var shadowEnabled: Boolean = false
    private var originalTextColor: Int = 0

    /**
     * The flags must be read before setupTouchFeedback and updateShadow run, because both act on
     * them.
     */
    init {
        context.obtainStyledAttributes(attrs, R.styleable.ZIconFontTextView).let {
            feedbackEnabled =
                it.getBoolean(R.styleable.ZIconFontTextView_iconfont_enable_feedback, false)
            shadowEnabled =
                it.getBoolean( R.styleable.ZIconFontTextView_iconfont_enable_shadow, false)
            it.recycle()
        }
        paintFlags = paintFlags or Paint.ANTI_ALIAS_FLAG
        // This captures the color the style resolved, because setTextColor may not have been
        // called yet.
        originalTextColor = currentTextColor

        setupTouchFeedback()
        updateShadow()
    }

    override fun setTextColor(color: Int) {
        super.setTextColor(color)
        // Every call records its color here; the touch feedback puts the original back after its
        // pressed color.
        originalTextColor = color
    }

    fun enableFeedbackOnTouch(flag: Boolean) {
        feedbackEnabled = flag
        setupTouchFeedback()
    }

    fun setShadowOnIconfont(shadowOnIconfont: Boolean) {
        shadowEnabled = shadowOnIconfont
        updateShadow()
    }

    fun getShadowOnIconFont(): Boolean {
        return shadowEnabled
    }

    /**
     * Turning the shadow off keeps the same radius and offset but uses a transparent color, so the
     * shadow layer stays set but cannot be seen. Any exception while resolving the resources is
     * swallowed.
     */
    private fun updateShadow() {
        try {
            if(shadowEnabled) {
                setShadowLayer(
                    context.getDimensionPixelOffset(R.dimen.icon_font_shadow_radius).toFloat(),
                    context.getDimensionPixelOffset(R.dimen.icon_font_shadow_dx).toFloat(),
                    context.getDimensionPixelOffset(R.dimen.icon_font_shadow_dy).toFloat(),
                    ContextCompat.getColor(context, R.color.text_shadow)
                )
            } else {
                setShadowLayer(
                    context.getDimensionPixelOffset(R.dimen.icon_font_shadow_radius).toFloat(),
                    context.getDimensionPixelOffset(R.dimen.icon_font_shadow_dx).toFloat(),
                    context.getDimensionPixelOffset(R.dimen.icon_font_shadow_dy).toFloat(),
                    ContextCompat.getColor(context, R.color.color_transparent)
                )
            }
        } catch (ignored: Exception) {

        }
    }

    private fun setupTouchFeedback() {
        try {
            // A false flag removes any earlier listener.
            if(feedbackEnabled) setOnTouchListener { view, event -> onTouchFeedback(this, view, event) } else setOnTouchListener(null)
        } catch (ignored: Exception) {

        }
    }

    companion object {
        /**
         * Every event is consumed, so normal click handling never sees the touch.
         */
        private fun onTouchFeedback(iconFontTextView: ZIconFontTextView, view: View?, event: MotionEvent): Boolean {
            // With no view, the event is still consumed but nothing changes.
            if (view == null) return true
            when (event.action) {
                MotionEvent.ACTION_DOWN -> iconFontTextView.originalTextColor.let {
                    iconFontTextView.setTextColor(it.darkenColor(1.0F, 0.7F))
                    // The setTextColor override has just saved the darkened color, so this puts
                    // back the undarkened one for the later restore.
                    iconFontTextView.originalTextColor = it
                }
                MotionEvent.ACTION_UP -> {
                    iconFontTextView.setTextColor(iconFontTextView.originalTextColor)
                    // Because the listener consumes the events, a click fires only from this call,
                    // on release.
                    view.performClick()
                }
                // Any movement restores the original color even while the finger is still down.
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_MOVE -> iconFontTextView.setTextColor(iconFontTextView.originalTextColor)
            }
            return true
        }
    }
}
