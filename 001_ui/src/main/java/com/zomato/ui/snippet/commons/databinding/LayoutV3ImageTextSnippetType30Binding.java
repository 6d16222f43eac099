/*
 * Implements ViewBinding for LayoutV3ImageTextSnippetType30; getRoot always returns null, so
 * callers get no root view.
 */
package com.zomato.ui.snippet.commons.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutV3ImageTextSnippetType30Binding implements ViewBinding {
    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
