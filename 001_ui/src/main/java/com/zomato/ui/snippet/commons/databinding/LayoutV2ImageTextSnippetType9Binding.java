/*
 * A ViewBinding for LayoutV2ImageTextSnippetType9 whose getRoot always returns null rather than a
 * root view.
 */
package com.zomato.ui.snippet.commons.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutV2ImageTextSnippetType9Binding implements ViewBinding {
    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
