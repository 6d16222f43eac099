/*
 * Defines four int constants from 0 to 3 for @StringPriority; the IntDef check runs at compile
 * time only, so other ints still pass at runtime.
 */
package com.zomato.ui.atomiclib.annotations;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@IntDef({ StringPriority.DEFAULT, StringPriority.TEXT_DATA, StringPriority.TEXT, StringPriority.CHAR_SEQUENCE })
public @interface StringPriority {
    int DEFAULT = 0;
    int TEXT_DATA = 1;
    int TEXT = 2;
    int CHAR_SEQUENCE = 3;
}
