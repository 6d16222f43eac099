// Stand-in for the design library's SushiButton: a MaterialButton whose type (solid, outline, text, tonal) decides how
// its colour is applied, whose dimension (large, medium, small, extra large) sets its height, text size and corner
// radius, and which shows icon-font glyphs as start and end drawables.
package com.zomato.sushilib.atoms.buttons;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.core.graphics.ColorUtils;

import com.google.android.material.button.MaterialButton;
import com.zomato.sushilib.R;
import com.zomato.sushilib.atoms.drawables.SushiIconDrawable;

public class SushiButton extends MaterialButton {

    public static final int TYPE_SOLID = 0;
    public static final int TYPE_OUTLINE = 1;
    public static final int TYPE_TEXT = 2;
    public static final int TYPE_TONAL = 3;

    public static final int DIMENSION_LARGE = 0;
    public static final int DIMENSION_MEDIUM = 1;
    public static final int DIMENSION_SMALL = 2;
    public static final int DIMENSION_EXTRA_LARGE = 3;

    private static final int DISABLED_ALPHA = 0x61;
    private static final int TONAL_ALPHA = 0x1F;
    private static final int[][] ENABLED_STATES = {{-android.R.attr.state_enabled}, {}};

    protected final int defaultButtonCornerRadius;
    protected final int smallButtonCornerRadius;
    protected final int extraLargeButtonCornerRadius;

    private int buttonType = TYPE_SOLID;
    private int buttonDimension = DIMENSION_LARGE;
    @ColorInt
    private int buttonColor;
    private int cornerRadiusInternal;

    public SushiButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        Resources res = getResources();
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SushiButton, defStyleAttr, defStyleRes);
        defaultButtonCornerRadius = a.getDimensionPixelOffset(R.styleable.SushiButton_buttonCornerRadius,
                res.getDimensionPixelOffset(R.dimen.sushi_corner_radius));
        a.recycle();
        smallButtonCornerRadius = res.getDimensionPixelOffset(R.dimen.sushi_button_small_corner_radius);
        extraLargeButtonCornerRadius = res.getDimensionPixelOffset(R.dimen.sushi_button_extra_large_corner_radius);
        cornerRadiusInternal = defaultButtonCornerRadius;
        // Until setButtonColor is called, the colour is the one the style fills the button with.
        ColorStateList tint = getBackgroundTintList();
        buttonColor = tint != null ? tint.getDefaultColor() : getCurrentTextColor();
    }

    public int getButtonType() {
        return buttonType;
    }

    public void setButtonType(int buttonType) {
        this.buttonType = buttonType;
        applyButtonColor();
    }

    public int getButtonDimension() {
        return buttonDimension;
    }

    public void setButtonDimension(int buttonDimension) {
        this.buttonDimension = buttonDimension;
        int minHeight;
        int textSize;
        int radius;
        switch (buttonDimension) {
            case DIMENSION_MEDIUM:
                minHeight = R.dimen.sushi_button_medium_minheight;
                textSize = R.dimen.sushi_textsize_300;
                radius = defaultButtonCornerRadius;
                break;
            case DIMENSION_SMALL:
                minHeight = R.dimen.sushi_button_small_minheight;
                textSize = R.dimen.sushi_textsize_200;
                radius = smallButtonCornerRadius;
                break;
            case DIMENSION_EXTRA_LARGE:
                minHeight = R.dimen.sushi_button_extra_large_minheight;
                textSize = R.dimen.sushi_textsize_600;
                radius = extraLargeButtonCornerRadius;
                break;
            default:
                minHeight = R.dimen.sushi_button_large_minheight;
                textSize = R.dimen.sushi_textsize_500;
                radius = defaultButtonCornerRadius;
        }
        Resources res = getResources();
        setMinHeight(res.getDimensionPixelSize(minHeight));
        setMinimumHeight(res.getDimensionPixelSize(minHeight));
        setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimension(textSize));
        setCornerRadiusInternal(radius);
    }

    /**
     * Solid fills the button with the colour and writes white on it; outline strokes it; text only colours the
     * label; tonal lays a light wash of the colour under a label in the colour.
     */
    public void setButtonColor(@ColorInt int color) {
        buttonColor = color;
        applyButtonColor();
    }

    private void applyButtonColor() {
        int background = Color.TRANSPARENT;
        int label = buttonColor;
        int stroke = 0;
        switch (buttonType) {
            case TYPE_OUTLINE:
                stroke = getResources().getDimensionPixelSize(R.dimen.sushi_button_stroke_width);
                break;
            case TYPE_TEXT:
                break;
            case TYPE_TONAL:
                background = ColorUtils.setAlphaComponent(buttonColor, TONAL_ALPHA);
                break;
            default:
                background = buttonColor;
                label = Color.WHITE;
        }
        setBackgroundTintList(withDisabledState(background));
        setStrokeColor(withDisabledState(buttonColor));
        setStrokeWidth(stroke);
        setTextColor(withDisabledState(label));
    }

    private static ColorStateList withDisabledState(@ColorInt int color) {
        int disabled = ColorUtils.setAlphaComponent(color, Color.alpha(color) * DISABLED_ALPHA / 0xFF);
        return new ColorStateList(ENABLED_STATES, new int[]{disabled, color});
    }

    /** Sets the radius the button falls back to in resetCornerRadius, and shows it. */
    public void setCornerRadiusInternal(int radius) {
        cornerRadiusInternal = radius;
        setCornerRadius(radius);
    }

    public void resetCornerRadius() {
        setCornerRadius(cornerRadiusInternal);
    }

    public void setTextFontWeight(int weight) {
        Typeface typeface = getTypeface();
        setTypeface(Typeface.create(typeface, weight, typeface != null && typeface.isItalic()));
    }

    /** Size in dp of the start icon; null sizes it to the text. */
    public Integer overrideStartDrawableSize() {
        return null;
    }

    /** Size in dp of the end icon; null sizes it to the text. */
    public Integer overrideEndDrawableSize() {
        return null;
    }

    public void setDrawableStart(String iconCode) {
        setDrawableStart(this, iconCode);
    }

    public void setDrawableStart(Drawable drawable) {
        setDrawableStart(this, drawable);
    }

    public void setDrawableStart(TextView textView, String iconCode) {
        setDrawableStart(textView, iconDrawable(textView, iconCode, overrideStartDrawableSize()));
    }

    // Generic so that Kotlin callers passing a bare null pick the icon-code overload.
    public <T extends Drawable> void setDrawableStart(TextView textView, T drawable) {
        Drawable[] current = textView.getCompoundDrawablesRelative();
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, current[1], current[2], current[3]);
    }

    public void setDrawableEnd(String iconCode) {
        setDrawableEnd(this, iconCode);
    }

    public void setDrawableEnd(Drawable drawable) {
        setDrawableEnd(this, drawable);
    }

    public void setDrawableEnd(TextView textView, String iconCode) {
        setDrawableEnd(textView, iconDrawable(textView, iconCode, overrideEndDrawableSize()));
    }

    public <T extends Drawable> void setDrawableEnd(TextView textView, T drawable) {
        Drawable[] current = textView.getCompoundDrawablesRelative();
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(current[0], current[1], drawable, current[3]);
    }

    /** The glyph in the text's colour, sizeDp big or as big as the text; null for an empty code. */
    private Drawable iconDrawable(TextView textView, String iconCode, Integer sizeDp) {
        if (TextUtils.isEmpty(iconCode)) return null;
        int size = sizeDp != null
                ? Math.round(sizeDp * getResources().getDisplayMetrics().density)
                : Math.round(textView.getTextSize());
        return new SushiIconDrawable.Builder(getContext())
                .setIconChar(iconCode)
                .setColor(textView.getCurrentTextColor())
                .setIconSize(size)
                .build();
    }
}
