/*
 * Limits font name strings to seven weight constants, checked only at compile time through SOURCE
 * retention.
 */
package com.zomato.ui.atomiclib.annotations;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@StringDef({
    FontName.EXTRA_BOLD,
    FontName.BOLD,
    FontName.SEMI_BOLD,
    FontName.SEMI_BOLD_ALT,
    FontName.REGULAR,
    FontName.LIGHT,
    FontName.MEDIUM
})
public @interface FontName {
    String EXTRA_BOLD = "extrabold";
    String BOLD = "bold";
    String SEMI_BOLD = "semibold";
    // Differs from SEMI_BOLD only in letter case, so any case-sensitive comparison treats
    // "semiBold" and "semibold" as separate values.
    String SEMI_BOLD_ALT = "semiBold";
    String REGULAR = "regular";
    String LIGHT = "light";
    String MEDIUM = "medium";
}
