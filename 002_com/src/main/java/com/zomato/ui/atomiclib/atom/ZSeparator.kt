/*
 * Draws a separator whose shape is picked by an integer type: a straight, thick, dashed, dotted or
 * spaced-dot line, a pink bar, a vertical line or dots, or a menu line with a raised triangle. The
 * type, inset flags and color come from XML attributes in init, and the setters can change them
 * later, which triggers a new measure or draw. onMeasure picks a size for each type. For the
 * horizontal types it also pushes side insets into the parent's margin layout params through
 * addMargins, which remembers what it added so that a later change swaps the old inset for the new
 * one. onDraw then paints the chosen shape with one shared Paint, except for the menu type, which
 * builds its own path and paint.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.AttrRes
import androidx.annotation.IntDef
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.utils.dp2px
import com.zomato.ui.atomiclib.utils.getDimensionPixelOffset

/**
 * Separator view whose look is chosen with app:zseparator_type (see [ZSeparatorTypes]).
 *
 * Optional Custom Attributes:
 *
 * Separator color - app:zseparator_color="@color/my_color"
 */

class ZSeparator @JvmOverloads constructor(
    ctx: Context?,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0
) : View(ctx, attrs, defStyleAttr, defStyleRes) {
    /**
     * Holds one of the ZSeparatorTypes values; assigning it directly skips the requestLayout and
     * invalidate done by setZSeparatorType.
     */
    var separatorType = 0
    /**
     * Inset flags read from XML; each makes onMeasure use the page side spacing in place of the
     * matching horizontal padding.
     */
    private var isStartIntended = false
    private var isEndIntended = false
    private var bothSideIntended = false
    /**
     * Set by addMargins after it changes the margins and cleared only by setBothSideIntented, so
     * insets are written once per setting rather than on every measure.
     */
    private var marginsApplied = false
    /**
     * Insets last added to the margins, subtracted again before a new inset is added so insets
     * never pile up.
     */
    private var appliedStartMargin = 0
    private var appliedEndMargin = 0
    /**
     * Shared by every type except MENU; onDraw sets color, and stroke width where a line is drawn,
     * before each use.
     */
    private val paint = Paint()

    /**
     * Defaults to sushi_grey_300 when the attribute is missing; the PINK and MENU types ignore it.
     */
    private var separatorColor: Int = 0

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ZSeparator)
        try {
            // A missing type falls back to 0, which is STRAIGHT.
            separatorType = typedArray.getInt(R.styleable.ZSeparator_zseparator_type, 0)
            isStartIntended =
                typedArray.getBoolean(R.styleable.ZSeparator_is_start_intended, false)
            isEndIntended = typedArray.getBoolean(R.styleable.ZSeparator_is_endintended, false)
            bothSideIntended =
                typedArray.getBoolean(R.styleable.ZSeparator_start_end_intended, false)
            separatorColor = typedArray.getColor(
                R.styleable.ZSeparator_zseparator_color,
                ContextCompat.getColor(context, R.color.sushi_grey_300)
            )
        } finally {
            // Recycled in finally so the TypedArray is released even if reading an attribute
            // throws.
            typedArray.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Types that do not compute a width keep the incoming width spec as is
        var measuredWidth = widthMeasureSpec
        var measuredHeight = 0
        // Left inset is the page side spacing when start or both sides are inset, otherwise the
        // view's own left padding; PINK adds it to its width, the horizontal line types pass it to
        // addMargins.
        val start =
            if (isStartIntended || bothSideIntended) getDimensionPixelOffset(
                context,
                R.dimen.sushi_spacing_page_side
            ) else paddingLeft
        val end =
            if (isEndIntended || bothSideIntended) getDimensionPixelOffset(
                context,
                R.dimen.sushi_spacing_page_side
            ) else paddingRight
        with(separatorType) {
            when (this) {
                // These three types differ only in height: macro spacing for the thick line, pico
                // spacing for the others.
                ZSeparatorTypes.STRAIGHT, ZSeparatorTypes.DASHED, ZSeparatorTypes.STRAIGHT_THICK -> {
                    val dimenId =
                        if (separatorType == ZSeparatorTypes.STRAIGHT_THICK) R.dimen.sushi_spacing_macro else R.dimen.sushi_spacing_pico
                    // resolveSize keeps the dimen height unless the parent spec is exact, or is an
                    // at-most limit smaller than it, in which case the spec size wins.
                    measuredHeight =
                        View.resolveSize(
                            getDimensionPixelOffset(context, dimenId),
                            heightMeasureSpec
                        )
                    // The width stays whatever the parent offered; the insets become margins
                    // instead of shrinking the drawing.
                    addMargins(start, end)
                }

                ZSeparatorTypes.DOTTED -> {
                    measuredHeight =
                        View.resolveSize(
                            getDimensionPixelOffset(context, R.dimen.sushi_spacing_micro),
                            heightMeasureSpec
                        )
                    addMargins(start, end)
                }

                ZSeparatorTypes.DOTTED_SPACED -> {
                    measuredHeight =
                        View.resolveSize(
                            getDimensionPixelOffset(context, R.dimen.size_3),
                            heightMeasureSpec
                        )
                    addMargins(start, end)
                }

                ZSeparatorTypes.MENU -> {
                    measuredHeight =
                        View.resolveSize(
                            getDimensionPixelOffset(context, R.dimen.z_triangle_height),
                            heightMeasureSpec
                        )
                    addMargins(start, end)
                }

                // PINK sets its width directly from a fixed bar width plus both insets, so the
                // parent's width limit is not applied.
                ZSeparatorTypes.PINK -> {
                    measuredWidth =
                        (getDimensionPixelOffset(context, R.dimen.z_pink_separator_width)
                                + start + end)
                    measuredHeight = View.resolveSize(
                        getDimensionPixelOffset(context, R.dimen.z_pink_separator_height)
                                + paddingTop + paddingBottom, heightMeasureSpec
                    )
                }

                ZSeparatorTypes.VERTICAL -> {
                    measuredWidth = View.resolveSize(
                        getDimensionPixelOffset(
                            context,
                            R.dimen.z_straight_separator_height
                        ),
                        widthMeasureSpec
                    )
                    // Asks for the spec size plus vertical padding; resolveSize caps this at the
                    // spec size under EXACTLY or AT_MOST, so the padding only adds height when the
                    // spec is UNSPECIFIED.
                    measuredHeight = View.resolveSize(
                        paddingTop + paddingBottom + View.MeasureSpec.getSize(heightMeasureSpec),
                        heightMeasureSpec
                    )
                }

                ZSeparatorTypes.VERTICAL_DOTTED -> {
                    measuredWidth = View.resolveSize(
                        getDimensionPixelOffset(
                            context,
                            R.dimen.z_vertical_dotted_separator_width
                        ),
                        widthMeasureSpec
                    )
                    measuredHeight = View.resolveSize(
                        paddingTop + paddingBottom + View.MeasureSpec.getSize(heightMeasureSpec),
                        heightMeasureSpec
                    )

                }

                else -> {
                    // Any other value measures as zero width and height, and onDraw has no branch
                    // for it, so the view takes no space.
                    measuredWidth = 0
                }
            }
        }
        setMeasuredDimension(measuredWidth, measuredHeight)
    }


    override fun onDraw(canvas: Canvas) {
        val minWidth = width
        val minHeight = height
        // Dot geometry shared by several branches: a dot is 2 * radius wide and dots start every 3
        // * radius.
        val radius = context.dp2px(1.5f).toInt()
        val lineWidth = context.dp2px(0.8f).toInt()
        val lineGap = context.dp2px(3f).toInt()
        val circleStrokeWidth = radius * 2
        val lineStrokeWidth = lineWidth * 2
        when (separatorType) {
            ZSeparatorTypes.DOTTED -> {
                paint.color = separatorColor
                // Fits as many dots of width 2r with gaps of r as the width allows, then centers
                // the row. With radius 3 and width 100: dotCount = 103 / 9 = 11, padding = (100 -
                // 66 - 30) / 2 = 2, so the centers run 5, 14, ... 95, eleven dots.
                val dotCount = (minWidth + radius) / (circleStrokeWidth + radius)
                val dotHorizontalPadding =
                    (minWidth - dotCount * circleStrokeWidth - (dotCount - 1) * radius) / 2
                var cx = (radius + dotHorizontalPadding)
                while (cx <= minWidth - dotHorizontalPadding - radius) {
                    canvas.drawCircle(cx.toFloat(), measuredHeight / 2f, radius.toFloat(), paint)
                    // Steps one diameter plus one gap, 3 * radius, from center to center.
                    cx = radius + radius + radius + cx
                }
            }

            ZSeparatorTypes.PINK -> {
                paint.color = ContextCompat.getColor(context, R.color.sushi_pink_400)
                // Stroke width equals the view height so the line fills the whole bar.
                paint.strokeWidth = minHeight.toFloat()
                canvas.drawLine(0f, height / 2f, width.toFloat(), height / 2f, paint)
            }

            ZSeparatorTypes.DASHED -> {
                paint.color = separatorColor
                paint.strokeWidth = minHeight.toFloat()
                // Reuses the dot layout, so each dash is 2r long and starts 3r after the previous
                // one, leaving a gap of r; the stroke is as thick as the view.
                val lineCount = (minWidth + radius) / (circleStrokeWidth + radius)
                val circlePadding =
                    (minWidth - lineCount * circleStrokeWidth - (lineCount - 1) * radius) / 2
                var startX = circlePadding
                while (startX <= minWidth - circlePadding - radius) {
                    canvas.drawLine(
                        startX.toFloat(),
                        height / 2f,
                        (startX + circleStrokeWidth).toFloat(),
                        height / 2f,
                        paint
                    )
                    startX = radius + radius + radius + startX
                }
            }

            ZSeparatorTypes.VERTICAL_DOTTED -> {
                paint.color = separatorColor
                // Same fitting as DOTTED, but along the height, with the dots centered
                // horizontally.
                val dotCount = (minHeight + radius) / (circleStrokeWidth + radius)
                val dotVerticalPadding =
                    (minHeight - dotCount * circleStrokeWidth - (dotCount - 1) * radius) / 2
                var cy = (radius + dotVerticalPadding)
                while (cy <= minHeight - dotVerticalPadding - radius) {
                    canvas.drawCircle(measuredWidth / 2f, cy.toFloat(), radius.toFloat(), paint)
                    cy = radius + radius + radius + cy
                }
            }

            ZSeparatorTypes.VERTICAL -> {
                paint.color = separatorColor
                paint.strokeWidth = minWidth.toFloat()
                canvas.drawLine(
                    width / 2f,
                    0f, width / 2f,
                    minHeight.toFloat(),
                    paint
                )
            }

            ZSeparatorTypes.MENU -> {
                // Both getters always return a non-null object, so the assertions hold; a new path
                // and paint are built on every draw.
                val menuPath = getMenuSeparatorPath()!!
                val ownPaint = getMenuSeparatorPaint()!!
                canvas.drawPath(menuPath, ownPaint)
            }

            ZSeparatorTypes.STRAIGHT, ZSeparatorTypes.STRAIGHT_THICK -> {
                paint.color = separatorColor
                paint.strokeWidth = minHeight.toFloat()
                canvas.drawLine(0f, height / 2f, width.toFloat(), height / 2f, paint)
            }

            ZSeparatorTypes.DOTTED_SPACED -> {
                // Guards the division below: if both sizes round to 0 px, nothing is drawn.
                if (lineGap + lineStrokeWidth == 0) {
                    return
                }
                paint.color = separatorColor
                // Treats each dot as a line of width 2 * lineWidth. With lineWidth 1 and lineGap 6
                // at width 100: lineCount = 106 / 8 = 13, spaceGap = (100 - 26 - 72) / 2 = 1, so
                // dots of radius 1 sit at 2, 10, ... 98.
                val lineCount = (minWidth + lineGap) / (lineGap + lineStrokeWidth)
                val spaceGap =
                    (minWidth - lineCount * lineStrokeWidth - (lineCount - 1) * lineGap) / 2
                var cx = (lineWidth + spaceGap)
                while (cx <= minWidth - spaceGap - lineWidth) {
                    canvas.drawCircle(cx.toFloat(), measuredHeight / 2f, lineWidth.toFloat(), paint)
                    cx += (lineWidth + lineGap + lineWidth)
                }
            }
        }
    }


    /**
     * Method which returns the path for a menu separator: a horizontal line with a triangle
     * raised after the start side padding
     */
    fun getMenuSeparatorPath(): Path? {
        val path = Path()
        val sidePadding = getDimensionPixelOffset(context, R.dimen.sushi_spacing_page_side)
        // triangleStartX is the apex x, reached at y 0; the triangle's base runs from sidePadding
        // to triangleEndX along the bottom line.
        val triangleStartX =
            sidePadding + getDimensionPixelOffset(context, R.dimen.z_triangle_half_width)
        val triangleStartY = getDimensionPixelOffset(context, R.dimen.z_triangle_height)

        val triangleEndX =
            sidePadding + (getDimensionPixelOffset(context, R.dimen.z_triangle_half_width) * 2)

        // Each segment starts its own subpath with moveTo, so the four strokes are drawn as
        // separate open lines: baseline, two triangle sides, baseline to the view width.
        path.moveTo(0f, triangleStartY.toFloat())
        path.lineTo(sidePadding.toFloat(), triangleStartY.toFloat())
        path.moveTo(sidePadding.toFloat(), triangleStartY.toFloat())
        path.lineTo(triangleStartX.toFloat(), 0f)
        path.moveTo(triangleStartX.toFloat(), 0f)
        path.lineTo(triangleEndX.toFloat(), triangleStartY.toFloat())
        path.moveTo(triangleEndX.toFloat(), triangleStartY.toFloat())
        path.lineTo(width.toFloat(), triangleStartY.toFloat())
        return path
    }

    /**
     * This method returns the paint object for a menu separator
     */
    fun getMenuSeparatorPaint(): Paint? {
        val menuPaint = Paint()
        // A stroke-only paint with no path effect, so the menu path is drawn as solid lines in
        // sushi_grey_300 regardless of separatorColor.
        menuPaint.strokeWidth = getDimensionPixelOffset(
            context, R.dimen.z_separator_height
        ).toFloat()
        menuPaint.pathEffect = null
        menuPaint.color = ContextCompat.getColor(context, R.color.sushi_grey_300)
        menuPaint.style = Paint.Style.STROKE
        return menuPaint
    }

    /**
    Call this method on a ZSeparator to dynamically change the Separator type
     */
    fun setZSeparatorType(@ZSeparatorTypes zSeparatorType: Int) {
        // requestLayout remeasures for the new type's size, and invalidate redraws.
        this.separatorType = zSeparatorType
        // marginsApplied is not cleared here, so margins added for the previous type stay as they
        // are.
        requestLayout()
        invalidate()
    }


    /**
    Call this method on a ZSeparator to dynamically handle intentation both sides
     */
    fun setBothSideIntented(bothSideIntented: Boolean) {
        // Insets are read in onMeasure, and addMargins applies them once per setting change.
        this.bothSideIntended = bothSideIntented
        // With the flag cleared, the next measure of a horizontal type subtracts the old inset and
        // adds the new one.
        marginsApplied = false
        requestLayout()
        invalidate()
    }

    /**
    Call this method on a ZSeparator to dynamically change the separator color
     */
    fun setSeparatorColor(parsedColor: Int) {
        // Only a redraw is needed, since the color does not affect the size.
        separatorColor = parsedColor
        invalidate()
    }

    /**
     * Source retention: the annotation only lets lint check the values passed to setZSeparatorType
     * and is gone after compilation.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(
        ZSeparatorTypes.STRAIGHT,
        ZSeparatorTypes.DOTTED,
        ZSeparatorTypes.PINK,
        ZSeparatorTypes.VERTICAL_DOTTED,
        ZSeparatorTypes.DASHED,
        ZSeparatorTypes.DASHED_MEDIUM,
        ZSeparatorTypes.STRAIGHT_THICK,
        ZSeparatorTypes.VERTICAL,
        ZSeparatorTypes.MENU,
        ZSeparatorTypes.DOTTED_SPACED
    )
    annotation class ZSeparatorTypes {
        companion object {
            const val STRAIGHT = 0
            const val DOTTED = 1
            /**
             * DASHED_MEDIUM and DASHED share the value 4, so both measure and draw as DASHED.
             */
            const val DASHED_MEDIUM = 4
            const val PINK = 2
            const val VERTICAL_DOTTED = 3
            const val DASHED = 4
            const val STRAIGHT_THICK = 5
            const val VERTICAL = 6
            const val MENU = 7
            const val DOTTED_SPACED = 8
        }
    }

    private fun addMargins(start: Int, end: Int) {
        // Does nothing unless the parent gave MarginLayoutParams; in that case marginsApplied
        // stays false and every measure tries again.
        if (!marginsApplied && layoutParams is ViewGroup.MarginLayoutParams) {
            val marginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
            // Removes the previous inset before adding the new one. With an XML margin of 10 and
            // 16 already added, leftMargin is 26; a new start of 0 gives 26 - 16 + 0 = 10.
            val updatedStartMargin = marginLayoutParams.leftMargin - appliedStartMargin + start
            val updatedEndMargin = marginLayoutParams.rightMargin - appliedEndMargin + end
            marginLayoutParams.setMargins(
                updatedStartMargin,
                marginLayoutParams.topMargin,
                updatedEndMargin,
                marginLayoutParams.bottomMargin
            )
            // The margins change during measuring, so another layout pass is requested;
            // marginsApplied keeps that pass from changing them again.
            requestLayout()
            marginsApplied = true
            appliedStartMargin = start
            appliedEndMargin = end
        }
    }
}
