/*
 * Implements ViewBinding without view fields; getRoot returns null rather than any inflated root
 * view.
 */
package com.zomato.ui.atomiclib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutRatingTypeTagV2Binding implements ViewBinding {
  @Override
  @NonNull
  public final View getRoot() {
    return null;
  }
}
