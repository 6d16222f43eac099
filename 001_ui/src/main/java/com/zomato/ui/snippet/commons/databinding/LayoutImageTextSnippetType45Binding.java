/*
 * A ViewBinding for LayoutImageTextSnippetType45 whose getRoot always returns null rather than a
 * view.
 */
package com.zomato.ui.snippet.commons.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutImageTextSnippetType45Binding implements ViewBinding {
    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
