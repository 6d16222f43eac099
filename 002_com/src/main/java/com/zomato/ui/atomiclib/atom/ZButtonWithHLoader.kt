/*
 * Draws a call-to-action button whose centred title sits over a horizontal progress fill that
 * grows from the left edge. onSizeChanged rebuilds the bounds, the gradient shader and a
 * pill-shaped clip path. setData binds colours, title, margins and the enabled state. The two
 * update methods change the bound data's percentage in place and redraw. onDraw paints the whole
 * area with the gradient, then covers the unfilled right part with the background colour. A click
 * is reported to the tracker and then to the interaction callback.
 */
package com.zomato.ui.atomiclib.atom

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewOutlineProvider
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.zbutton.ButtonWithHLoaderData
import com.zomato.ui.atomiclib.init.AtomicUiKit
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getColorFromDataWithTransparency
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setTextDataWithMarkdown

/**
 * ZButtonWithHLoader can be used for showing CTA button with horizontal loader background
 */
class ZButtonWithHLoader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<ButtonWithHLoaderData> {
    /**
     * The only child view. setData and updateText replace its layout params and text.
     */
    private val titleView: ZTextView

    /**
     * The full view rectangle, from (0,0) to (w,h). It is set only in onSizeChanged, so it stays
     * empty until the first layout.
     */
    private val bounds = RectF()
    /**
     * The unfilled part, from the progress point to the right edge. It is painted with the
     * background colour over the gradient.
     */
    private val progressBounds = RectF()

    private val clipPath = Path()
    /**
     * Carries the progress gradient shader, which is set in setData and rebuilt in onSizeChanged.
     */
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val backgroundPaint = Paint().apply { style = Paint.Style.FILL }

    /**
     * Used as the default title margin on all four sides, and as the corner radius of the outline
     * below API 30.
     */
    private val defaultMargin = context.resources.getDimension(R.dimen.sushi_spacing_extra).toInt()

    /**
     * Kept so that a new animated update can cancel a running one.
     */
    private var progressAnimator: ValueAnimator? = null

    /**
     * The last resolved gradient colours, kept so that onSizeChanged can build the shader again
     * for a new width.
     */
    private var progressColorValues: IntArray? = null

    /**
     * Read by drawing, text and click handling. updateProgressPercentage writes its percentage
     * directly, so the caller's object is changed.
     */
    private var data: ButtonWithHLoaderData? = null

    var interaction: ButtonWithHLoaderInteraction? = null

    init {
        // ViewGroups skip onDraw by default, and onDraw below is needed to paint the progress and
        // background.
        setWillNotDraw(false)

        titleView = ZTextView(context)
        titleView.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER
            setMargins(defaultMargin, defaultMargin, defaultMargin, defaultMargin)
        }
        addView(titleView)

        // make button clickable by default, with respect to accessibility
        isClickable = true
        isFocusable = true

        // The disabled, pressed and selected states all shrink the button to 97.5% and drop its
        // elevation to 0. The empty state set, added last, is the fallback that restores scale and
        // elevation.
        val defStates = StateListAnimator()
        val elevation = context.resources.getDimension(R.dimen.sushi_spacing_mini)
        val pressScale = AnimatorUtil.scaleXY(this, 150L, 1f, 0.975f)
        val pressElevation = ObjectAnimator.ofFloat(this, View.TRANSLATION_Z, elevation, 0f)
        val pressAnim = AnimatorSet().apply { playTogether(pressScale, pressElevation) }
        val releaseScale = AnimatorUtil.scaleXY(this, 150L, 0.975f, 1f)
        val releaseElevation = ObjectAnimator.ofFloat(this, View.TRANSLATION_Z, 0f, elevation)
        val releaseAnim = AnimatorSet().apply { playTogether(releaseScale, releaseElevation) }

        defStates.addState(intArrayOf(-android.R.attr.state_enabled), pressAnim)
        defStates.addState(intArrayOf(android.R.attr.state_pressed), pressAnim)
        defStates.addState(intArrayOf(android.R.attr.state_selected), pressAnim)
        defStates.addState(intArrayOf(), releaseAnim)
        stateListAnimator = defStates

        // setup clip path to clip background
        // use clip path method and round rect outline for older versions
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                // From API 30 the outline uses the pill clip path. Older versions get a rectangle
                // rounded by defaultMargin, which matches the path only when the height is twice
                // that value.
                if (Build.VERSION.SDK_INT >= 30) {
                    outline?.setPath(clipPath)
                } else {
                    val outlineBounds = Rect()
                    bounds.roundOut(outlineBounds)
                    outline?.setRoundRect(outlineBounds, defaultMargin.toFloat())
                }
            }
        }
        // Clips the drawing and the elevation shadow to the outline shape as well as to the canvas
        // clip in onDraw.
        clipToOutline = true

        setOnClickListener {
            handleClick()
        }
    }

    /**
     * Order matters: the gradient fills everything, then the background colour hides the part
     * right of the progress. For example, at width 300 and 40%, the gradient shows from 0 to 120.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // clip canvas with custom clip path
        canvas.clipPath(clipPath)
        // draw progress background
        canvas.drawRoundRect(bounds, 0f, 0f, progressPaint)
        // draw normal background with progress bounds
        canvas.drawRoundRect(progressBounds, 0f, 0f, backgroundPaint)
    }

    /**
     * Rebuilds everything that depends on the size. The gradient from setData may have been
     * created with empty bounds, so it gets a real span here.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        bounds.set(0f, 0f, w.toFloat(), h.toFloat())
        // update progress bounds for the new size
        updateProgressBounds()
        // rebuild the progress gradient for the new width
        progressColorValues?.let {
            progressPaint.shader = LinearGradient(
                bounds.left,
                bounds.bottom * 0.5f,
                bounds.right,
                bounds.bottom * 0.5f,
                it,
                null,
                Shader.TileMode.CLAMP
            )
        }

        // Each corner is a cubic curve with both control points at the corner, reaching h/2 both
        // along and across the edge. For h=48 the left end curves from (0,24) to (24,0), giving
        // rounded ends that are squarer than a semicircle.
        val radius = bounds.height() / 2
        clipPath.reset()
        clipPath.moveTo(bounds.left, radius)
        clipPath.cubicTo(bounds.left, bounds.top, bounds.left, bounds.top, radius, bounds.top)
        clipPath.lineTo(bounds.right - radius, bounds.top)
        clipPath.cubicTo(
            bounds.right, bounds.top,
            bounds.right, bounds.top,
            bounds.right, radius
        )
        clipPath.cubicTo(
            bounds.right, bounds.bottom,
            bounds.right, bounds.bottom,
            bounds.width() - radius, bounds.bottom
        )
        clipPath.lineTo(radius, bounds.bottom)
        clipPath.cubicTo(
            bounds.left, bounds.bottom,
            bounds.left, bounds.bottom,
            bounds.left, radius
        )
        clipPath.close()
    }

    /**
     * A null item is stored but returns before any visual change, so the last drawn state stays on
     * screen.
     */
    override fun setData(item: ButtonWithHLoaderData?) {
        data = item
        if (item == null) return
        // update title
        updateText()
        // change the enabled state based on data
        isEnabled = data?.enableButtonAlways == true || (data?.progressPercentage ?: 0f) >= MAX_VALUE

        // update background
        val bgColor = context.getColorFromData(item.bgColor)
        // Falls back to grey when the colour data does not resolve.
        backgroundPaint.color = bgColor ?: ContextCompat.getColor(context, R.color.sushi_grey_500)

        // update horizontal progress color
        val progressColors = mutableListOf<Int>()
        // Each gradient colour that fails to resolve becomes white, so the stop count still
        // matches the input list.
        data?.progressGradient?.colors?.forEach {
            val color = context.getColorFromDataWithTransparency(it) ?: context.resources.getColor(R.color.sushi_white)
            progressColors.add(color)
        }
        // With no gradient colours given, a default red pair is used.
        if (progressColors.isEmpty()) {
            progressColors.add(ContextCompat.getColor(context, R.color.sushi_red_700))
            progressColors.add(ContextCompat.getColor(context, R.color.sushi_red_500))
        }
        // A single colour is repeated, because a linear gradient needs at least two.
        if (progressColors.size == 1) progressColors.add(progressColors[0])
        // Saved for onSizeChanged, because this shader only spans the bounds known now.
        progressColorValues = progressColors.toIntArray()
        // The gradient spans the bounds known at this call, and onSizeChanged rebuilds it for new sizes.
        val progressGradient = LinearGradient(
            bounds.left,
            bounds.bottom * 0.5f,
            bounds.right,
            bounds.bottom * 0.5f,
            progressColors.toIntArray(),
            null,
            Shader.TileMode.CLAMP
        )
        progressPaint.shader = progressGradient
        // update progress bounds based on percentage value
        updateProgressBounds()
        // Add margin between the title and the button view.
        item.buttonMargin?.let {
            // A given buttonMargin is applied to all four sides of the title. Otherwise the
            // default margin is restored, so a margin from earlier data does not stay.
            val margin = it.toInt()
            val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            layoutParams.gravity = Gravity.CENTER
            layoutParams.setMargins(margin, margin, margin, margin)
            titleView.layoutParams = layoutParams
        } ?: run {
            val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            layoutParams.gravity = Gravity.CENTER
            layoutParams.setMargins(defaultMargin, defaultMargin, defaultMargin, defaultMargin)
            titleView.layoutParams = layoutParams
        }

        // Redraws with the new paints and progress bounds.
        invalidate()
    }

    /**
     * Applies a percentage with no animation. If no data is bound, the value is dropped and
     * drawing uses 0. The button becomes enabled once the value reaches 100, or at any value when
     * enableButtonAlways is set.
     */
    fun updateProgressPercentage(percentage: Float) {
        data.let { it?.progressPercentage = percentage }
        // update progress bounds based on percentage value
        updateProgressBounds()
        // update text according to new percentage value
        updateText()
        // change the enabled state based on data
        isEnabled = data?.enableButtonAlways == true || (data?.progressPercentage ?: 0f) >= MAX_VALUE
        invalidate()
    }

    /**
     * Animates from the current bound percentage to the target over 700 ms, slowing down toward
     * the end. Each frame goes through updateProgressPercentage.
     */
    fun updateProgressPercentageWithAnimation(targetPercentage: Float) {
        val startPercentage = data?.progressPercentage ?: 0f
        // Stops any earlier run so that two animators do not write the percentage at the same
        // time.
        progressAnimator?.cancel()
        progressAnimator = ValueAnimator.ofFloat(startPercentage, targetPercentage).apply {
            addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                override fun onAnimationUpdate(animation: ValueAnimator) {
                    (animation.animatedValue as? Float)?.let { percentage ->
                        // update the progress for every animation frame
                        updateProgressPercentage(percentage)
                        // The listener removes itself when the frame value equals the target,
                        // which is normally the last frame.
                        if (percentage == targetPercentage) {
                            progressAnimator?.removeUpdateListener(this)
                        }
                    }
                }
            })
        }
        progressAnimator?.interpolator = DecelerateInterpolator(2f)
        progressAnimator?.duration = 700L
        progressAnimator?.start()
    }

    /**
     * Divides the percentage by 100 to get a share of the width. For example, 25 on a width of 400
     * puts the background from x=100 to x=400.
     */
    private fun updateProgressBounds() {
        val percentageValue = (data?.progressPercentage ?: 0f) / 100
        progressBounds.set(bounds.right * percentageValue, bounds.top, bounds.right, bounds.bottom)
    }

    /**
     * From 0 up to but not including 100, the primary title is shown with the percentage appended,
     * truncated to an integer unless it is hidden. For example, 42.7 adds "42%". Negative values
     * and values of 100 or more show the secondary title.
     */
    private fun updateText() {
        val percent = data?.progressPercentage ?: 0f
        val titleData = if (percent >= MIN_VALUE && percent < MAX_VALUE) {
            ZTextData.create(44, data?.primaryTitle, defaultTextColor = R.color.sushi_white).let {
                // display percentage
                if (data?.shouldHidePercentage == true) {
                    ZTextData.clone(it.text.toString(), it)
                } else {
                    ZTextData.clone("${it.text}${percent.toInt()}%", it)
                }
            }
        } else {
            ZTextData.create(44, data?.secondaryTitle, defaultTextColor = R.color.sushi_white)
        }
        // enable markdown formatting for text
        titleView.setTextDataWithMarkdown(titleData)
    }

    /**
     * Both the tracker and the callback receive the current data, which may be null.
     */
    private fun handleClick() {
        // track snippet click
        AtomicUiKit.uiDataTrackerProvider?.trackSnippetClicked(data)
        // callback for click interaction
        interaction?.onButtonWithHLoaderClicked(data)
    }

    /**
     * The percentage range used for the title choice and for the enabled threshold.
     */
    companion object {
        const val MIN_VALUE = 0f
        const val MAX_VALUE = 100f
    }

    /**
     * Callback with basic data returned when a view is clicked
     */
    interface ButtonWithHLoaderInteraction {
        /**
         * Default callback to be invoked when a view is clicked
         */
        fun onButtonWithHLoaderClicked(data: ButtonWithHLoaderData?)
    }
}
