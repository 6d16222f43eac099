package com.zomato.ui.atomiclib.atom.progress.progressView;

import android.animation.Animator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

/**
 * Base of the progress drawables: owns the paint, alpha, tint and colour filter, hands subclasses
 * a canvas translated to the bounds, and runs their animators while started.
 */
public abstract class ProgressDrawableBase extends Drawable implements Animatable {

    protected int alpha = 255;
    protected boolean useIntrinsicPadding = true;
    protected boolean useLargeSize = false;
    protected Animator[] animators = new Animator[0];

    private final int defaultColor;
    private ColorStateList tint;
    private ColorFilter colorFilter;
    private Paint paint;

    public ProgressDrawableBase(Context context) {
        // Untinted drawables take the theme's accent colour.
        TypedArray a = context.obtainStyledAttributes(new int[] {android.R.attr.colorAccent});
        defaultColor = a.getColor(0, Color.BLACK);
        a.recycle();
    }

    /**
     * With intrinsic padding the drawable keeps the empty space around its shape that its
     * intrinsic size includes; without it the shape fills the bounds.
     */
    public void setUseIntrinsicPadding(boolean useIntrinsicPadding) {
        if (this.useIntrinsicPadding != useIntrinsicPadding) {
            this.useIntrinsicPadding = useIntrinsicPadding;
            invalidateSelf();
        }
    }

    @Override
    public void setTintList(ColorStateList tint) {
        this.tint = tint;
        invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public boolean isStateful() {
        return tint != null && tint.isStateful();
    }

    @Override
    protected boolean onStateChange(int[] state) {
        return isStateful();
    }

    protected abstract void initPaint(Paint paint);

    /**
     * Draws the shape with the canvas origin at the top left of the bounds.
     */
    protected abstract void draw(Canvas canvas, int viewportWidth, int viewportHeight, Paint paint);

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (bounds.width() == 0 || bounds.height() == 0) {
            return;
        }
        if (paint == null) {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            initPaint(paint);
        }
        int color = tint != null ? tint.getColorForState(getState(), defaultColor) : defaultColor;
        paint.setColor(color);
        // The drawable alpha scales the colour's own alpha.
        paint.setAlpha(Color.alpha(color) * alpha / 255);
        paint.setColorFilter(colorFilter);

        int count = canvas.save();
        canvas.translate(bounds.left, bounds.top);
        draw(canvas, bounds.width(), bounds.height(), paint);
        canvas.restoreToCount(count);

        // Keeps frames coming while the animators move the shape.
        if (isRunning()) {
            invalidateSelf();
        }
    }

    @Override
    public void start() {
        if (isRunning()) {
            return;
        }
        for (Animator animator : animators) {
            animator.start();
        }
        invalidateSelf();
    }

    @Override
    public void stop() {
        for (Animator animator : animators) {
            animator.end();
        }
    }

    @Override
    public boolean isRunning() {
        for (Animator animator : animators) {
            if (animator.isRunning()) {
                return true;
            }
        }
        return false;
    }
}
