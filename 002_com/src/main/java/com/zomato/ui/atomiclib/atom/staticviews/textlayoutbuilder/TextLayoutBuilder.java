/*
 * Collects a mutable TextPaint and layout settings through chained setters, each returning the
 * builder. build resolves a width from the mode, the text's desired width and the em cap, then
 * passes everything to StaticLayoutBuilder.buildLayout. Each build reads the current settings, so
 * one builder can be changed and built again. When warming is enabled and a GlyphWarmer is set,
 * the finished layout goes to it before being returned.
 */
package com.zomato.ui.atomiclib.atom.staticviews.textlayoutbuilder;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;

import androidx.core.text.TextDirectionHeuristicsCompat;

/**
 * Collects the text and its styling and builds a StaticLayout from them through
 * StaticLayoutBuilder. Width modes: 1 takes the width as given, 2 uses at most that width, 0 takes
 * the width the text wants.
 */
public class TextLayoutBuilder {

    /**
     * These match the widthMode argument of setWidth; any other value acts like UNSPECIFIED
     * through the default branch of build.
     */
    private static final int MEASURE_MODE_UNSPECIFIED = 0;
    private static final int MEASURE_MODE_EXACTLY = 1;
    private static final int MEASURE_MODE_AT_MOST = 2;

    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private CharSequence text = "";
    private int width;
    private int widthMode = MEASURE_MODE_UNSPECIFIED;
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
    private float spacingMultiplier = 1f;
    private boolean includeFontPadding = true;
    private TextUtils.TruncateAt ellipsize;
    private int maxLines = Integer.MAX_VALUE;
    /**
     * Only values above zero cap the width in build, so zero behaves like the negative default.
     */
    private int maxEms = -1;
    private boolean shouldLayoutZeroLengthText;
    private boolean shouldWarmText;
    private GlyphWarmer glyphWarmer;

    public TextLayoutBuilder() {
        paint.setColor(Color.BLACK);
    }

    public TextLayoutBuilder setText(CharSequence text) {
        this.text = text;
        return this;
    }

    public CharSequence getText() {
        return text;
    }

    public TextLayoutBuilder setWidth(int width, int widthMode) {
        // Negative widths are clamped to 0, so EXACTLY with a negative width yields a zero-width
        // layout.
        this.width = Math.max(0, width);
        this.widthMode = widthMode;
        return this;
    }

    public TextLayoutBuilder setTextSize(int size) {
        paint.setTextSize(size);
        return this;
    }

    public float getTextSize() {
        return paint.getTextSize();
    }

    public TextLayoutBuilder setTextColor(int color) {
        paint.setColor(color);
        return this;
    }

    public int getTextColor() {
        return paint.getColor();
    }

    public TextLayoutBuilder setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        return this;
    }

    public TextLayoutBuilder setLetterSpacing(float letterSpacing) {
        paint.setLetterSpacing(letterSpacing);
        return this;
    }

    public TextLayoutBuilder setShader(Shader shader) {
        paint.setShader(shader);
        return this;
    }

    public TextLayoutBuilder setAlignment(Layout.Alignment alignment) {
        this.alignment = alignment;
        return this;
    }

    public Layout.Alignment getAlignment() {
        return alignment;
    }

    public TextLayoutBuilder setTextSpacingMultiplier(float spacingMultiplier) {
        this.spacingMultiplier = spacingMultiplier;
        return this;
    }

    public TextLayoutBuilder setIncludeFontPadding(boolean includeFontPadding) {
        this.includeFontPadding = includeFontPadding;
        return this;
    }

    public TextLayoutBuilder setEllipsize(TextUtils.TruncateAt ellipsize) {
        this.ellipsize = ellipsize;
        return this;
    }

    public TextLayoutBuilder setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        return this;
    }

    /**
     * Caps the width at this many ems (line heights), as TextView does; negative means no cap.
     */
    public TextLayoutBuilder setMaxEms(int maxEms) {
        this.maxEms = maxEms;
        return this;
    }

    public TextLayoutBuilder setShouldLayoutZeroLengthText(boolean shouldLayoutZeroLengthText) {
        this.shouldLayoutZeroLengthText = shouldLayoutZeroLengthText;
        return this;
    }

    public TextLayoutBuilder setGlyphWarmer(GlyphWarmer glyphWarmer) {
        this.glyphWarmer = glyphWarmer;
        return this;
    }

    public TextLayoutBuilder setShouldWarmText(boolean shouldWarmText) {
        this.shouldWarmText = shouldWarmText;
        return this;
    }

    /**
     * Height of one line in pixels: the font's line distance times the spacing multiplier.
     */
    public float getLineHeight() {
        // getFontMetricsInt(null) gives the recommended line spacing in whole pixels; spacing 20
        // with multiplier 1.25 gives 25. The rounded int is returned as a float.
        return Math.round(paint.getFontMetricsInt(null) * spacingMultiplier);
    }

    /**
     * Null for empty text unless zero-length text should be laid out.
     */
    public Layout build() {
        // setText accepts null, and null is built as empty text, so build returns null unless
        // zero-length layout is allowed.
        CharSequence source = text == null ? "" : text;
        if (source.length() == 0 && !shouldLayoutZeroLengthText) {
            return null;
        }
        int layoutWidth;
        switch (widthMode) {
            case MEASURE_MODE_EXACTLY:
                layoutWidth = width;
                break;
            case MEASURE_MODE_AT_MOST:
                // AT_MOST shrinks to the text's desired width when that is smaller: width 300 with
                // text wanting 120.4 gives 121.
                layoutWidth = Math.min(width, (int) Math.ceil(Layout.getDesiredWidth(source, paint)));
                break;
            default:
                // UNSPECIFIED ignores the stored width and uses the unwrapped width of the text,
                // rounded up.
                layoutWidth = (int) Math.ceil(Layout.getDesiredWidth(source, paint));
                break;
        }
        // For example, maxEms 10 with a 24 px line height caps the width at 240.
        if (maxEms > 0) {
            layoutWidth = Math.min(layoutWidth, Math.round(maxEms * getLineHeight()));
        }
        // A last guard so the width passed on is never negative.
        layoutWidth = Math.max(0, layoutWidth);

        // The layout gets its own paint, so later changes here (or a warmer drawing on another
        // thread) don't touch a layout already handed out.
        Layout layout = StaticLayoutBuilder.buildLayout(
                source,
                source.length(),
                new TextPaint(paint),
                layoutWidth,
                alignment,
                spacingMultiplier,
                0f,
                includeFontPadding,
                ellipsize,
                layoutWidth,
                maxLines,
                TextDirectionHeuristicsCompat.FIRSTSTRONG_LTR,
                Layout.BREAK_STRATEGY_SIMPLE,
                Layout.HYPHENATION_FREQUENCY_NONE,
                Layout.JUSTIFICATION_MODE_NONE,
                null,
                null,
                true);

        // Runs synchronously before build returns, so the warmer sees the same layout instance the
        // caller gets.
        if (shouldWarmText && glyphWarmer != null) {
            glyphWarmer.warmLayout(layout);
        }
        return layout;
    }
}
