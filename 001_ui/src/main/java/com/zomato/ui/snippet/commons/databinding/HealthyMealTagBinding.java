/*
 * A ViewBinding for HealthyMealTag whose getRoot always returns null rather than a view.
 */
package com.zomato.ui.snippet.commons.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HealthyMealTagBinding implements ViewBinding {
    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
