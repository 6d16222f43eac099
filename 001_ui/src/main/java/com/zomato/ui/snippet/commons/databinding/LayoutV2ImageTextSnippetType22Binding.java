/*
 * Implements ViewBinding for LayoutV2ImageTextSnippetType22; getRoot always returns null, so
 * callers get no root view.
 */
package com.zomato.ui.snippet.commons.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutV2ImageTextSnippetType22Binding implements ViewBinding {
    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
