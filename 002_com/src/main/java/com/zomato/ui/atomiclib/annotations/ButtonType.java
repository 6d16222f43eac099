/*
 * Limits button type strings to solid, outline or text; SOURCE retention means the check exists
 * only at compile time.
 */
package com.zomato.ui.atomiclib.annotations;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@StringDef({ButtonType.SOLID, ButtonType.OUTLINE, ButtonType.TEXT})
public @interface ButtonType {
    String SOLID = "solid";
    String OUTLINE = "outline";
    String TEXT = "text";
}
