/*
 * A pulse behind a control (the mic of the voice sheet): while running it draws RING_COUNT filled
 * rings that grow from the centre to the edge and fade out, evenly spaced in time, beneath any
 * children. Nothing extra is drawn while stopped.
 */
package com.zomato.ui.lib.atom.ripplePulse

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.snippet.commons.R
import kotlin.math.min

class RippleBackground @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = ContextCompat.getColor(context, R.color.sushi_red_400)
    }

    /**
     * Phase of the first ring, from 0 (at the centre) to 1 (at the edge).
     */
    private var phase = 0f

    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = DURATION_MS
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener {
            phase = it.animatedValue as Float
            invalidate()
        }
    }

    fun startRippleAnimation() {
        if (animator.isStarted) return
        visibility = VISIBLE
        animator.start()
    }

    fun stopRippleAnimation() {
        if (!animator.isStarted) return
        animator.cancel()
        phase = 0f
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (animator.isStarted) drawRings(canvas)
        super.dispatchDraw(canvas)
    }

    private fun drawRings(canvas: Canvas) {
        val cx = width / 2f
        val cy = height / 2f
        val maxRadius = min(cx, cy)
        for (i in 0 until RING_COUNT) {
            // Ring i trails the first by i / RING_COUNT of a cycle, so the rings are evenly spaced.
            val fraction = (phase + i.toFloat() / RING_COUNT) % 1f
            paint.alpha = (MAX_ALPHA * (1f - fraction)).toInt()
            canvas.drawCircle(cx, cy, maxRadius * fraction, paint)
        }
    }

    override fun onDetachedFromWindow() {
        animator.cancel()
        super.onDetachedFromWindow()
    }

    private companion object {
        const val RING_COUNT = 3
        const val DURATION_MS = 2400L
        const val MAX_ALPHA = 120
    }
}
