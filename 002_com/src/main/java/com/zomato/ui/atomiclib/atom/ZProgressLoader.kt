package com.zomato.ui.atomiclib.atom

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.utils.getColorFromAttr

/**
 * Two concentric arcs rotating in opposite directions; the inner arc is INNER_SIZE_PERCENTAGE of
 * the outer one's size.
 */
class ZProgressLoader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    internal val outerArc: ArcView
    private val innerArc: ArcView
    internal val strokeWidth: Float
    private val paint: Paint
    internal var loaderSize: Float

    internal var rotationAnimator: ValueAnimator? = null
    internal var animating: Boolean = false

    companion object {
        // sweep angle of the outer arc
        const val OUTER_ARC_SWEEP_ANGLE = 320f

        // sweep angle of the inner arc
        const val INNER_ARC_SWEEP_ANGLE = 110f

        // percentage of the size of the loader that the inner arc is
        const val INNER_SIZE_PERCENTAGE = 0.75
    }

    init {
        // ArcView also insets its drawing rect by this width, so the stroke stays inside each
        // arc's view bounds.
        strokeWidth = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_nano).toFloat()

        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.apply {
            style = Paint.Style.STROKE
            strokeWidth = this@ZProgressLoader.strokeWidth
            color = getColorFromAttr(context, R.attr.themeColor500)
            strokeCap = Paint.Cap.ROUND
        }
        // The styled color, when present, replaces the theme default set on the paint just above.
        val a = context.theme?.obtainStyledAttributes(attrs, R.styleable.ZProgressLoader, defStyleAttr, 0)
        if (a != null) {
            setProgressLoaderColor(
                a.getColor(
                    R.styleable.ZProgressLoader_progressLoaderColor,
                    getColorFromAttr(context, R.attr.themeColor500)
                )
            )
            a.recycle()
        }
        loaderSize = context.resources.getDimensionPixelSize(R.dimen.size_36).toFloat()
        // Example: a loaderSize of 100px gives an innerSize of 75px.
        val innerSize = (loaderSize * INNER_SIZE_PERCENTAGE).toFloat()

        // Both arcs share this Paint, so a single color change affects both.
        outerArc = ArcView(context, this, false, paint).apply {
            // create a center gravity layout params for this view
            // for the outer arc view we set the layout params to the size of the loader
            // but for the inner arc view we set the layout params to the size of the inner arc
            layoutParams = LayoutParams(loaderSize.toInt(), loaderSize.toInt()).apply {
                gravity = Gravity.CENTER
            }
            // set the rotation pivot to the center of the view for animation
            pivotX = loaderSize / 2
            pivotY = loaderSize / 2
        }
        addView(outerArc)


        innerArc = ArcView(context, this, true, paint).apply {
            layoutParams = LayoutParams(innerSize.toInt(), innerSize.toInt()).apply {
                gravity = Gravity.CENTER
            }
            pivotX = innerSize / 2
            pivotY = innerSize / 2
        }
        addView(innerArc)

        // create and setup animator for rotation
        setUpAnimator()
        rotationAnimator?.start()
        rotationAnimator?.let {
            // listeners is null when none are registered, so the repeat listener is re-added only
            // after all listeners were removed.
            if (it.listeners == null) {
                it.addListener(SetUpAnimatorListener(this))
            }
        }
    }

    private fun setProgressLoaderColor(color: Int) {
        paint.color = color
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // set loader size to the width when it changes
        if (oldw != w && w != 0)
            setLoaderSize(w)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // auto start or stop animation based on visiblity change
        // start animation
        if (visibility == View.VISIBLE) {
            rotationAnimator?.start()
            // The hide branch below removes all listeners, so starting again must restore the
            // repeat listener.
            rotationAnimator?.let {
                if (it.listeners == null) {
                    it.addListener(SetUpAnimatorListener(this))
                }
            }
            animating = true
        } else {
            // stop animation
            rotationAnimator?.cancel()
            rotationAnimator?.removeAllListeners()
            animating = false
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // cleanup animator when view is detached
        rotationAnimator?.cancel()
        rotationAnimator?.removeAllListeners()
        animating = false
    }

    private fun setLoaderSize(size: Int) {
        // set the size of the loader and lay out the arcs
        loaderSize = size.toFloat()

        fun layoutArcs() {
            // set the layout params of the outer arc to the size of the loader
            // and size the inner arc proportionally
            outerArc.layoutParams =
                LayoutParams(size, size).apply {
                    gravity = Gravity.CENTER
                }
            // Integer division: a size of 101 puts the pivot at 50.
            outerArc.pivotX = (size / 2).toFloat()
            outerArc.pivotY = (size / 2).toFloat()
            innerArc.layoutParams = LayoutParams(
                (size * INNER_SIZE_PERCENTAGE).toInt(),
                (size * INNER_SIZE_PERCENTAGE).toInt()
            ).apply {
                gravity = Gravity.CENTER
            }
            innerArc.pivotX = (size * INNER_SIZE_PERCENTAGE / 2).toFloat()
            innerArc.pivotY = (size * INNER_SIZE_PERCENTAGE / 2).toFloat()
        }

        // lay out the arcs on the next loop of the UI thread
        post {
            layoutArcs()
        }
    }

    private fun setUpAnimator() {
        // setup the animator for rotation
        // remove the update listeners from previous animations
        rotationAnimator?.removeAllUpdateListeners()

        rotationAnimator = ValueAnimator.ofFloat(0f, 360f)
        rotationAnimator?.addUpdateListener { animation ->
            // get the value of the animated float
            // and set outer arc's rotation to this value
            // and set the inner arc's rotation to the negative of this value
            if (animation.animatedValue is Float) {
                // Each one-second cycle turns the outer arc 0 to 360 degrees and the inner arc 0
                // to -360, in the opposite direction.
                outerArc.rotation = animation.animatedValue as Float
                innerArc.rotation = -(animation.animatedValue as Float)
            }
        }
        // repeat the animation indefinitely
        rotationAnimator?.repeatCount = ValueAnimator.INFINITE

        // set the interpolator to linear
        rotationAnimator?.interpolator = LinearInterpolator()

        // set the duration to 1 second
        rotationAnimator?.duration = 1000

        // add a listener to the animator
        // that stops the rotation on repeat once the loader is no longer animating or shown
        rotationAnimator?.addListener(SetUpAnimatorListener(this))
    }
}
