/*
 * Builds a StaticLayout through reflection. create looks up the thirteen-argument constructor once
 * and caches it in a static field. It converts the compat text direction with
 * fromTextDirectionHeuristicCompat and then invokes the constructor. Lookup and access failures
 * surface as NoSuchMethodError, while exceptions thrown inside the constructor reach the caller
 * unwrapped wherever they can be.
 */
package com.zomato.ui.atomiclib.atom.staticviews.textlayoutbuilder;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;

import androidx.core.text.TextDirectionHeuristicCompat;
import androidx.core.text.TextDirectionHeuristicsCompat;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * Reaches the hidden StaticLayout constructor that takes a text direction and a line limit, which
 * older platforms have but do not publish. Throws a LinkageError where it is missing, so callers
 * can fall back to the public constructor.
 */
public final class StaticLayoutProxy {

    /**
     * Filled lazily on the first create call and reused after that; a failed lookup throws before
     * assignment, so it stays null and the next call tries again.
     */
    private static Constructor<StaticLayout> constructor;

    private StaticLayoutProxy() {
    }

    public static StaticLayout create(
            CharSequence text,
            int start,
            int end,
            TextPaint paint,
            int width,
            Layout.Alignment alignment,
            float spacingMult,
            float spacingAdd,
            boolean includePad,
            TextUtils.TruncateAt ellipsize,
            int ellipsisWidth,
            int maxLines,
            TextDirectionHeuristicCompat textDirection) {
        try {
            if (constructor == null) {
                // This parameter order must match the argument order passed to newInstance below,
                // with the text direction placed between alignment and the spacing values.
                constructor = StaticLayout.class.getConstructor(CharSequence.class, int.class, int.class,
                        TextPaint.class, int.class, Layout.Alignment.class, TextDirectionHeuristic.class,
                        float.class, float.class, boolean.class, TextUtils.TruncateAt.class, int.class, int.class);
            }
            return constructor.newInstance(text, start, end, paint, width, alignment,
                    fromTextDirectionHeuristicCompat(textDirection), spacingMult, spacingAdd, includePad,
                    ellipsize, ellipsisWidth, maxLines);
        } catch (NoSuchMethodException | IllegalAccessException | InstantiationException e) {
            // Each reflective lookup or access failure becomes one error type, with the original
            // exception appended to the message as text rather than kept as a cause.
            throw new NoSuchMethodError("StaticLayout constructor with text direction: " + e);
        } catch (InvocationTargetException e) {
            // A RuntimeException or Error thrown by StaticLayout itself propagates unchanged; only
            // a checked cause gets wrapped in a RuntimeException.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        }
    }

    /**
     * The platform heuristic matching a compat one; unknown ones read the first strong character
     * and default to left-to-right.
     */
    public static TextDirectionHeuristic fromTextDirectionHeuristicCompat(TextDirectionHeuristicCompat textDirection) {
        // Compat heuristics are compared by identity, so only the shared
        // TextDirectionHeuristicsCompat constants match; FIRSTSTRONG_LTR, null and any other
        // instance fall through to the default.
        if (textDirection == TextDirectionHeuristicsCompat.LTR) {
            return TextDirectionHeuristics.LTR;
        } else if (textDirection == TextDirectionHeuristicsCompat.RTL) {
            return TextDirectionHeuristics.RTL;
        } else if (textDirection == TextDirectionHeuristicsCompat.FIRSTSTRONG_RTL) {
            return TextDirectionHeuristics.FIRSTSTRONG_RTL;
        } else if (textDirection == TextDirectionHeuristicsCompat.ANYRTL_LTR) {
            return TextDirectionHeuristics.ANYRTL_LTR;
        } else if (textDirection == TextDirectionHeuristicsCompat.LOCALE) {
            return TextDirectionHeuristics.LOCALE;
        }
        return TextDirectionHeuristics.FIRSTSTRONG_LTR;
    }
}
