/*
 * Callback interface with one click method whose View argument may be null.
 */
package com.zomato.ui.atomiclib.data.interfaces;

import android.view.View;

import androidx.annotation.Nullable;

public interface OnButtonClickListener {
  void onClick(@Nullable View v);
}
