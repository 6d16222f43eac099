package com.zomato.ui.atomiclib.atom.progress.progressView;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;

import androidx.annotation.Keep;

public class IndeterminateProgressDrawable extends ProgressDrawableBase {

  /**
   * Viewport units centred on the origin: normal spans 42 units, large 48. An arc radius of 19
   * plus half the 4-unit stroke reaches 21, the edge of the normal bounds.
   */
  public static final RectF normalBounds = new RectF(-21, -21, 21, 21);
  public static final RectF largeBounds = new RectF(-24, -24, 24, 24);
  public static final RectF arcBounds = new RectF(-19, -19, 19, 19);
  public final int smallSize;
  public final int largeSize;

  /**
   * Ring's path animation attributes.
   */
  public final RingPathTransform pathTransform = new RingPathTransform();

  /**
   * Ring's rotation angle in degree.
   */
  public final RingRotation rotation = new RingRotation();

  public static class RingPathTransform {
    // These attributes are to decide the part that needs to be drawn.
    // They will be used to calculate the sweep and offset for the drawArc()

    public float trimPathStart;
    public float trimPathEnd;
    public float trimPathOffset;

    @Keep public void setTrimPathStart(float trimPathStart) {
      this.trimPathStart = trimPathStart;
    }

    @Keep public void setTrimPathEnd(float trimPathEnd) {
      this.trimPathEnd = trimPathEnd;
    }

    @Keep public void setTrimPathOffset(float trimPathOffset) {
      this.trimPathOffset = trimPathOffset;
    }
  }

  public static class RingRotation {
    public float angle;

    @Keep public void setRotation(float rotation) {
      this.angle = rotation;
    }
  }

  public IndeterminateProgressDrawable(Context context) {
    super(context);

    float density = context.getResources().getDisplayMetrics().density;
    // Intrinsic size in pixels from dp, e.g. density 2.0 gives 6 px small and 32 px large.
    this.smallSize = Math.round(density * 3.2f);
    this.largeSize = Math.round(density * 16.0f);

    this.animators = new Animator[] {
        ProgressAnimators.createRingPathAnimator(pathTransform),
        ProgressAnimators.createRingRotationAnimator(rotation)
    };
  }

  @Override
  public int getIntrinsicWidth() {
    return useLargeSize ? largeSize : smallSize;
  }

  @Override
  public int getIntrinsicHeight() {
    return useLargeSize ? largeSize : smallSize;
  }

  @Override
  public int getOpacity() {
    // Opacity follows the drawable's alpha: only 0 is non-translucent, as the stroked ring
    // leaves most pixels transparent even at full alpha.
    if (alpha == 0) {
      return PixelFormat.TRANSPARENT;
    } else {
      return PixelFormat.TRANSLUCENT;
    }
  }

  @Override
  public final void initPaint(Paint paint) {
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(4);
    paint.setStrokeCap(Paint.Cap.SQUARE);
    paint.setStrokeJoin(Paint.Join.MITER);
  }

  @Override
  public final void draw(Canvas canvas, int viewportWidth, int viewportHeight, Paint paint) {
    if (useLargeSize) {
      // Scale maps the bounds onto the viewport, then the origin moves to the centre. For example,
      // a 84 px normal viewport gives scale 2 and a 21-unit shift, i.e. 42 px.
      canvas.scale((float) viewportWidth / largeBounds.width(), (float) viewportHeight / largeBounds.height());
      canvas.translate(largeBounds.width() / 2, largeBounds.height() / 2);
    } else {
      canvas.scale((float) viewportWidth / normalBounds.width(), (float) viewportHeight / normalBounds.height());
      canvas.translate(normalBounds.width() / 2, normalBounds.height() / 2);
    }

    // Saved after scale and translate, so restoreToCount undoes only the rotation.
    int count = canvas.save();

    // Apply the ring's current rotation.
    canvas.rotate(rotation.angle);

    // Ring's start position shifts from the top if trimPathStart > 0.
    float startAngle = pathTransform.trimPathOffset + pathTransform.trimPathStart;
    // Fractions of a turn become degrees. The -90 moves 0° from drawArc's 3 o'clock to the top,
    // e.g. offset 0.25 + start 0.1 gives 36°.
    startAngle *= 360;
    startAngle += -90; // start from top

    // Ring's sweep size is range between start angle and end angle.
    float sweepAngle = pathTransform.trimPathEnd - pathTransform.trimPathStart;
    // For example, end 0.75 minus start 0.1 sweeps 234°. An end below start gives a negative
    // sweep.
    sweepAngle *= 360;

    canvas.drawArc(arcBounds, startAngle, sweepAngle, false, paint);
    canvas.restoreToCount(count);
  }
}
