package com.zomato.ui.atomiclib.utils;

import android.content.Context;
import android.content.res.TypedArray;

public class ThemeUtils {

    /**
     * @param context Any context
     * @param attr Attribute id from R.attr
     * @return the color value of attr, or 0 if it is not set
     */
    public static int getAttrColor(Context context, int attr) {
        // A null attribute set reads the value from the context's theme.
        TypedArray a = context.obtainStyledAttributes(null, new int[]{attr});
        try {
            return a.getColor(0, 0);
        } finally {
            // Recycling in finally returns the array even when the read throws; it must not be
            // used afterwards.
            a.recycle();
        }
    }

    /**
     * Returns 0f if the attribute is not set.
     */
    public static float getAttrFloat(Context context, int attr) {
        TypedArray a = context.obtainStyledAttributes(null, new int[]{attr});
        try {
            return a.getFloat(0, 0F);
        } finally {
            a.recycle();
        }
    }
}
