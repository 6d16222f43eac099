/*
 * Implements ViewBinding for MultiselectDropdownCheckboxContainer; getRoot always hands back null,
 * never any root view.
 */
package com.zomato.ui.snippet.commons.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MultiselectDropdownCheckboxContainerBinding implements ViewBinding {
    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
