package com.zomato.ui.atomiclib.atom.progress.progressView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * A flat bar: a faint track across the whole width with the progress (the drawable's level out of
 * 10000, as ProgressBar sets it) filled from the start.
 */
public class HorizontalProgressDrawable extends ProgressDrawableBase {

    private static final int MAX_LEVEL = 10000;
    /**
     * Track height and padded height in dp; with intrinsic padding the track sits centred in the
     * padded height.
     */
    private static final float TRACK_HEIGHT_DP = 4f;
    private static final float PADDED_HEIGHT_DP = 16f;
    private static final float TRACK_ALPHA = 0.3f;

    private final int trackHeight;
    private final int paddedHeight;
    private final RectF rect = new RectF();

    public HorizontalProgressDrawable(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        trackHeight = Math.round(TRACK_HEIGHT_DP * density);
        paddedHeight = Math.round(PADDED_HEIGHT_DP * density);
    }

    @Override
    public int getIntrinsicHeight() {
        return useIntrinsicPadding ? paddedHeight : trackHeight;
    }

    @Override
    protected boolean onLevelChange(int level) {
        invalidateSelf();
        return true;
    }

    @Override
    protected void initPaint(Paint paint) {
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void draw(Canvas canvas, int viewportWidth, int viewportHeight, Paint paint) {
        float top = 0;
        float height = viewportHeight;
        if (useIntrinsicPadding) {
            // The track keeps its share of the padded height, e.g. 4 of 16.
            height = viewportHeight * TRACK_HEIGHT_DP / PADDED_HEIGHT_DP;
            top = (viewportHeight - height) / 2;
        }
        int barAlpha = paint.getAlpha();
        paint.setAlpha(Math.round(barAlpha * TRACK_ALPHA));
        rect.set(0, top, viewportWidth, top + height);
        canvas.drawRect(rect, paint);
        paint.setAlpha(barAlpha);
        drawBar(canvas, viewportWidth, top, height, paint);
    }

    /**
     * Draws the filled part of the track.
     */
    protected void drawBar(Canvas canvas, int viewportWidth, float top, float height, Paint paint) {
        float fraction = (float) getLevel() / MAX_LEVEL;
        if (fraction <= 0) {
            return;
        }
        rect.set(0, top, viewportWidth * fraction, top + height);
        mirrorForRtl(rect, viewportWidth);
        canvas.drawRect(rect, paint);
    }

    /**
     * Right-to-left layouts fill from the right edge.
     */
    protected void mirrorForRtl(RectF rect, int viewportWidth) {
        if (getLayoutDirection() == android.view.View.LAYOUT_DIRECTION_RTL) {
            rect.set(viewportWidth - rect.right, rect.top, viewportWidth - rect.left, rect.bottom);
        }
    }
}
