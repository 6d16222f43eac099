/*
 * Configures a ProgressBar as a circular or horizontal indeterminate loader, using a type, size
 * and colour given in code or XML. Each constructor and setter stores its value in fields and then
 * calls refreshDrawable. That method builds fresh drawables for the current type, tints them when
 * a colour is set, and records a target width and height. A one-shot global-layout listener then
 * applies those sizes to the LayoutParams, since the params may not exist yet when the drawable is
 * refreshed.
 */
package com.zomato.ui.atomiclib.atom.progress.progressView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ProgressBar;

import androidx.annotation.ColorRes;

import com.zomato.sushilib.utils.theme.ResourceThemeResolver;
import com.zomato.ui.atomiclib.R;

/**
 * Description: used to show a progress loader (circular or horizontal)
 */
public class ZProgressView extends ProgressBar {

  /**
   * Sentinel meaning not set for color, width and height; refreshDrawable skips tinting and the
   * layout listener skips that dimension when a field holds it.
   */
  public static final int INVALID_INT = Integer.MIN_VALUE + 1;

  public static final int TYPE_CIRCULAR = 0;
  public static final int TYPE_HORIZONTAL = 1;

  public static final int SIZE_DEFAULT = 0;
  public static final int SIZE_MINI = 1;

  public int type = TYPE_CIRCULAR;

  public int color = INVALID_INT;

  public int size = SIZE_DEFAULT;

  public int width = INVALID_INT;
  public int height = INVALID_INT;

  /**
   * pColor is a colour resource id, resolved to a colour int here; pSize and pType take the SIZE_
   * and TYPE_ constants.
   */
  public ZProgressView(Context context, @ColorRes int pColor, int pSize,
      int pType) {
    super(context);
    color = context.getResources().getColor(pColor);
    size = pSize;
    type = pType;
    refreshDrawable();
  }

  public ZProgressView(Context context, AttributeSet attrs) {
    super(context, attrs);
    TypedArray a =
        getContext().obtainStyledAttributes(attrs, R.styleable.ZProgressView);
    type = a.getInt(R.styleable.ZProgressView_zprogressview_type, TYPE_CIRCULAR);

    TypedValue typedValue = new TypedValue();
    TypedArray b = getContext().obtainStyledAttributes(typedValue.data,
        new int[] {
            R.attr.colorAccent });
    b.recycle();
    // Uses the custom colour attribute if present, otherwise the theme's colorAccent resolved
    // through ResourceThemeResolver.
    color = a.getColor(R.styleable.ZProgressView_zprogressview_custom_color,
        ResourceThemeResolver.getThemedColorFromAttr(getContext(), android.R.attr.colorAccent));

    size = a.getInt(R.styleable.ZProgressView_zprogressview_size, SIZE_DEFAULT);
    a.recycle();
    // Runs only after type, colour and size are all read, since the drawables are built from them.
    refreshDrawable();
  }

  public ZProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    TypedArray a =
        getContext().obtainStyledAttributes(attrs, R.styleable.ZProgressView);
    type = a.getInt(R.styleable.ZProgressView_zprogressview_type, TYPE_CIRCULAR);

    TypedValue typedValue = new TypedValue();
    TypedArray b = getContext().obtainStyledAttributes(typedValue.data,
        new int[] {
            R.attr.colorAccent });
    b.recycle();
    color = a.getColor(R.styleable.ZProgressView_zprogressview_custom_color,
        ResourceThemeResolver.getThemedColorFromAttr(getContext(), android.R.attr.colorAccent));

    size = a.getInt(R.styleable.ZProgressView_zprogressview_size, SIZE_DEFAULT);
    a.recycle();
    refreshDrawable();
  }

  /**
   * Set the size for the progress loader. 
   * @param pSize can be either {@link ZProgressView#SIZE_MINI} or {@link ZProgressView#SIZE_DEFAULT}
   */
  public void setSize(int pSize) {
    size = pSize;
    refreshDrawable();
  }

  /**
   * Takes a colour resource id, not a colour int.
   */
  public void setCustomColor(@ColorRes int customColor) {
    color = getContext().getResources().getColor(customColor);
    refreshDrawable();
  }

  public final void refreshDrawable() {

    ProgressDrawableBase indeterminateDrawable = null;
    Drawable progressDrawable = null;

    // Any type other than the two constants leaves both drawables null.
    switch (type) {
      case TYPE_CIRCULAR:
        IndeterminateProgressDrawable circularDrawable = new IndeterminateProgressDrawable(getContext());
        indeterminateDrawable = circularDrawable;
        circularDrawable.setUseIntrinsicPadding(false);

        if (color != INVALID_INT) {
          circularDrawable.setTint(color);
        }

        // Square size from a dimension resource, truncated to whole pixels; an unknown size keeps
        // the previous width and height.
        switch (size) {
          case SIZE_MINI:
            height = (int) getResources().getDimension(R.dimen.z_progressview_size_mini);
            width = (int) getResources().getDimension(R.dimen.z_progressview_size_mini);
            break;
          case SIZE_DEFAULT:
            height = (int) getResources().getDimension(R.dimen.z_progressview_size_default);
            width = (int) getResources().getDimension(R.dimen.z_progressview_size_default);
            break;
        }

        // The same ring drawable serves as both the indeterminate and the progress drawable.
        progressDrawable = indeterminateDrawable;

        break;
      case TYPE_HORIZONTAL:
        IndeterminateHorizontalProgressDrawable horizontalIndeterminateDrawable =
            new IndeterminateHorizontalProgressDrawable(getContext());
        indeterminateDrawable = horizontalIndeterminateDrawable;
        horizontalIndeterminateDrawable.setUseIntrinsicPadding(false);

        if (color != INVALID_INT) {
          horizontalIndeterminateDrawable.setTint(color);
        }

        // The horizontal type uses separate drawables for indeterminate and determinate progress,
        // each tinted with the same colour.
        HorizontalProgressDrawable horizontalProgressDrawable = new HorizontalProgressDrawable(getContext());
        progressDrawable = horizontalProgressDrawable;
        horizontalProgressDrawable.setUseIntrinsicPadding(false);

        if (color != INVALID_INT) {
          horizontalProgressDrawable.setTint(color);
        }

        switch (size) {
          case SIZE_MINI:
            height = (int) getResources().getDimension(R.dimen.z_progressview_horizontal_height_mini);
            // Width stays INVALID_INT so the layout's own width is kept and only the height is
            // forced.
            width = INVALID_INT;
            break;
          case SIZE_DEFAULT:
            height = (int) getResources().getDimension(R.dimen.z_progressview_horizontal_height_default);
            width = INVALID_INT;
            break;
        }
        break;
      default:
        break;
    }

    setIndeterminateDrawable(indeterminateDrawable);
    setProgressDrawable(progressDrawable);

    // Registered on every refresh; layoutListener is already assigned here because field
    // initialisers run before any constructor body, even though it is declared below.
    getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
  }

  public final ViewTreeObserver.OnGlobalLayoutListener layoutListener =
      new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override public final void onGlobalLayout() {
          final View root = ZProgressView.this;
          // Expects the view to have LayoutParams by its first layout pass, that is, once it has
          // been added to a parent.
          if (height != INVALID_INT) {
            root.getLayoutParams().height = height;
          }
          if (width != INVALID_INT) {
            root.getLayoutParams().width = width;
          }
          // Reassigning the same params makes the view request a new layout with the changed
          // sizes.
          root.setLayoutParams(root.getLayoutParams());
          // Unregisters itself so the sizes are applied once per refresh.
          getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
      };
}
