/*
 * Draws a filled isosceles triangle that fills the view's bounds and points in one of four
 * directions, with an optional stroked outline. Direction and fill colour come from XML attributes
 * or setters. Each setter updates its Paint and invalidates, so onDraw rebuilds both paths from
 * the current size on every pass. The fill and the border share the same three corner points but
 * trace them in different orders.
 */
package com.zomato.ui.atomiclib.atom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import com.zomato.sushilib.R;

public class ZTriangle extends View {
    public enum Direction {
        NORTH(0), EAST(1), SOUTH(2), WEST(3);
        /**
         * Matches the integer stored in the triangle_type attribute; the XML constructor maps it
         * back with a switch.
         */
        public final int index;

        private Direction(int index) {
            this.index = index;
        }
    }

    public Direction direction = Direction.SOUTH; //Downward by default
    public final Paint fillPaint;
    /**
     * Calling getContext() works here because field initialisers run after the super constructor
     * has set the context.
     */
    public int color = getContext().getResources().getColor(R.color.sushi_black); // Black by default
    public final Paint borderPaint;
    /**
     * Zero is fully transparent ARGB, so no outline shows until setBorderColor is called.
     */
    public int borderColor = 0; // Transparent by default

    public ZTriangle(Context context) {
        super(context);
        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(color);

        borderPaint = new Paint();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(borderColor);
        // Stroke width is the sushi_spacing_pico dimension rounded to whole pixels.
        borderPaint.setStrokeWidth(getContext().getResources()
                .getDimensionPixelOffset(com.zomato.ui.atomiclib.R.dimen.sushi_spacing_pico));
    }

    public ZTriangle(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, com.zomato.ui.atomiclib.R.styleable.ZTriangle);
        // The default comes from the current field, SOUTH (index 2), because field initialisers
        // have already run.
        final int direction = a.getInt(com.zomato.ui.atomiclib.R.styleable.ZTriangle_triangle_type, this.direction.index);
        color = a.getColor(com.zomato.ui.atomiclib.R.styleable.ZTriangle_triangle_color,  color);
        switch (direction) {
            case 0:
                this.direction = Direction.NORTH; break;
            case 1:
                this.direction = Direction.EAST; break;
            case 2:
                this.direction = Direction.SOUTH; break;
            case 3:
                this.direction = Direction.WEST; break;
            // Out-of-range values keep SOUTH.
            default:
                break;
        }
        a.recycle();

        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(color);

        borderPaint = new Paint();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(getContext().getResources()
                .getDimensionPixelOffset(com.zomato.ui.atomiclib.R.dimen.sushi_spacing_pico));
    }

    public void setColor(int color) {
        this.color = color;
        fillPaint.setColor(color);
        invalidate();
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        borderPaint.setColor(borderColor);
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Direction direction = this.direction;
        Point start = new Point();
        start.x = 0; start.y = 0;
        Point head = null;
        Point tail = null;

        int width = getWidth();
        int height = getHeight();

        // Corners per direction, e.g. SOUTH on a 40x20 view gives start (0,0), head (40,0) and
        // tail (20,20), so the apex is the tail at the bottom centre; for EAST and WEST the apex
        // is start at mid-height and head and tail form the vertical base.
        if (direction.equals(Direction.NORTH)) {
            start.y += height;
            head = new Point(start.x + width, start.y);
            tail = new Point(start.x + width / 2, 0);
        } else if (direction.equals(Direction.SOUTH)) {
            head = new Point(start.x + width, start.y);
            tail = new Point(start.x + width / 2, start.y + height);
        } else if (direction.equals(Direction.EAST)) {
            start.x = width;
            start.y = height / 2;
            head = new Point(0, 0);
            tail = new Point(0, height);
        } else if (direction.equals(Direction.WEST)) {
            start.x = 0;
            start.y = height/2;
            head = new Point(width, 0);
            tail = new Point(width, height);
        }

        // The FILL style closes the path implicitly, so three points give the solid triangle.
        Path path = new Path();
        path.moveTo(start.x, start.y);
        path.lineTo(head.x, head.y);
        path.lineTo(tail.x, tail.y);
        canvas.drawPath(path, fillPaint);

        //Border
        direction = this.direction;
        // Recomputes the same corners as the fill pass from the current width and height.
        start = new Point();
        start.x = 0; start.y = 0;
        head = null;
        tail = null;

        width = getWidth();
        height = getHeight();

        if (direction.equals(Direction.NORTH)) {
            start.y += height;
            head = new Point(start.x + width, start.y);
            tail = new Point(start.x + width / 2, 0);
        } else if (direction.equals(Direction.SOUTH)) {
            head = new Point(start.x + width, start.y);
            tail = new Point(start.x + width / 2, start.y + height);
        } else if (direction.equals(Direction.EAST)) {
            start.x = width;
            start.y = height / 2;
            head = new Point(0, 0);
            tail = new Point(0, height);
        } else if (direction.equals(Direction.WEST)) {
            start.x = 0;
            start.y = height/2;
            head = new Point(width, 0);
            tail = new Point(width, height);
        }

        // Traced start to tail to head and left open, so the stroke draws only the two edges that
        // meet at tail; the start-head edge, the top base for SOUTH, gets no outline.
        path = new Path();
        path.moveTo(start.x, start.y);
        path.lineTo(tail.x, tail.y);
        path.lineTo(head.x, head.y);
        canvas.drawPath(path, borderPaint);
    }

    public void setDirection(Direction direction) {
        this.direction = direction;
        invalidate();
    }
}
