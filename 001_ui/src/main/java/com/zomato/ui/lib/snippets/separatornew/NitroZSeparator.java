/*
 * A custom View that sizes and paints one of several separator styles chosen by separatorType:
 * solid lines, rows of dots, dashes, a vertical line, or a baseline with a triangular notch. Type,
 * side indentation flags and color come from XML attributes, from setters, or from data binding.
 * onMeasure picks a height (or a width for the vertical types) per type and, for the horizontal
 * types, adds side margins once to the layout params. onDraw then reads the laid-out size and
 * paints with one shared Paint, optionally through a lazily built gradient shader.
 */
package com.zomato.ui.lib.snippets.separatornew;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.databinding.BindingMethod;
import androidx.databinding.BindingMethods;

import com.zomato.sushilib.utils.theme.ResourceThemeResolver;
import com.zomato.ui.atomiclib.init.AtomicUiKit;
import com.zomato.ui.atomiclib.utils.ViewUtilsKt;
import com.zomato.ui.snippet.commons.R;

/**
 * Lets layouts bind the two attributes to the setters below, so a bound type or indentation change
 * triggers a redraw.
 */
@BindingMethods({
        @BindingMethod(
                type = com.zomato.ui.lib.snippets.separatornew.NitroZSeparator.class,
                attribute = "app:new_zseparator_type",
                method = "setZSeparatorType"),
        @BindingMethod(
                type = com.zomato.ui.lib.snippets.separatornew.NitroZSeparator.class,
                attribute = "app:both_side_intended",
                method = "setBothSideIntented")
})
public class NitroZSeparator extends View {
    // Values 11 to 15 are unused; any type not handled in onMeasure is measured at width 0 and
    // height 0 and draws nothing.
    public interface ZSeparatorTypes {
        int STRAIGHT = 0;
        int DOTTED = 1;
        int PINK = 2;
        int VERTICAL_DOTTED = 3;
        int DASHED = 4;
        int STRAIGHT_THICK = 5;
        int VERTICAL = 6;
        int MENU = 7;
        int STRAIGHT_THICK_TYPE_2 = 8;
        int STRAIGHT_THICK_TYPE_3 = 9;
        int DASHED_MEDIUM = 10;
        int STRAIGHT_THICK_16 = 16;
    }

    public int separatorType = 0;
    public boolean leftIntended;
    public boolean rightIntended;
    public boolean bothSideIntended;
    // Set by addSideMargins so that repeated measure passes add the side margins only once per
    // view instance.
    public boolean marginsApplied = false;


    public NitroZSeparator(Context context) {
        super(context);
    }

    // separatorColor stays 0, a fully transparent ARGB value, until setSeparatorColor is called.
    public NitroZSeparator(Context context, int type) {
        super(context);
        separatorType = type;
    }

    public NitroZSeparator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The TypedArray must be recycled even if a read throws, hence the finally block.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NitroZSeparator);
        try {
            separatorType = typedArray.getInt(R.styleable.NitroZSeparator_new_zseparator_type, 0);
            leftIntended = typedArray.getBoolean(R.styleable.NitroZSeparator_is_left_intended, false);
            rightIntended = typedArray.getBoolean(R.styleable.NitroZSeparator_is_right_intended, false);
            bothSideIntended = typedArray.getBoolean(R.styleable.NitroZSeparator_left_right_intended, false);
            separatorColor =
                    typedArray.getColor(R.styleable.NitroZSeparator_separator_color,
                            ResourceThemeResolver.getColor(context, R.color.z_color_separator));
        } finally {
            typedArray.recycle();
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Types that only resolve their height keep the width spec as measured width
        int finalWidth = widthMeasureSpec, finalHeight = 0;
        int startMargin, endMargin;
        // The indentation flags replace the view's own start/end padding with the shared side
        // padding dimension; either value is later added to the margins, not used as padding.
        if (leftIntended || bothSideIntended) {
            startMargin = AtomicUiKit.getDimensionPixelOffset(R.dimen.nitro_side_padding);
        } else {
            startMargin = getPaddingStart();
        }
        if (rightIntended || bothSideIntended) {
            endMargin = AtomicUiKit.getDimensionPixelOffset(R.dimen.nitro_side_padding);
        } else {
            endMargin = getPaddingEnd();
        }
        switch (separatorType) {
            case ZSeparatorTypes.STRAIGHT:
            case ZSeparatorTypes.STRAIGHT_THICK:
            case ZSeparatorTypes.DASHED:
            case ZSeparatorTypes.DASHED_MEDIUM:
                // STRAIGHT_THICK uses the macro spacing as its thickness, while the other three
                // line styles share the straight separator height.
                int pad = AtomicUiKit.getDimensionPixelSize(separatorType == ZSeparatorTypes.STRAIGHT_THICK ? R.dimen.sushi_spacing_macro : R.dimen.straight_separator_height);
                // resolveSize keeps the desired thickness unless the parent spec is exact, or caps
                // it when the spec is at-most.
                finalHeight = resolveSize(pad, heightMeasureSpec);
                addSideMargins(startMargin, endMargin);
                break;
            case ZSeparatorTypes.DOTTED:
                finalHeight = resolveSize(AtomicUiKit.getDimensionPixelOffset(R.dimen.dotted_separator_height), heightMeasureSpec);
                addSideMargins(startMargin, endMargin);

                break;
            case ZSeparatorTypes.PINK:
                // PINK ignores the width spec entirely: its width is the fixed pink width plus
                // both side values, and no margins are added.
                finalWidth = startMargin + endMargin + AtomicUiKit.getDimensionPixelOffset(R.dimen.pink_separator_width);
                finalHeight = getPaddingTop() +
                        AtomicUiKit.getDimensionPixelOffset(R.dimen.pink_separator_height) +
                        getPaddingBottom();
                finalHeight = resolveSize(finalHeight, heightMeasureSpec);
                break;
            case ZSeparatorTypes.VERTICAL_DOTTED:
                // The vertical types resolve only their width from a thickness dimension.
                finalWidth = resolveSize(AtomicUiKit.getDimensionPixelOffset(R.dimen.vertical_dotted_separator_width), widthMeasureSpec);
                finalHeight = getPaddingTop() + getPaddingBottom() + heightMeasureSpec;
                break;
            case ZSeparatorTypes.VERTICAL:
                finalWidth = resolveSize(AtomicUiKit.getDimensionPixelOffset(R.dimen.straight_separator_height), widthMeasureSpec);
                finalHeight = getPaddingTop() + getPaddingBottom() + heightMeasureSpec;
                break;
            case ZSeparatorTypes.MENU:
                finalHeight = resolveSize(AtomicUiKit.getDimensionPixelOffset(R.dimen.menu_triangle_height), heightMeasureSpec);
                addSideMargins(startMargin, endMargin);
                break;
            case ZSeparatorTypes.STRAIGHT_THICK_TYPE_2:
                finalHeight = resolveSize(AtomicUiKit.getDimensionPixelSize(R.dimen.sushi_spacing_micro), heightMeasureSpec);
                addSideMargins(startMargin, endMargin);
                break;
            case ZSeparatorTypes.STRAIGHT_THICK_TYPE_3:
                finalHeight = resolveSize(AtomicUiKit.getDimensionPixelSize(R.dimen.sushi_spacing_mini), heightMeasureSpec);
                addSideMargins(startMargin, endMargin);
                break;
            case ZSeparatorTypes.STRAIGHT_THICK_16:
                finalHeight = resolveSize(AtomicUiKit.getDimensionPixelSize(R.dimen.sushi_spacing_extra), heightMeasureSpec);
                addSideMargins(startMargin, endMargin);
                break;
            // Unknown types leave both dimensions at zero.
            default:
                finalWidth = 0;
                break;
        }
        setMeasuredDimension(finalWidth, finalHeight);
    }

    // Shared across all draws, so each case resets the color and stroke width it relies on, and
    // the shader is reset on every draw.
    public final Paint paint = new Paint();

    @ColorInt
    public int separatorColor;
    @ColorInt
    public @Nullable int[] gradientColors;

    // 1.5dp rounded to pixels; at a density of 2 this is 3px, giving a spacing of 3px and a dash
    // length of 6px.
    public final int dotRadius = Math.round(ViewUtilsKt.dp2px(getContext(), 1.5f));
    public final int dotSpacing = dotRadius;
    public final int dashLength = 2 * dotRadius;
    // Built once from the size at the first draw and reused until setSeparatorGradient clears it.
    public LinearGradient gradient;

    @Override
    public final void onDraw(Canvas canvas) {

        int width = getWidth();
        int height = getHeight();
        // At least two colors are needed for a gradient; it runs diagonally from the top-left to
        // the bottom-right corner, with colors spread evenly. When a shader is set, it supplies
        // the colors instead of the setColor calls below.
        if (gradientColors != null && gradientColors.length > 1) {
            if (gradient == null) {
                gradient = new LinearGradient(0, 0, getWidth(), getHeight(), gradientColors, null, Shader.TileMode.MIRROR);
            }
            paint.setShader(gradient);
        } else {
            paint.setShader(null);
        }
        int startPady;
        switch (separatorType) {
            case ZSeparatorTypes.VERTICAL_DOTTED:
                paint.setColor(separatorColor);
                // Counts how many dots of diameter dashLength fit with gaps of dotSpacing, from
                // n·dash + (n−1)·spacing ≤ height. With height 100 and radius 3 this gives 103/9 =
                // 11 dots using 96px, so the offset is 2.
                startPady = (height + dotSpacing) / (dashLength + dotSpacing);
                int startOffset = (height - (startPady * dashLength) - ((startPady - 1) * dotSpacing)) / 2;
                // Dot centres start one radius past the offset and advance by a diameter plus a
                // gap. In the example the centres run 5, 14, … 95, and the last one meets the
                // bound 100−2−3.
                int y = startOffset + dotRadius;
                while (y <= height - startOffset - dotRadius) {
                    canvas.drawCircle(getMeasuredWidth() / 2, y, dotRadius, paint);
                    y += dotSpacing + dotRadius + dotRadius;
                }
                break;

            case ZSeparatorTypes.DOTTED:
                paint.setColor(separatorColor);
                // Same centring arithmetic as the vertical dots, applied along the width.
                startPady = (width + dotSpacing) / (dashLength + dotSpacing);
                startOffset = (width - (startPady * dashLength) - ((startPady - 1) * dotSpacing)) / 2;
                int x = startOffset + dotRadius;
                while (x <= width - startOffset - dotRadius) {
                    canvas.drawCircle(x, getMeasuredHeight() / 2, dotRadius, paint);
                    x += dotSpacing + dotRadius + dotRadius;
                }
                break;

            case ZSeparatorTypes.STRAIGHT:
            case ZSeparatorTypes.STRAIGHT_THICK:
                paint.setColor(separatorColor);
                // The stroke is as thick as the view and centred on its middle, so it fills the
                // whole height.
                paint.setStrokeWidth(getHeight());
                canvas.drawLine(0, getHeight() / 2, getWidth(), getHeight() / 2, paint);
                break;


            case ZSeparatorTypes.DASHED:
                paint.setColor(separatorColor);
                paint.setStrokeWidth(getHeight());
                // Dashes start at the offset and span dashLength. Each step is a dash plus one
                // dotSpacing, so a 3px gap follows every 6px dash.
                startPady = (width + dotSpacing) / (dashLength + dotSpacing);
                startOffset = (width - (startPady * dashLength) - ((startPady - 1) * dotSpacing)) / 2;
                x = startOffset;
                while (x <= width - startOffset - dotRadius) {
                    canvas.drawLine(x, getHeight() / 2, x + dashLength, getHeight() / 2, paint);
                    x += dotSpacing + dotRadius + dotRadius;
                }
                break;

            case ZSeparatorTypes.DASHED_MEDIUM:
                paint.setColor(separatorColor);
                paint.setStrokeWidth(getHeight());
                // Medium dashes use a doubled gap. With width 100 and radius 3: (100+6)/12 = 8
                // dashes using 48+42 = 90px, offset 5. The dashes start at 5, 17, … 89, and the
                // last one ends at 95.
                startPady = (width + dotSpacing + dotSpacing) / (dashLength + dotSpacing + dotSpacing);
                startOffset = (width - (startPady * dashLength) - ((startPady - 1) * 2 * dotSpacing)) / 2;
                x = startOffset;
                while (x <= width - startOffset - dotRadius) {
                    canvas.drawLine(x, getHeight() / 2, x + dashLength, getHeight() / 2, paint);
                    x += dotSpacing + dotSpacing + dotRadius + dotRadius;
                }
                break;

            case ZSeparatorTypes.MENU:
                // Allocates a fresh Path and Paint on every draw and always uses the theme
                // separator color, so separatorColor and any gradient do not apply here.
                canvas.drawPath(getMenuSeparatorPath(), getMenuSeparatorPaint());
                break;

            case ZSeparatorTypes.PINK:
                // Uses a fixed theme pink rather than separatorColor.
                paint.setColor(ResourceThemeResolver.getColor(getContext(), R.color.color_pink_separator));
                paint.setStrokeWidth(getHeight());
                canvas.drawLine(0, getHeight() / 2, getWidth(), getHeight() / 2, paint);
                break;

            case ZSeparatorTypes.VERTICAL:
                paint.setColor(separatorColor);
                // The stroke is as thick as the view's width and drawn down its centre, so it
                // fills the width.
                paint.setStrokeWidth(getWidth());
                canvas.drawLine(getWidth() / 2, 0, getWidth() / 2, getHeight(), paint);
                break;

            default:
                break;
        }
    }

    // Traces (0,h) → (pad,h) → (pad+half,0) → (pad+2·half,h) → (width,h), where h is the triangle
    // height. The apex touches the top edge and the baseline sits at y = h, which is also the
    // height MENU requests in onMeasure.
    public Path getMenuSeparatorPath() {
        Path menuPath = new Path();
        int startOffsetX = AtomicUiKit.getDimensionPixelOffset(R.dimen.nitro_side_padding);
        float m1x = startOffsetX;
        float m1y = AtomicUiKit.getDimensionPixelOffset(R.dimen.menu_triangle_height);
        float m3x = m1x + AtomicUiKit.getDimensionPixelOffset(R.dimen.menu_triangle_half_width);
        float m3y = 0;
        float m4x = m1x + AtomicUiKit.getDimensionPixelOffset(R.dimen.menu_triangle_half_width) * 2;
        float m4y = m1y;

        // Baseline with an upward triangular notch after the side padding
        menuPath.moveTo(0, m1y);
        menuPath.lineTo(m1x, m1y);
        // Each moveTo starts a new contour, so the segments are stroked separately rather than
        // joined at the corners.
        menuPath.moveTo(m1x, m1y);
        menuPath.lineTo(m3x, m3y);
        menuPath.moveTo(m3x, m3y);
        menuPath.lineTo(m4x, m4y);
        menuPath.moveTo(m4x, m4y);
        menuPath.lineTo(getWidth(), m4y);
        return menuPath;
    }

    // STROKE style is required; otherwise the path's interior, the triangle, would be filled.
    public Paint getMenuSeparatorPaint() {
        Paint separatorPaint = new Paint();
        separatorPaint.setStrokeWidth(AtomicUiKit.getDimensionPixelOffset(R.dimen.separator_height));
        separatorPaint.setPathEffect(null);
        separatorPaint.setColor(ResourceThemeResolver.getColor(getContext(), R.color.z_color_separator));
        separatorPaint.setStyle(Paint.Style.STROKE);
        return separatorPaint;
    }

    public int getZSeparatorType() {
        return separatorType;
    }

    // requestLayout makes onMeasure recompute the size for the new type, and invalidate redraws.
    public void setZSeparatorType(int type) {
        this.separatorType = type;
        requestLayout();
        invalidate();
    }

    // Margins already applied are not recomputed for the new flag, because marginsApplied is
    // already set.
    public void setBothSideIntented(boolean both) {
        this.bothSideIntended = both;
        invalidate();
    }

    public void setSeparatorColor(@ColorInt int color) {
        this.separatorColor = color;
        invalidate();
    }

    // Clearing the cached gradient makes the next onDraw rebuild it from the new colors. A null or
    // single-color array falls back to the plain color.
    public void setSeparatorGradient(@ColorInt @Nullable int[] gradientColors) {
        gradient = null;
        this.gradientColors = gradientColors;
        invalidate();
    }

    // Adds the deltas to the existing margins, for example a left margin of 8 plus a delta of 16
    // gives 24. This runs only for MarginLayoutParams and only once. requestLayout is needed
    // because the margins change during measurement, and the flag stops the resulting pass from
    // adding them again.
    public final void addSideMargins(int leftMarginDelta, int rightMarginDelta) {
        if (!marginsApplied && getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
            final int left = layoutParams.leftMargin + leftMarginDelta;
            final int right = layoutParams.rightMargin + rightMarginDelta;
            layoutParams.setMargins(left, layoutParams.topMargin, right, layoutParams.bottomMargin);
            requestLayout();
            marginsApplied = true;
        }
    }
}
