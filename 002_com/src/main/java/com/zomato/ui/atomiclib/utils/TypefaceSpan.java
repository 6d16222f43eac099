/*
 * A text span that sets a fixed typeface, size and colour, and turns on subpixel text. Layout
 * measurement uses the typeface and size, and drawing also applies the colour.
 */
package com.zomato.ui.atomiclib.utils;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class TypefaceSpan extends MetricAffectingSpan {

    public static String REGULAR_FONT_FILENAME = "REGULAR_FONT_FILENAME";
    public static String BOLD_FONT_FILENAME = "BOLD_FONT_FILENAME";
    public final Typeface typeface;
    public final int color;
    public final float textSize;

    public TypefaceSpan(final Typeface typeface, final int color, final float textSize) {
        this.typeface = typeface;
        this.color = color;
        this.textSize = textSize;
    }

    /**
     * Measuring needs only the values that change glyph metrics, so colour is not set here.
     */
    @Override
    public void updateMeasureState(final TextPaint p) {
        p.setTypeface(typeface);
        p.setTextSize(textSize);
        p.setFlags(p.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }

    /**
     * Drawing repeats the metric settings and adds the colour.
     */
    @Override
    public void updateDrawState(final TextPaint ds) {
        ds.setTypeface(typeface);
        ds.setColor(color);
        ds.setTextSize(textSize);
        ds.setFlags(ds.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }

}
