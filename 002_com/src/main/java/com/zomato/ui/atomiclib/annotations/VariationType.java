/*
 * Limits variation strings to ten three-character shade values from "050" to "900", checked only
 * at compile time through SOURCE retention.
 */
package com.zomato.ui.atomiclib.annotations;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@StringDef({
    VariationType.VARIATION_50,
    VariationType.VARIATION_100,
    VariationType.VARIATION_200,
    VariationType.VARIATION_300,
    VariationType.VARIATION_400,
    VariationType.VARIATION_500,
    VariationType.VARIATION_600,
    VariationType.VARIATION_700,
    VariationType.VARIATION_800,
    VariationType.VARIATION_900,
})
public @interface VariationType {
    // Zero-padded to "050" so all ten values share one width and, compared as strings, sort in the
    // same order as their numbers.
    String VARIATION_50 = "050";
    String VARIATION_100 = "100";
    String VARIATION_200 = "200";
    String VARIATION_300 = "300";
    String VARIATION_400 = "400";
    String VARIATION_500 = "500";
    String VARIATION_600 = "600";
    String VARIATION_700 = "700";
    String VARIATION_800 = "800";
    String VARIATION_900 = "900";
}
