/*
 * Implements ViewBinding for ImageTagView; getRoot always returns null, so no root view is
 * exposed.
 */
package com.zomato.ui.snippet.commons.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ImageTagViewBinding implements ViewBinding {
    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
