/*
 * Implements ViewBinding for FormFieldTextfieldType2; getRoot always hands back null, never a root
 * view.
 */
package com.zomato.ui.snippet.commons.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FormFieldTextfieldType2Binding implements ViewBinding {
    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
