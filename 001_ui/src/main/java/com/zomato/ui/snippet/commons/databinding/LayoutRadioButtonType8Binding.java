/*
 * A ViewBinding for LayoutRadioButtonType8 whose getRoot always returns null instead of an
 * inflated view.
 */
package com.zomato.ui.snippet.commons.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutRadioButtonType8Binding implements ViewBinding {
    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
