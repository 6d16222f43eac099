/*
 * Implements ViewBinding for LayoutV2ImageTextSnippetType79; getRoot always hands back null, never
 * any root view.
 */
package com.zomato.ui.snippet.commons.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutV2ImageTextSnippetType79Binding implements ViewBinding {
    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
