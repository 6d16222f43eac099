package com.zomato.ui.atomiclib.molecules

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import kotlin.math.abs
import kotlin.math.tan

/**
 * A FrameLayout that sweeps a band of the shimmer colour across its children, tinting only the
 * pixels they draw. The band is maskWidth of the view wide, fades in and out at its edges around
 * a solid centre of gradientCenterColorWidth of the band, and is tilted by shimmerAngle degrees.
 */
open class ShimmerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var shimmerColor = Color.argb(128, 255, 255, 255)
    private var maskWidth = 0.5f
    private var gradientCenterColorWidth = 0.1f
    private var shimmerAngle = 20
    private var animationDuration = 1500
    private var autoStart = false

    private var progress = 0f
    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
    }
    private var animator: ValueAnimator? = null

    fun setAutoStart(autoStart: Boolean) {
        this.autoStart = autoStart
        if (autoStart && isAttachedToWindow) startShimmer() else if (!autoStart) stopShimmer()
    }

    fun setShimmerColor(color: Int) {
        shimmerColor = color
        invalidate()
    }

    /**
     * Band width as a share of the view width, 0..1.
     */
    fun setMaskWidth(maskWidth: Float) {
        this.maskWidth = maskWidth.coerceIn(0f, 1f)
        invalidate()
    }

    /**
     * Solid centre of the band as a share of its width, 0..1.
     */
    fun setGradientCenterColorWidth(width: Float) {
        gradientCenterColorWidth = width.coerceIn(0f, 1f)
        invalidate()
    }

    /**
     * Tilt of the band in degrees, -45..45.
     */
    fun setShimmerAngle(angle: Int) {
        shimmerAngle = angle.coerceIn(-45, 45)
        invalidate()
    }

    /**
     * Time in milliseconds for one sweep.
     */
    fun setShimmerAnimationDuration(duration: Int) {
        animationDuration = duration
        animator?.duration = duration.toLong()
    }

    private fun startShimmer() {
        if (animator?.isRunning == true) return
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = animationDuration.toLong()
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                progress = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    private fun stopShimmer() {
        animator?.cancel()
        animator = null
        invalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (autoStart) startShimmer()
    }

    override fun onDetachedFromWindow() {
        stopShimmer()
        super.onDetachedFromWindow()
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (animator == null || width <= 0 || height <= 0) {
            super.dispatchDraw(canvas)
            return
        }
        // The children go into their own layer so the band tints only what they drew.
        val layer = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        super.dispatchDraw(canvas)

        val bandWidth = width * maskWidth
        if (bandWidth > 0f) {
            // A tilted band needs extra travel to leave the view completely.
            val tilt = abs(height * tan(Math.toRadians(shimmerAngle.toDouble()))).toFloat()
            val left = -bandWidth - tilt + progress * (width + bandWidth + 2 * tilt)
            val edge = shimmerColor and 0x00FFFFFF
            val center = gradientCenterColorWidth / 2
            maskPaint.shader = LinearGradient(
                0f, 0f, bandWidth, 0f,
                intArrayOf(edge, shimmerColor, shimmerColor, edge),
                floatArrayOf(0f, 0.5f - center, 0.5f + center, 1f),
                Shader.TileMode.CLAMP
            )
            canvas.save()
            canvas.translate(left, 0f)
            canvas.rotate(shimmerAngle.toFloat(), bandWidth / 2, height / 2f)
            canvas.drawRect(0f, -height.toFloat(), bandWidth, 2f * height, maskPaint)
            canvas.restore()
        }
        canvas.restoreToCount(layer)
    }
}
