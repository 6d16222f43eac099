/*
 * Gives an IconFont a pressed look by darkening its default text colour on touch-down and
 * restoring it on up, move or cancel, firing the click only on up.
 */
package com.zomato.ui.atomiclib.atom;

import android.view.MotionEvent;
import android.view.View;

import com.zomato.ui.atomiclib.utils.ViewUtilsKt;

public final class IconFontTouchListener implements View.OnTouchListener {

  public final IconFont font;

  public IconFontTouchListener(IconFont font) {
    this.font = font;
  }

  @Override public final boolean onTouch(View v, MotionEvent event) {
    if (v == null) return true;

    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        font.setTextColor(ViewUtilsKt.darkenColor(font.defaultTextColor, 1.0f, 0.7f));
        break;
      case MotionEvent.ACTION_UP:
        font.setTextColor(font.defaultTextColor);
        v.performClick();
        break;
      case MotionEvent.ACTION_MOVE:
      case MotionEvent.ACTION_CANCEL:
        font.setTextColor(font.defaultTextColor);
        break;
    }
    // Consuming every event means the view's own click handling never runs, so performClick on up
    // is the only click path.
    return true;
  }
}
