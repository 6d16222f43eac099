/*
 * Interpolates between two packed ARGB colour ints one channel at a time. `getNewInstance` builds
 * an instance whose `evaluate` forwards to an inner evaluator with no delegate, and that inner one
 * does the arithmetic.
 */
package com.zomato.ui.atomiclib.utils;

import android.animation.TypeEvaluator;

public class ArgbEvaluator implements TypeEvaluator {
    public ArgbEvaluator delegate;

    /**
     * The inner evaluator's `delegate` stays null, so forwarding stops after one step instead of
     * recursing.
     */
    public static ArgbEvaluator getNewInstance() {
        ArgbEvaluator widgetRatingSpread = new ArgbEvaluator();
        widgetRatingSpread.delegate = new ArgbEvaluator();
        return widgetRatingSpread;
    }

    public Object evaluate(float fraction, Object startValue, Object endValue) {
        if(this.delegate != null)return ((TypeEvaluator) this.delegate).evaluate(fraction, startValue, endValue);
        // Each channel is start plus fraction times (end minus start), truncated to int. Example:
        // R from 0 to 200 and G from 0 to 100 at fraction 0.5 give R=100, G=50.
        int startColor = ((Integer) startValue).intValue();
        int startA = (startColor >> 24) & 255;
        int startR = (startColor >> 16) & 255;
        int startG = (startColor >> 8) & 255;
        int startB = startColor & 255;
        int endColor = ((Integer) endValue).intValue();
        return Integer.valueOf(((startB + ((int) (fraction * ((float) ((endColor & 255) - startB))))) | ((startA + ((int) (fraction * ((float) (((endColor >> 24) & 255) - startA))))) << 24)) | (((startR + ((int) (fraction * ((float) (((endColor >> 16) & 255) - startR))))) << 16) | ((startG + ((int) (fraction * ((float) (((endColor >> 8) & 255) - startG))))) << 8)));
    }
}
