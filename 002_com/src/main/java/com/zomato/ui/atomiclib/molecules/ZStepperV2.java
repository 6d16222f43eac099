/*
 * The constructor builds three weighted TextViews in a row and then draws once. Every setter
 * except setMaxCount stores its value and calls updateView, which works out the title text, which
 * buttons show and take taps, the colours and the background from count, countType, sizeType and
 * isActive. The ColorConfig is chosen there: the disabled one while inactive, else the non-zero or
 * zero one. Taps go through increment and decrement, which check isActive and maxCount and only
 * notify the interface. setShouldUpdateView(false) lets a caller set several values and redraw
 * once when it is turned back on.
 */
package com.zomato.ui.atomiclib.molecules;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zomato.sushilib.utils.theme.ResourceThemeResolver;
import com.zomato.ui.atomiclib.R;
import com.zomato.ui.atomiclib.utils.ViewUtilsKt;

/**
 * Stepper drawn in code: a rounded box showing "−  count  +". At zero (and for a binary stepper
 * that holds its one item) it shows a title instead and the whole box takes the tap. Taps are only
 * reported to the stepper interface; the owner answers with setCount.
 */
public class ZStepperV2 extends LinearLayout {

    /**
     * Colours of one state. pressedColor, when given, adds a ripple of that colour.
     */
    public static class ColorConfig {
        /**
         * In updateView, textColor colours the title, positiveButtonColor the plus,
         * negativeButtonColor the minus, and strokeColor and bgColor the box outline and fill.
         */
        @ColorInt public final int textColor;
        @ColorInt public final int positiveButtonColor;
        @ColorInt public final int negativeButtonColor;
        @ColorInt public final int strokeColor;
        @ColorInt public final int bgColor;
        @ColorInt @Nullable public final Integer pressedColor;

        public ColorConfig(@ColorInt int textColor, @ColorInt int positiveButtonColor, @ColorInt int negativeButtonColor,
                           @ColorInt int strokeColor, @ColorInt int bgColor, @ColorInt @Nullable Integer pressedColor) {
            this.textColor = textColor;
            this.positiveButtonColor = positiveButtonColor;
            this.negativeButtonColor = negativeButtonColor;
            this.strokeColor = strokeColor;
            this.bgColor = bgColor;
            this.pressedColor = pressedColor;
        }
    }

    private final TextView removeButton;
    private final TextView titleView;
    private final TextView addButton;

    /**
     * While null, taps are dropped: increment returns early and decrement checks for null.
     */
    private ZStepper.ZStepperInterface stepperInterface;
    /**
     * Changes only through setCount; taps never change it, so nothing moves until the owner
     * answers a callback.
     */
    private int count = 0;
    /**
     * Read only when the plus or the box is tapped; setStepperType(BINARY) forces it to 1.
     */
    private int maxCount = Integer.MAX_VALUE;
    private int countType = ZStepper.CountType.INFINITE;
    private int sizeType = ZStepper.StepperSizeType.NORMAL;
    private boolean isActive = true;
    /**
     * updateView returns at once while this is false.
     */
    private boolean shouldUpdateView = true;
    private CharSequence defaultTitle;

    private ColorConfig enabledZeroColorConfig;
    private ColorConfig enabledNonZeroColorConfig;
    private ColorConfig disabledColorConfig;

    public ZStepperV2(@NonNull Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        removeButton = addPart("\u2212", 1f);
        // The title is weighted 1.2 against 1 for each button, so a 100px-wide box gives about
        // 31px, 37.5px and 31px; a GONE button takes no share and the title widens.
        titleView = addPart(null, 1.2f);
        addButton = addPart("+", 1f);
        defaultTitle = context.getString(R.string.stepper_add);

        // Defaults follow ZStepper's own colours.
        int grey = ContextCompat.getColor(context, R.color.sushi_grey_300);
        int accent = ViewUtilsKt.getAccentColor(context);
        int textColor = ResourceThemeResolver.getThemedColorFromAttr(context, R.attr.color_text_default);
        int bgColor = ResourceThemeResolver.getThemedColorFromAttr(context, android.R.attr.colorBackground);
        // At zero the outline is grey; with items it takes the text colour. A null pressedColor
        // means a plain box with no ripple.
        enabledZeroColorConfig = new ColorConfig(textColor, accent, accent, grey, bgColor, null);
        enabledNonZeroColorConfig = new ColorConfig(textColor, accent, accent, textColor, bgColor, null);
        // The disabled state is grey throughout, on a lighter grey fill.
        disabledColorConfig = new ColorConfig(grey, grey, grey, grey,
                ContextCompat.getColor(context, R.color.sushi_grey_100), null);

        removeButton.setOnClickListener(v -> decrement());
        addButton.setOnClickListener(v -> increment());
        // Whole-box tap: when inactive or at zero it tries to add (an inactive stepper reports
        // onIncrementFail); an active binary stepper holding its item removes it; an active
        // counting stepper with items does nothing here because its buttons take the taps.
        setOnClickListener(v -> {
            if (!isActive || count <= 0) {
                increment();
            } else if (countType == ZStepper.CountType.BINARY) {
                decrement();
            }
        });
        // setOnClickListener also makes the buttons clickable, so this first updateView must run
        // after the listeners to switch that off while the count is hidden; otherwise the buttons
        // would swallow taps meant for the box.
        updateView();
    }

    private TextView addPart(@Nullable CharSequence text, float weight) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setMaxLines(1);
        view.setText(text);
        // Zero width with a weight lets the layout split the row's width by weight.
        addView(view, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, weight));
        return view;
    }

    private void increment() {
        if (stepperInterface == null) return;
        // A disabled stepper still reports the tap, so the owner can tell why nothing changes.
        if (!isActive || count >= maxCount) {
            stepperInterface.onIncrementFail();
        } else {
            stepperInterface.onIncrement();
        }
    }

    private void decrement() {
        // An inactive stepper drops the tap silently, unlike increment. There is no zero check,
        // because at zero the minus is GONE and a box tap increments.
        if (stepperInterface != null && isActive) {
            stepperInterface.onDecrement();
        }
    }

    public void setStepperInterface(ZStepper.ZStepperInterface stepperInterface) {
        this.stepperInterface = stepperInterface;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        // The value is not clamped; zero or a negative count shows the default title with the
        // zero-state colours.
        this.count = count;
        updateView();
    }

    public void setMaxCount(int maxCount) {
        // There is no redraw, since maxCount only matters when the plus or the box is tapped.
        this.maxCount = maxCount;
    }

    /**
     * Takes a ZStepper.CountType: a binary stepper holds at most one item.
     */
    public void setStepperType(int countType) {
        this.countType = countType;
        if (countType == ZStepper.CountType.BINARY) {
            maxCount = 1;
        }
        updateView();
    }

    /**
     * Takes a ZStepper.StepperSizeType and sizes the box and its text like ZStepper does.
     */
    public void setStepperSize(int sizeType) {
        this.sizeType = sizeType;
        int width;
        int height;
        // MINI and MEDIUM keep this normal text size; only SMALL and LARGE change it.
        int textSize = R.dimen.normal_stepper_text_size;
        switch (sizeType) {
            case ZStepper.StepperSizeType.SMALL:
                width = R.dimen.stepper_width_small;
                height = R.dimen.stepper_height_small;
                textSize = R.dimen.small_stepper_text_size;
                break;
            case ZStepper.StepperSizeType.MINI:
                width = R.dimen.stepper_width_mini;
                height = R.dimen.stepper_height_mini;
                break;
            case ZStepper.StepperSizeType.MEDIUM:
                width = R.dimen.stepper_width_medium;
                height = R.dimen.stepper_height_medium;
                break;
            case ZStepper.StepperSizeType.LARGE:
                width = R.dimen.stepper_width_large;
                height = R.dimen.stepper_height_large;
                textSize = R.dimen.large_stepper_text_size;
                break;
            default:
                width = R.dimen.stepper_width;
                height = R.dimen.stepper_height;
                break;
        }
        ViewGroup.LayoutParams params = getLayoutParams();
        // Before the view is added to a parent it has no layout params, so fresh ones are made to
        // carry the width and height.
        if (params == null) {
            params = new ViewGroup.LayoutParams(0, 0);
        }
        params.width = getResources().getDimensionPixelOffset(width);
        params.height = getResources().getDimensionPixelOffset(height);
        setLayoutParams(params);
        // getDimension already returns pixels, so COMPLEX_UNIT_PX stops the size from being scaled
        // a second time.
        float size = getResources().getDimension(textSize);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        removeButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        addButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        updateView();
    }

    /**
     * A non-null colorConfig replaces the colours of the disabled state.
     */
    public void setActiveState(boolean isActive, @Nullable ColorConfig colorConfig) {
        this.isActive = isActive;
        // A null config keeps whatever disabled colours were set before.
        if (colorConfig != null) {
            disabledColorConfig = colorConfig;
        }
        updateView();
    }

    public void setEnabledZeroColorConfig(ColorConfig colorConfig) {
        enabledZeroColorConfig = colorConfig;
        updateView();
    }

    public void setEnabledNonZeroColorConfig(ColorConfig colorConfig) {
        enabledNonZeroColorConfig = colorConfig;
        updateView();
    }

    public void setStepperDefaultTitle(CharSequence title) {
        defaultTitle = title;
        updateView();
    }

    /**
     * While false, setters only store their values; turning it back on redraws once.
     */
    public void setShouldUpdateView(boolean shouldUpdateView) {
        this.shouldUpdateView = shouldUpdateView;
        // Turning it off also calls updateView, which returns at once; turning it on redraws with
        // every stored value.
        updateView();
    }

    /**
     * Corner radius of the box.
     */
    protected float getCornerRadius() {
        // Read on each updateView; ZStepperV4 overrides it.
        return getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_micro);
    }

    private void updateView() {
        if (!shouldUpdateView) return;
        // Examples: a counting stepper at count 2 shows "2" with the non-zero colours; a binary
        // one at count 1 shows the added string; count 0 shows defaultTitle with the zero colours;
        // while inactive the disabled colours apply whatever the count.
        boolean nonZero = count > 0;
        boolean binary = countType == ZStepper.CountType.BINARY;
        boolean showCount = nonZero && !binary;
        ColorConfig colors = !isActive ? disabledColorConfig : nonZero ? enabledNonZeroColorConfig : enabledZeroColorConfig;

        if (showCount) {
            titleView.setText(String.valueOf(count));
        } else if (nonZero) {
            titleView.setText(getContext().getString(R.string.stepper_added));
        } else {
            titleView.setText(defaultTitle);
        }
        removeButton.setVisibility(nonZero ? VISIBLE : GONE);
        // A mini stepper at zero only shows its title; a full binary one never needs the plus.
        addButton.setVisibility(showCount || (!nonZero && !binary && sizeType != ZStepper.StepperSizeType.MINI) ? VISIBLE : GONE);
        // The buttons step only while the count shows; otherwise the whole box takes the tap.
        removeButton.setClickable(showCount && isActive);
        addButton.setClickable(showCount && isActive);

        titleView.setTextColor(colors.textColor);
        addButton.setTextColor(colors.positiveButtonColor);
        removeButton.setTextColor(colors.negativeButtonColor);

        // A new drawable is built on every call, so each redraw replaces the whole background.
        GradientDrawable box = new GradientDrawable();
        box.setCornerRadius(getCornerRadius());
        box.setColor(colors.bgColor);
        box.setStroke(getResources().getDimensionPixelOffset(R.dimen.stepper_stroke_width), colors.strokeColor);
        // With no mask layer, the ripple is clipped to the rounded box beneath it.
        Drawable background = colors.pressedColor == null ? box
                : new RippleDrawable(ColorStateList.valueOf(colors.pressedColor), box, null);
        setBackground(background);
    }
}
