package com.zomato.ui.atomiclib.atom.progress.progressView;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.Keep;

/**
 * A bar with no known progress: a segment keeps sliding along the track from start to end.
 */
public class IndeterminateHorizontalProgressDrawable extends HorizontalProgressDrawable {

    private static final long SWEEP_DURATION = 1500;
    /**
     * Width of the sliding segment as a share of the track.
     */
    private static final float SEGMENT_FRACTION = 0.4f;

    private final RectF segment = new RectF();

    /**
     * Position of the segment: 0 has it just before the start, 1 just past the end.
     */
    private float sweep;

    public IndeterminateHorizontalProgressDrawable(Context context) {
        super(context);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(SWEEP_DURATION);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(animation -> setSweep((float) animation.getAnimatedValue()));
        this.animators = new android.animation.Animator[] {animator};
    }

    @Keep
    public void setSweep(float sweep) {
        this.sweep = sweep;
        invalidateSelf();
    }

    @Override
    protected void drawBar(Canvas canvas, int viewportWidth, float top, float height, Paint paint) {
        float segmentWidth = viewportWidth * SEGMENT_FRACTION;
        float left = -segmentWidth + sweep * (viewportWidth + segmentWidth);
        segment.set(Math.max(0, left), top, Math.min(viewportWidth, left + segmentWidth), top + height);
        if (segment.width() <= 0) {
            return;
        }
        mirrorForRtl(segment, viewportWidth);
        canvas.drawRect(segment, paint);
    }
}
