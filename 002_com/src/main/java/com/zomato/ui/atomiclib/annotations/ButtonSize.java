/*
 * Limits button size strings to four lowercase constants, checked by lint at compile time only
 * because of SOURCE retention.
 */
package com.zomato.ui.atomiclib.annotations;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@StringDef({ ButtonSize.SMALL, ButtonSize.MEDIUM, ButtonSize.LARGE, ButtonSize.EXTRA_LARGE })
public @interface ButtonSize {
    String SMALL = "small";
    String MEDIUM = "medium";
    String LARGE = "large";
    String EXTRA_LARGE = "extra_large";
}
