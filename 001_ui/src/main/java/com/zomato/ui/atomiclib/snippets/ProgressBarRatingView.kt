/*
 * Draws a short horizontal bar with a coloured fill next to a one-or-more-line label, bound from
 * ProgressBarRatingData. The constructor builds every child view once: a fixed-size FrameLayout
 * stacks a grey track, an offset inset strip and the fill view, and the label takes the remaining
 * row width. Each call to setData only retints and resizes the fill and resets the text, so the
 * same instance can be rebound in a list. maxWidth is read from attributes before the children are
 * sized, and the fill width is later computed from that same field.
 */
package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.util.AttributeSet
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.setTextData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.clipView
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getDimensionPixelOffset
import com.zomato.ui.atomiclib.utils.getResolvedColorToken
import com.zomato.ui.atomiclib.utils.setMargin
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.snippet.commons.R

/**
 * Being a DataBindable, this view is bound only through setData, which may be called repeatedly
 * with different data.
 */
class ProgressBarRatingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), DataBindable<ProgressBarRatingData> {
    @JvmField
    val fillView: View
    @JvmField
    val textView: StaticTextView
    /**
     * Reassigned in init from the maxWidth attribute, and read again on every bind to turn
     * progress into pixels; changing it after construction alters only the fill width, not the
     * track or container widths set in init.
     */
    @JvmField
    var maxWidth = context.getDimensionPixelOffset(R.dimen.size_40)
    @JvmField
    var maxHeight = context.getDimensionPixelOffset(R.dimen.size_8)

    /**
     * Children are created and sized here once; the order they are added to the FrameLayout is
     * their drawing order, so the fill view, added last, paints over the track.
     */
    init {
        fillView = View(context)
        textView = StaticTextView(context)
        val progressContainer = FrameLayout(context)
        val progressFillBg = View(context)
        val progressFillView = View(context)

        val radius4 = resources.getDimension(R.dimen.size_4)

        layoutParams = ViewGroup.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT)

        // Attribute values fall back to the dimension defaults above when the XML sets none.
        val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.ProgressBarRatingView)

        maxWidth = styledAttributes.getInt(R.styleable.ProgressBarRatingView_maxWidth, maxWidth)
        maxHeight = styledAttributes.getInt(R.styleable.ProgressBarRatingView_maxHeight, maxHeight)

        // Recycling must come after both reads, since the TypedArray cannot be used once returned
        // to the pool.
        styledAttributes.recycle()

        // The grey track spans the full bar width and shows through wherever the fill is narrower.
        progressFillBg.layoutParams = LayoutParams(maxWidth, maxHeight).apply {
            gravity = Gravity.CENTER_VERTICAL
        }

        progressFillBg.setBackgroundColor(context.getResolvedColorToken(ColorToken.COLOR_BORDER_MODERATE))
        progressContainer.addView(progressFillBg)

        progressFillView.layoutParams = LayoutParams(maxWidth, maxHeight).apply {
            gravity = Gravity.CENTER_VERTICAL
        }

        // Shifted down by the nano spacing so a strip of the inset colour peeks out beneath the
        // track.
        progressFillView.translationY = context.resources.getDimension(R.dimen.sushi_spacing_nano)
        progressFillView.setBackgroundColor(context.getResolvedColorToken(ColorToken.COLOR_SURFACE_INSET_INTENSE))
        progressFillView.clipView(radius4, 0)
        progressContainer.addView(progressFillView)

        // Starts at full width; setProgressBarRating replaces this width on each bind.
        fillView.layoutParams = LayoutParams(maxWidth, maxHeight).apply {
            gravity = Gravity.CENTER_VERTICAL
        }

        progressContainer.addView(fillView)

        progressContainer.layoutParams = LayoutParams(maxWidth, maxHeight).apply {
            gravity = Gravity.CENTER_VERTICAL
        }

        // Clipping the container rounds the ends of every child, so the fill needs no corner
        // handling of its own.
        progressContainer.clipView(radius4, 0)
        progressContainer.setMargin(top = R.dimen.dimen_point_five)
        addView(progressContainer)

        // Zero width with weight 1 lets the label take whatever row width the fixed-size bar
        // leaves.
        textView.layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f).apply {
            gravity = Gravity.CENTER_VERTICAL
        }

        textView.setMargin(start = R.dimen.sushi_spacing_mini)
        addView(textView)
    }

    // The fill width is the progress fraction (clamped to 0..1) of the bar's max width
    private fun setProgressBarRating(progressBarRatingData: ProgressBarRatingData?) {
        val fillParams = fillView.layoutParams
        val fillProgress = progressBarRatingData?.progress?.coerceIn(0f, 1f) ?: 0f
        // For example, with maxWidth 100 px, progress 0.37 gives a 37 px fill, 1.5 gives 100 px,
        // and null gives 0 px; the fraction is truncated toward zero by toInt.
        fillParams.width = (fillProgress * maxWidth).toInt()
        fillView.layoutParams = fillParams
        // Falls back to the green token when the data carries no colour or it cannot be resolved.
        val fillColor = context.getColorFromData(progressBarRatingData?.fillColor)
            ?: context.getResolvedColorToken(ColorToken.COLOR_BASE_GREEN_500)
        fillView.setBackgroundColor(fillColor)
    }

    override fun setData(data: ProgressBarRatingData?) {
        // Null data returns early, so the previous text and fill stay on screen.
        data ?: return
        textView.setTextData(
            ZTextData.create(
                10,
                data.displayText,
                textColorAttr = R.attr.color_text_tertiary,
                maxLines = data.displayText?.maxLines ?: 1,
                ellipsize = TextUtils.TruncateAt.END
            )
        )
        setProgressBarRating(data)
    }

    /**
     * Callers anchor tooltips on the label, not on the bar.
     */
    fun getTooltipAnchorView(): View = textView
}
