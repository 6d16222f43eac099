package com.zomato.ui.atomiclib.utils;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.zomato.ui.atomiclib.R;
import com.zomato.ui.atomiclib.init.AtomicUiKit;

import java.util.Hashtable;

/**
 * Loads typefaces once each and caches them in a shared table.
 */
public class FontWrapper {

    public enum Fonts {
        Bold, Semibold, Regular, Thin, IconFont, WasabiIcon
    }

    public static final Hashtable<Fonts, Typeface> typefaces = new Hashtable<>();

    /**
     * @param context unused
     * @param f Required font type to be returned {@link Fonts}
     * @return {@link Typeface} corresponding to passed Font family
     */
    @Deprecated
    public static Typeface getTypeface(Context context, Fonts f) {
        return getTypeface(f);
    }

    /**
     * @param f Required font type to be returned {@link Fonts}
     * @return {@link Typeface} corresponding to passed Font family
     */
    public static Typeface getTypeface(Fonts f) {
        // Locking the table makes the check, load and store one step, so each font loads only
        // once.
        synchronized (typefaces) {
            if (!typefaces.containsKey(f)) {
                try {
                    int fontId;
                    switch (f) {
                        case Bold: fontId = R.font.okra_bold;
                            break;
                        case Semibold: fontId = R.font.okra_medium;
                            break;
                        case IconFont: fontId = R.font.zombats_android;
                            break;
                        case WasabiIcon: fontId = R.font.wasabicons;
                            break;
                        // Thin and Regular both resolve to the regular font.
                        default : fontId = R.font.okra_regular;
                            break;
                    }

                    if (fontId == -1) {
                        return Typeface.DEFAULT;
                    }


                    // Fonts come from AtomicUiKit.context, so getTypeface(Context, Fonts) ignores
                    // its context argument.
                    Typeface regular = ResourcesCompat.getFont(AtomicUiKit.context, fontId);
                    typefaces.put(f, regular);
                } catch (Throwable t) {
                    AtomicUiKit.logException(t);
                    return Typeface.DEFAULT;
                }
            }

            return typefaces.get(f);
        }
    }

}
