/*
 * Implements ViewBinding for TextSnippetType3; getRoot always returns null, so no root view is
 * exposed.
 */
package com.zomato.ui.snippet.commons.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TextSnippetType3Binding implements ViewBinding {
    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
