/*
 * Renders a quantity stepper as a FrameLayout that hosts one of three implementations chosen at
 * construction. For V1 it inflates its own add button, title switcher and remove button and drives
 * them itself; for V2 and V4 it adds a ZStepperV2 or ZStepperV4 child and forwards calls to it.
 * Nearly every public setter switches on stepperVersion. In the V1 case it writes this class's
 * fields and then calls updateView, which derives one of four states from count and activeState
 * and uses that state to set visibility, size, click wiring, title text and colours. Clicks never
 * change count here: the listeners only report onIncrement, onDecrement or onIncrementFail to the
 * registered ZStepperInterface. The Builder batches settings by pausing updates, applying them in
 * a fixed order and resuming.
 */
package com.zomato.ui.atomiclib.molecules;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.core.content.ContextCompat;
import androidx.databinding.BindingMethod;
import androidx.databinding.BindingMethods;
import androidx.transition.TransitionManager;

import com.zomato.sushilib.utils.theme.ResourceThemeResolver;
import com.zomato.ui.atomiclib.R;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.init.AtomicUiKit;
import com.zomato.ui.atomiclib.utils.AccessibilityTalkbackExtensionsKt;
import com.zomato.ui.atomiclib.utils.ViewUtilsKt;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Data binding maps the app:stepper_count layout attribute to setCount, so a count bound in XML
 * takes the same path as a call from code, including the talkback refresh every setCount overload
 * ends with.
 */
@BindingMethods(
  @BindingMethod(
    type = com.zomato.ui.atomiclib.molecules.ZStepper.class,
    attribute = "app:stepper_count",
    method = "setCount"
  )
)
public class ZStepper extends FrameLayout {

    /**
     * Receives user intent from the V1 buttons and root and from the accessibility actions. None
     * of these methods is given a new count, since this class never changes count on a click;
     * onIncrementFail replaces onIncrement when count has already reached maxCount.
     */
    public interface ZStepperInterface {
        void onIncrement();

        void onDecrement();

        void onIncrementFail();
    }

    /**
     * Size presets: V1 maps each one to width, height and text-size dimensions in
     * updateStepperSize, while V2 and V4 receive the value unchanged. In V1, MINI also hides the
     * add button of a non-binary stepper, and SMALL makes the root take clicks.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({StepperSizeType.NORMAL, StepperSizeType.SMALL, StepperSizeType.MINI, StepperSizeType.MEDIUM, StepperSizeType.LARGE})
    public @interface StepperSizeType {
        int NORMAL = 1;
        int SMALL = 2;
        int MINI = 3;
        int MEDIUM = 4;
        int LARGE = 5;
    }

    /**
     * Selects which implementation the constructor builds. Any other value leaves the stepper with
     * no child views and makes every version-switching method do nothing.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({StepperVersionType.V1, StepperVersionType.V2, StepperVersionType.V4})
    public @interface StepperVersionType {
        int V1 = 1;
        int V2 = 2;
        int V4 = 4;
    }

    /**
     * BINARY allows only zero or one: setMaxCount forces the V1 limit to one, the remove handler
     * ignores taps at zero, and the title shows a fixed added label instead of a number. INFINITE
     * shows the count itself.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({CountType.BINARY, CountType.INFINITE})
    public @interface CountType {
        int BINARY = 0;
        int INFINITE = 1;
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({ColorType.NORMAL, ColorType.TREATS})
    public @interface ColorType {
        int NORMAL = 1;
        int TREATS = 2;
    }

    /**
     * Kept apart from the State values: ENABLED is 0 here but contributes 2 to a State, as
     * computed in getCurrentState.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({ActiveState.ENABLED, ActiveState.DISABLED})
    public @interface ActiveState {
        int ENABLED = 0;
        int DISABLED = 1;
    }

    /**
     * Each value is a two-bit code: bit 0 is set when count is above zero and bit 1 when
     * activeState is ENABLED. For example, count 3 while enabled gives 1 | 2 = 3,
     * COUNT_NON_ZERO_ENABLED, and count 0 while disabled gives 0, COUNT_ZERO_DISABLED.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({State.COUNT_ZERO_DISABLED, State.COUNT_NON_ZERO_DISABLED, State.COUNT_ZERO_ENABLED, State.COUNT_NON_ZERO_ENABLED})
    public @interface State {
        int COUNT_ZERO_DISABLED = 0;
        int COUNT_NON_ZERO_DISABLED = 1;
        int COUNT_ZERO_ENABLED = 2;
        int COUNT_NON_ZERO_ENABLED = 3;
    }

    /**
     * Chosen by the constructor from the stepper_version attribute, defaulting to V2. Each
     * version-switching method reads it to pick either the V1 code or the child to forward to.
     */
    public int stepperVersion = StepperVersionType.V2;
    /**
     * Size preset used by the V1 layout and click rules. setZStepperSizeType writes it only in the
     * V1 case, so for V2 and V4 it keeps the constructor value while the child gets the new one.
     */
    public int stepperType = StepperSizeType.NORMAL;
    /**
     * In V1 it drives the visibility, click, title and colour rules and the limit in setMaxCount.
     * It is written by setCountType and the four-argument setCount.
     */
    public int countType = CountType.INFINITE;
    public int activeState = ActiveState.ENABLED;
    /**
     * V1's current quantity, never changed by a click; only the setCount overloads and
     * disableStepper write it. Negative values fall into the zero states in getCurrentState
     * because only count above zero sets bit 0.
     */
    public int count = 0;
    /**
     * Checked only by incrementClickListener at tap time. The accessibility add action and
     * plusClickListener call onIncrement without consulting it.
     */
    public int maxCount = Integer.MAX_VALUE;
    /**
     * When true, the V1 title animates between two numeric counts. setCount(int) leaves it
     * unchanged, while the overloads taking a boolean overwrite it.
     */
    public boolean shouldAnimate = false;
    /**
     * Like the other context-based initialisers below, it runs after the superclass constructor
     * has set the context. This single radius is repeated for the x and y of all four corners in
     * setColorAndBackground.
     */
    public final float cornerRadius = getContext().getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_micro);
    /**
     * When set, replaces the generated root talkback label in setStepperTalkbackText; the two
     * button labels are unaffected.
     */
    public String accessibilityActionText = null;
    /**
     * The V1 container found in stepper_layout. It stays null for V2 and V4, so the talkback and
     * accessibility-importance steps in the setCount overloads act only in V1.
     */
    public ViewGroup rootView;

    /**
     * These three views exist only in V1. The V1 helpers dereference them without null checks, so
     * those helpers must only be reached when the version is V1.
     */
    public TextView addButton;
    public TextSwitcher titleSwitcher;
    public TextView removeButton;

    /**
     * The colour fields come in disabled, enabled and nonZero sets, and setColorAndBackground
     * picks a set from the State. Here enabled means enabled with count zero, and nonZero means
     * enabled with count above zero. Their plain setters only store the value, so a change appears
     * at the next updateView.
     */
    @ColorInt
    public int disabledTextColor = ContextCompat.getColor(getContext(), R.color.sushi_grey_300);

    @ColorInt
    public int enabledTextColor = ResourceThemeResolver.getThemedColorFromAttr(getContext(), R.attr.color_text_default);

    @ColorInt
    public int nonZeroTextColor = ResourceThemeResolver.getThemedColorFromAttr(getContext(), R.attr.color_text_default);

    @ColorInt
    public int disabledTextBgColor = ContextCompat.getColor(getContext(), R.color.color_transparent);

    @ColorInt
    public int enabledTextBgColor = ContextCompat.getColor(getContext(), R.color.color_transparent);

    @ColorInt
    public int nonZeroTextBgColor = ResourceThemeResolver.getThemedColorFromAttr(getContext(), R.attr.themeColor100);

    @ColorInt
    public int disabledNegativeButtonColor = ContextCompat.getColor(getContext(), R.color.sushi_grey_300);

    @ColorInt
    public int enabledNegativeButtonColor = ViewUtilsKt.getAccentColor(getContext());

    @ColorInt
    public int nonZeroNegativeButtonColor = ViewUtilsKt.getAccentColor(getContext());

    @ColorInt
    public int disabledPositiveButtonColor = ContextCompat.getColor(getContext(), R.color.sushi_grey_300);

    @ColorInt
    public int enabledPositiveButtonColor = ViewUtilsKt.getAccentColor(getContext());

    @ColorInt
    public int nonZeroPositiveButtonColor = ViewUtilsKt.getAccentColor(getContext());

    @ColorInt
    public int disabledStrokeColor = ContextCompat.getColor(getContext(), R.color.sushi_grey_300);

    @ColorInt
    public int enabledStrokeColor = ContextCompat.getColor(getContext(), R.color.sushi_grey_300);

    @ColorInt
    public int nonZeroStrokeColor = ResourceThemeResolver.getThemedColorFromAttr(getContext(), R.attr.color_text_default);

    @ColorInt
    public int disabledBgColor = ContextCompat.getColor(getContext(), R.color.sushi_grey_100);

    @ColorInt
    public int enabledBgColor = ResourceThemeResolver.getThemedColorFromAttr(getContext(), android.R.attr.colorBackground);

    @ColorInt
    public int nonZeroBgColor = ResourceThemeResolver.getThemedColorFromAttr(getContext(), android.R.attr.colorBackground);

    /**
     * Lets updateView begin a delayed transition on this view before colours are applied; when
     * false, every change is applied without it.
     */
    public boolean transitionEnabled = true;
    /**
     * Gate for updateView. While it is false, V1 setters still write their fields but nothing is
     * redrawn; switching it back on through setShouldUpdateView redraws once.
     */
    public boolean shouldUpdateView = true;

    /**
     * Handles the add button and the zero-state root. It compares count with maxCount before
     * reporting: for a binary stepper with maxCount 1 at count 1, a tap reports onIncrementFail
     * and not onIncrement. With no interface set, the tap does nothing.
     */
    public final View.OnClickListener incrementClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            if (count >= maxCount) {
                if (stepperInterface != null) {
                    stepperInterface.onIncrementFail();
                }
                return;
            }
            if (stepperInterface != null) {
                stepperInterface.onIncrement();
            }
        }
    };
    /**
     * Handles the remove button, and also the root for a binary or SMALL stepper once the count is
     * above zero. The listener only guards the binary zero case; for an infinite count any lower
     * bound is left to the receiver.
     */
    public final View.OnClickListener decrementClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            // a binary stepper at zero has nothing to remove
            if (countType == CountType.BINARY && count == 0) {
                return;
            }
            if (stepperInterface != null) {
                stepperInterface.onDecrement();
            }
        }
    };
    /**
     * Becomes the root handler while the stepper is disabled, reporting onIncrement with no
     * maxCount or count-type check.
     */
    public final View.OnClickListener plusClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            if (stepperInterface != null) {
                stepperInterface.onIncrement();
            }
        }
    };

    /**
     * Loaded once per stepper and reused for every animated V1 title change;
     * setTextSwitcherAnimation overwrites their durations before each use.
     */
    public final Animation slideInBottomAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_bottom);
    public final Animation slideOutTopAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_top);
    public final Animation slideInTopAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_top);
    public final Animation slideOutBottomAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_bottom);

    /**
     * Created only on the V4 construction path, so each V4 branch null-checks it and getCount
     * falls back to 0.
     */
    @Nullable
    public ZStepperV4 zStepperV4;

    /**
     * Created only on the V2 path; the V2 branches use it without a null check.
     */
    public ZStepperV2 zStepperV2;

    /**
     * Listener shared by the three click handlers. When it is null, their taps report nothing.
     */
    public ZStepperInterface stepperInterface;

    /**
     * Builds the default V2 NORMAL stepper, because no attributes are read here.
     */
    public ZStepper(@NonNull Context context) {
        super(context);

        setUpVersionedStepperView(stepperVersion);
    }

    /**
     * Reads stepper_type and stepper_version from the XML attributes before building, because
     * setUpVersionedStepperView and updateStepperSize depend on both. The TypedArray is recycled
     * before the child views are created.
     */
    public ZStepper(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ZStepper);
        stepperType = a.getInt(R.styleable.ZStepper_stepper_type, StepperSizeType.NORMAL);
        stepperVersion = a.getInt(R.styleable.ZStepper_stepper_version, StepperVersionType.V2);
        a.recycle();
        setUpVersionedStepperView(stepperVersion);
    }

    /**
     * Same attribute handling as the two-argument constructor; defStyleAttr is passed only to the
     * FrameLayout superclass.
     */
    public ZStepper(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ZStepper);
        stepperType = a.getInt(R.styleable.ZStepper_stepper_type, StepperSizeType.NORMAL);
        stepperVersion = a.getInt(R.styleable.ZStepper_stepper_version, StepperVersionType.V2);
        a.recycle();
        setUpVersionedStepperView(stepperVersion);
    }

    /**
     * Same attribute handling; both style arguments are passed only to the superclass.
     */
    public ZStepper(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ZStepper);
        stepperType = a.getInt(R.styleable.ZStepper_stepper_type, StepperSizeType.NORMAL);
        stepperVersion = a.getInt(R.styleable.ZStepper_stepper_version, StepperVersionType.V2);
        a.recycle();
        setUpVersionedStepperView(stepperVersion);
    }

    /**
     * Clears existing children and builds the view for the given version. V1 inflates
     * stepper_layout into this FrameLayout, wires the two buttons, sizes the root and renders the
     * initial state. V2 and V4 add a child stepper, give it a listener object built from this
     * stepper, then pass the size preset on. An unknown version leaves the stepper empty.
     */
    private void setUpVersionedStepperView(int stepperVersion) {
        removeAllViews();

        switch (stepperVersion) {
            case StepperVersionType.V1:
                // With attachToRoot true, inflate returns this FrameLayout, so the findViewById
                // calls search the layout that was just attached.
                View root = LayoutInflater.from(getContext()).inflate(R.layout.stepper_layout, this, true);
                rootView = root.findViewById(R.id.ll_rootview);
                addButton = root.findViewById(R.id.button_add);
                titleSwitcher = root.findViewById(R.id.text_view_title);
                removeButton = root.findViewById(R.id.button_remove);
                addButton.setOnClickListener(incrementClickListener);
                removeButton.setOnClickListener(decrementClickListener);
                updateStepperSize();
                updateView();
                break;
            case StepperVersionType.V2:
                zStepperV2 = new ZStepperV2(getContext());
                zStepperV2.setStepperInterface(new DecrementListener(this));
                addView(zStepperV2);
                updateStepperSize();
                break;
            case StepperVersionType.V4:
                // The V4 child is created only when none exists yet.
                if (zStepperV4 == null) {
                    zStepperV4 = new ZStepperV4(getContext());
                    zStepperV4.setStepperInterface(new IncrementListener(this));
                    addView(zStepperV4);
                    updateStepperSize();
                }
                break;
        }
    }

    /**
     * The local flag named enabled is true whenever the count is above zero, whatever activeState
     * is. Traced cases: an infinite NORMAL stepper shows only add at zero and both buttons at 2. A
     * binary stepper shows add at zero and only remove at one. A MINI infinite stepper hides add
     * in every state and shows remove only above zero.
     */
    private void setChildViewVisibility(int currentState) {
        boolean enabled = currentState == State.COUNT_NON_ZERO_ENABLED || currentState == State.COUNT_NON_ZERO_DISABLED;
        boolean isBinary = countType == CountType.BINARY;
        boolean isMiniStepper = stepperType == StepperSizeType.MINI;

        addButton.setVisibility((!isMiniStepper && !isBinary) || (isBinary && !enabled) ? View.VISIBLE : View.GONE);
        removeButton.setVisibility((enabled && !isBinary) || (isBinary && enabled) ? View.VISIBLE : View.GONE);
    }

    /**
     * Decides which views take clicks. When disabled, only the root responds, through
     * plusClickListener, and both buttons are detached and disabled. For binary or SMALL, the root
     * acts as a single control, incrementing at zero and decrementing otherwise, with the buttons
     * disabled. Otherwise the buttons do the work and the root only increments at zero.
     */
    private void setClickListeners(int currentState) {

        if (activeState == ActiveState.DISABLED) {
            rootView.setOnClickListener(plusClickListener);
            addButton.setOnClickListener(null);
            removeButton.setOnClickListener(null);
            rootView.setContentDescription(null);
            setStepperButtonClickState(false);
        } else {

            if ((countType == CountType.BINARY) || (stepperType == StepperSizeType.SMALL)) {
                rootView.setOnClickListener(currentState == State.COUNT_ZERO_ENABLED ? incrementClickListener : decrementClickListener);
                addButton.setOnClickListener(null);
                removeButton.setOnClickListener(null);
                setStepperTalkbackText();
                setStepperButtonClickState(false);
            } else {
                rootView.setOnClickListener(currentState == State.COUNT_ZERO_ENABLED ? incrementClickListener : null);
                addButton.setOnClickListener(incrementClickListener);
                removeButton.setOnClickListener(decrementClickListener);
                setStepperTalkbackText();
                setStepperButtonClickState(true);
            }
        }
    }

    /**
     * View.setOnClickListener marks a view clickable even when given null, so this runs after the
     * listeners are set. That way the false state sticks, and taps on non-clickable buttons are
     * not consumed by them.
     */
    private void setStepperButtonClickState(boolean isEnabled) {
        addButton.setEnabled(isEnabled);
        removeButton.setEnabled(isEnabled);

        addButton.setClickable(isEnabled);
        removeButton.setClickable(isEnabled);
    }

    /**
     * Sets the title and shares LinearLayout weight between the title and a button. In the zero
     * state it shows the add label, with weight 0.9 for add and 1.1 for the title, whose gravities
     * face each other. A binary stepper above zero shows the added label with weights 0.78 and
     * 1.22 and a right margin. An infinite stepper above zero uses equal weights and shows the
     * count as digits.
     */
    private void setTitleText(int currentState) {
        // getLayoutParams returns the same instance the branches below edit as titleParams, so the
        // margins set at the end keep their weight changes.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleSwitcher.getLayoutParams();
        boolean currentStateIsZero = currentState == State.COUNT_ZERO_ENABLED || currentState == State.COUNT_ZERO_DISABLED;

        int offset = 0;
        int dpOffset = getContext().getResources().getDimensionPixelOffset(R.dimen.stepper_stroke_width);

        if (currentStateIsZero) {
            // The zero label is swapped in without animation, whatever shouldAnimate says.
            titleSwitcher.setCurrentText(getContext().getResources().getString(R.string.stepper_add));
            LinearLayout.LayoutParams addParams = (LinearLayout.LayoutParams) addButton.getLayoutParams();
            addParams.weight = .9f;
            addButton.setLayoutParams(addParams);
            LinearLayout.LayoutParams titleParams = (LinearLayout.LayoutParams) titleSwitcher.getLayoutParams();
            titleParams.weight = 1.1f;
            titleSwitcher.setLayoutParams(titleParams);
            getTitleTextView().setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            addButton.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        } else {
            if (countType == CountType.BINARY) {
                LinearLayout.LayoutParams removeParams = (LinearLayout.LayoutParams) removeButton.getLayoutParams();
                removeParams.weight = .78f;
                removeButton.setLayoutParams(removeParams);
                LinearLayout.LayoutParams titleParams = (LinearLayout.LayoutParams) titleSwitcher.getLayoutParams();
                titleParams.weight = 1.22f;
                titleSwitcher.setLayoutParams(titleParams);
                getTitleTextView().setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                removeButton.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                titleSwitcher.setCurrentText(getContext().getResources().getString(R.string.stepper_added));

                // Only this case gets a right margin; for example, a stroke width of 2 px gives
                // the title an 8 px right margin.
                offset = dpOffset * 4;
            } else {
                LinearLayout.LayoutParams addParams = (LinearLayout.LayoutParams) addButton.getLayoutParams();
                addParams.weight = 1f;
                addButton.setLayoutParams(addParams);
                LinearLayout.LayoutParams titleParams = (LinearLayout.LayoutParams) titleSwitcher.getLayoutParams();
                titleParams.weight = 1f;
                titleSwitcher.setLayoutParams(titleParams);
                getTitleTextView().setGravity(Gravity.CENTER);
                addButton.setGravity(Gravity.CENTER);

                // The previous text decides whether animation is possible: a label such as the add
                // text is not digits, while a prior count is.
                String oldText = (getTitleTextView() == null || getTitleTextView().getText() == null) ? "" : getTitleTextView().getText().toString();
                boolean isOldTextNumber = TextUtils.isDigitsOnly(oldText);

                // no animation when the title goes from text to the first count
                if (count == 1 && !isOldTextNumber || !shouldAnimate) {
                    // Because && binds tighter than ||, this branch runs when animation is off, or
                    // when count 1 replaces a text label. setCurrentText changes the shown text
                    // without playing animations.
                    titleSwitcher.setCurrentText(String.valueOf(count));

                } else {
                    // The direction comes from the old and new numbers. From 2 to 3, the new digit
                    // slides in from the bottom and the old one leaves at the top; from 3 to 2 the
                    // reverse pair is used. setText plays the in and out animations.
                    boolean isNewValueIncreased = isOldTextNumber && Integer.parseInt(oldText) < count;
                    setTextSwitcherAnimation(isNewValueIncreased);
                    titleSwitcher.setText(String.valueOf(count));
                }
            }
        }
        // Top and bottom margins always equal the stroke width; the right margin is zero except
        // for a binary stepper above zero.
        params.setMargins(0, dpOffset, offset, dpOffset);
        titleSwitcher.setLayoutParams(params);
    }

    /**
     * Each of the four animations is set to run 120 ms. An increase pairs slide-in-bottom with
     * slide-out-top; a decrease pairs slide-in-top with slide-out-bottom.
     */
    private void setTextSwitcherAnimation(boolean isNewValueIncreased) {

        slideInBottomAnimation.setDuration(120);
        slideInTopAnimation.setDuration(120);
        slideOutTopAnimation.setDuration(120);
        slideOutBottomAnimation.setDuration(120);

        titleSwitcher.setInAnimation(isNewValueIncreased ? slideInBottomAnimation : slideInTopAnimation);
        titleSwitcher.setOutAnimation(isNewValueIncreased ? slideOutTopAnimation : slideOutBottomAnimation);
    }

    @State
    private int getCurrentState() {
        @State int state = (count > 0 ? 1 : 0);
        state |= activeState == ActiveState.ENABLED ? 2 : 0;
        return state;
    }

    /**
     * Picks one colour set per state, paints the root as a rounded rectangle with a stroke and the
     * stepper_feedback colour as its feedback colour, then colours the buttons and title. Both
     * disabled states share one set. For a binary stepper above zero, the add colour and title
     * background come from the disabled set and the rest from the nonZero set.
     */
    private void setColorAndBackground(int state) {

        @ColorInt int titleTextColorId;
        @ColorInt int addTextColorId;
        @ColorInt int removeTextColorId;
        @ColorInt int paddingColorId;
        @ColorInt int strokeColor;
        @ColorInt int titleBgColor;

        switch (state) {
            case State.COUNT_ZERO_DISABLED:
            case State.COUNT_NON_ZERO_DISABLED:
                titleTextColorId = disabledTextColor;
                addTextColorId = disabledPositiveButtonColor;
                removeTextColorId = disabledNegativeButtonColor;
                paddingColorId = disabledBgColor;
                strokeColor = disabledStrokeColor;
                titleBgColor = disabledTextBgColor;
                break;
            case State.COUNT_ZERO_ENABLED:
                titleTextColorId = enabledTextColor;
                addTextColorId = enabledPositiveButtonColor;
                removeTextColorId = enabledNegativeButtonColor;
                paddingColorId = enabledBgColor;
                strokeColor = enabledStrokeColor;
                titleBgColor = enabledTextBgColor;
                break;
            case State.COUNT_NON_ZERO_ENABLED:
                titleTextColorId = nonZeroTextColor;
                addTextColorId = countType == CountType.BINARY ? disabledPositiveButtonColor : nonZeroPositiveButtonColor;
                removeTextColorId = nonZeroNegativeButtonColor;
                paddingColorId = nonZeroBgColor;
                strokeColor = nonZeroStrokeColor;
                titleBgColor = countType == CountType.BINARY ? disabledTextBgColor : nonZeroTextBgColor;
                break;
            default:
                // Reached only for a value outside 0 to 3; getCurrentState never returns one, so
                // updateView never gets here.
                throw new IllegalStateException("ZStepper: state not handled: " + state);
        }

        int strokeWidth = getContext().getResources().getDimensionPixelOffset(R.dimen.stepper_stroke_width);
        @ColorInt int primaryColorValue = ContextCompat.getColor(getContext(), R.color.stepper_feedback);

        ViewUtilsKt.setRoundedRectangleBackgroundDrawableWithStrokeAndFeedback(
                rootView,
                paddingColorId,
                new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius},
                strokeColor,
                primaryColorValue,
                strokeWidth);

        removeButton.setTextColor(removeTextColorId);
        // getTitleTextView returns null when the switcher has no current child, so the title
        // colour and background are skipped in that case.
        if (getTitleTextView() != null) {
            getTitleTextView().setTextColor(titleTextColorId);
            titleSwitcher.setBackgroundColor(titleBgColor);
        }
        addButton.setTextColor(addTextColorId);
    }

    /**
     * Precondition: the switcher's children are ZTextViews, since the current child is cast
     * without a check. Only valid in V1, because titleSwitcher is null otherwise.
     */
    private ZTextView getTitleTextView() {
        ViewAnimator viewAnimator = titleSwitcher;
        return (ZTextView) viewAnimator.getCurrentView();
    }

    /**
     * For V1 it maps the preset to pixel width and height from dimension resources and gives the
     * root new FrameLayout params of that size; a preset outside the five leaves both at 0. LARGE
     * also enlarges the button text, while the other presets set only the title text size. V2 and
     * V4 receive the preset unchanged.
     */
    public final void updateStepperSize() {
        switch (stepperVersion) {
            case StepperVersionType.V1:
                int width = 0, height = 0;
                switch (stepperType) {
                    case StepperSizeType.NORMAL:
                        width = getContext().getResources().getDimensionPixelOffset(R.dimen.stepper_width);
                        height = getContext().getResources().getDimensionPixelOffset(R.dimen.stepper_height);
                        getTitleTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources().getDimension(R.dimen.normal_stepper_text_size));
                        break;
                    case StepperSizeType.SMALL:
                        width = getContext().getResources().getDimensionPixelOffset(R.dimen.stepper_width_small);
                        height = getContext().getResources().getDimensionPixelOffset(R.dimen.stepper_height_small);
                        getTitleTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources().getDimension(R.dimen.small_stepper_text_size));
                        break;
                    case StepperSizeType.MEDIUM:
                        width = getContext().getResources().getDimensionPixelOffset(R.dimen.stepper_width_medium);
                        height = getContext().getResources().getDimensionPixelOffset(R.dimen.stepper_height_medium);
                        getTitleTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources().getDimension(R.dimen.normal_stepper_text_size));
                        break;
                    case StepperSizeType.LARGE:
                        width = getContext().getResources().getDimensionPixelOffset(R.dimen.stepper_width_large);
                        height = getContext().getResources().getDimensionPixelOffset(R.dimen.stepper_height_large);
                        getTitleTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources().getDimension(R.dimen.large_stepper_text_size));
                        addButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources().getDimension(R.dimen.large_stepper_buttons_text_size));
                        removeButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources().getDimension(R.dimen.large_stepper_buttons_text_size));
                        break;
                    case StepperSizeType.MINI:
                        width = getContext().getResources().getDimensionPixelOffset(R.dimen.stepper_width_mini);
                        height = getContext().getResources().getDimensionPixelOffset(R.dimen.stepper_height_mini);
                        getTitleTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources().getDimension(R.dimen.normal_stepper_text_size));
                        break;
                }

                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
                rootView.setLayoutParams(params);
                rootView.requestLayout();
                break;
            case StepperVersionType.V2:
                zStepperV2.setStepperSize(stepperType);
                break;
            case StepperVersionType.V4:
                if (zStepperV4 != null) {
                    zStepperV4.setStepperSize(stepperType);
                }
                break;
        }
    }

    /**
     * Redraws V1 from count, activeState, countType and stepperType in a fixed order: visibility,
     * size, click wiring, title text, the optional delayed transition, and colours last. The State
     * is computed once so every step uses the same state. It returns at once while
     * shouldUpdateView is false.
     */
    public final void updateView() {
        if (!shouldUpdateView) {
            return;
        }
        @State int currentState = getCurrentState();
        setChildViewVisibility(currentState);
        updateStepperSize();
        setClickListeners(currentState);
        setTitleText(currentState);
        if (isTransitionEnabled()) {
            TransitionManager.beginDelayedTransition(this);
        }
        setColorAndBackground(currentState);
    }

    /**
     * Takes effect only when the V1 views exist, so for V2 and V4 it does nothing. The root label
     * is accessibilityActionText when that is set. Otherwise it is the add phrase at count zero,
     * or the current-quantity phrase formatted with count, each followed by the more-actions
     * phrase. The buttons always get the increase and decrease labels.
     */
    public void setStepperTalkbackText() {
        if (rootView != null && addButton != null && removeButton != null) {
            if (this.accessibilityActionText != null) {
                AccessibilityTalkbackExtensionsKt.setTalkbackText(rootView, accessibilityActionText);
            } else {
                if (count == 0) {
                    AccessibilityTalkbackExtensionsKt.setTalkbackText(rootView, getResources().getString(R.string.accessibility_stepper_add)
                            + getResources().getString(R.string.accessibility_more_actions));
                } else {
                    AccessibilityTalkbackExtensionsKt.setTalkbackText(rootView, getResources().getString(R.string.accessibility_current_quantity, count)
                            + getResources().getString(R.string.accessibility_more_actions));
                }
            }

            AccessibilityTalkbackExtensionsKt.setTalkbackText(addButton, getResources().getString(R.string.accessibility_stepper_increase_qty));
            AccessibilityTalkbackExtensionsKt.setTalkbackText(removeButton, getResources().getString(R.string.accessibility_stepper_decrease_qty));
        }

    }

    /**
     * V1 stores the preset and redraws; V2 and V4 only pass it to the child.
     */
    public void setZStepperSizeType(@StepperSizeType int stepperSizeType) {
        switch (stepperVersion) {
            case StepperVersionType.V1:
                stepperType = stepperSizeType;
                updateView();
                break;
            case StepperVersionType.V2:
                zStepperV2.setStepperSize(stepperSizeType);
                break;
            case StepperVersionType.V4:
                if (zStepperV4 != null) {
                    zStepperV4.setStepperSize(stepperSizeType);
                }
                break;
        }
    }

    /**
     * In V1, disabling also resets count to 0 before the redraw, so a later enableStepper shows
     * the zero state until a count is set. V2 and V4 pass false to the child with a null second
     * argument.
     */
    public void disableStepper() {
        switch (stepperVersion) {
            case StepperVersionType.V1:
                activeState = ActiveState.DISABLED;
                count = 0;
                updateView();
                break;
            case StepperVersionType.V2:
                zStepperV2.setActiveState(false, null);
                break;
            case StepperVersionType.V4:
                if (zStepperV4 != null) {
                    zStepperV4.setActiveState(false, null);
                }
                break;
        }
    }

    /**
     * Unlike disableStepper, the V1 path keeps the current count.
     */
    public void enableStepper() {
        switch (stepperVersion) {
            case StepperVersionType.V1:
                activeState = ActiveState.ENABLED;
                updateView();
                break;
            case StepperVersionType.V2:
                zStepperV2.setActiveState(true, null);
                break;
            case StepperVersionType.V4:
                if (zStepperV4 != null) {
                    zStepperV4.setActiveState(true, null);
                }
                break;
        }
    }

    /**
     * Only a V1 stepper is redrawn here.
     */
    public void setColorType(@ColorType int type) {
        if (stepperVersion == StepperVersionType.V1) {
            updateView();
        }
    }

    /**
     * V1 stores the type and redraws, which changes visibility, click wiring and title. A maxCount
     * set earlier is not re-derived, which is why the Builder sets the count type before the max
     * count.
     */
    public void setCountType(int countType) {

        switch (stepperVersion) {
            case StepperVersionType.V1:
                this.countType = countType;
                updateView();
                break;
            case StepperVersionType.V2:
                zStepperV2.setStepperType(countType);
                break;
            case StepperVersionType.V4:
                if (zStepperV4 != null) {
                    zStepperV4.setStepperType(countType);
                }
                break;
        }
    }

    /**
     * Forwards with the current shouldAnimate, so the animation setting stays as it was.
     */
    public void setCount(int count, int unused, @CountType int type) {
        setCount(count, unused, type, shouldAnimate);
    }

    // the second argument is not used
    public void setCount(int count, int unused, @CountType int type, boolean shouldAnimate) {
        // V1 applies count, type and animation flag in one redraw. V2 and V4 receive only the
        // count.
        switch (stepperVersion) {
            case StepperVersionType.V1:
                this.count = count;
                countType = type;
                this.shouldAnimate = shouldAnimate;
                updateView();
                break;
            case StepperVersionType.V2:
                zStepperV2.setCount(count);
                break;
            case StepperVersionType.V4:
                if (zStepperV4 != null) {
                    zStepperV4.setCount(count);
                }
                break;
        }

        // Refreshes talkback labels and sets the root's accessibility importance; both act only in
        // V1, where rootView is set. At count zero the root gets the parent-yes child-no setting,
        // and above zero parent-yes child-yes.
        setStepperTalkbackText();

        if (rootView != null) {
            if (this.count == 0) {
                AccessibilityTalkbackExtensionsKt.setImportanceForAccessibility(rootView, AccessibilityTalkbackExtensionsKt.IMPORTANT_FOR_ACCESSIBILITY_PARENT_YES_CHILD_NO);
            } else {
                AccessibilityTalkbackExtensionsKt.setImportanceForAccessibility(rootView, AccessibilityTalkbackExtensionsKt.IMPORTANT_FOR_ACCESSIBILITY_PARENT_YES_CHILD_YES);
            }
        }
    }

    /**
     * Like the four-argument form, but countType is left as it was.
     */
    public void setCount(int count, boolean shouldAnimate) {

        switch (stepperVersion) {
            case StepperVersionType.V1:
                this.count = count;
                this.shouldAnimate = shouldAnimate;
                updateView();
                break;
            case StepperVersionType.V2:
                zStepperV2.setCount(count);
                break;
            case StepperVersionType.V4:
                if (zStepperV4 != null) {
                    zStepperV4.setCount(count);
                }
                break;
        }

        setStepperTalkbackText();
        if (rootView != null) {
            if (this.count == 0) {
                AccessibilityTalkbackExtensionsKt.setImportanceForAccessibility(rootView, AccessibilityTalkbackExtensionsKt.IMPORTANT_FOR_ACCESSIBILITY_PARENT_YES_CHILD_NO);
            } else {
                AccessibilityTalkbackExtensionsKt.setImportanceForAccessibility(rootView, AccessibilityTalkbackExtensionsKt.IMPORTANT_FOR_ACCESSIBILITY_PARENT_YES_CHILD_YES);
            }
        }
    }

    /**
     * V1 applies the one button colour to both buttons, leaves this state's title background
     * unchanged and has no field for pressedColor. V2 and V4 wrap the values in their own
     * ColorConfig with the button colour in two slots.
     */
    public void setEnabledNonZeroColorConfig(@ColorInt int textColor, @ColorInt int buttonColor, @ColorInt int strokecolor, @ColorInt int bgColor, @ColorInt @Nullable Integer pressedColor) {
        switch (stepperVersion) {
            case StepperVersionType.V1:
                nonZeroTextColor = textColor;
                nonZeroPositiveButtonColor = buttonColor;
                nonZeroNegativeButtonColor = buttonColor;

                nonZeroBgColor = bgColor;
                nonZeroStrokeColor = strokecolor;
                updateView();
                break;
            case StepperVersionType.V2:
                zStepperV2.setEnabledNonZeroColorConfig(new ZStepperV2.ColorConfig(textColor, buttonColor, buttonColor, strokecolor, bgColor, pressedColor));
                break;
            case StepperVersionType.V4:
                if (zStepperV4 != null) {
                    zStepperV4.setEnabledNonZeroColorConfig(new ZStepperV4.ColorConfig(textColor, buttonColor, buttonColor, strokecolor, bgColor, pressedColor));
                }
                break;
        }

    }

    /**
     * Colours for the enabled zero state, mapped the same way as in setEnabledNonZeroColorConfig.
     */
    public void setEnabledZeroColorConfig(@ColorInt int textColor, @ColorInt int buttonColor, @ColorInt int strokecolor, @ColorInt int bgColor, @ColorInt @Nullable Integer pressedColor) {
        switch (stepperVersion) {
            case StepperVersionType.V1:
                enabledTextColor = textColor;
                enabledPositiveButtonColor = buttonColor;
                enabledNegativeButtonColor = buttonColor;

                enabledBgColor = bgColor;
                enabledStrokeColor = strokecolor;
                updateView();
                break;
            case StepperVersionType.V2:
                zStepperV2.setEnabledZeroColorConfig(new ZStepperV2.ColorConfig(textColor, buttonColor, buttonColor, strokecolor, bgColor, pressedColor));
                break;
            case StepperVersionType.V4:
                if (zStepperV4 != null) {
                    zStepperV4.setEnabledZeroColorConfig(new ZStepperV4.ColorConfig(textColor, buttonColor, buttonColor, strokecolor, bgColor, pressedColor));
                }
                break;
        }

    }

    /**
     * Reads from the active implementation: V1's field, the V2 child, or the V4 child with 0 when
     * it is absent. An unknown version falls back to the field.
     */
    public int getCount() {
        switch (stepperVersion) {
            case StepperVersionType.V1:
                return this.count;
            case StepperVersionType.V2:
                return zStepperV2.getCount();
            case StepperVersionType.V4:
                return zStepperV4 != null ? zStepperV4.getCount() : 0;
        }

        return this.count;
    }

    /**
     * Leaves countType and shouldAnimate unchanged; the Builder uses this form.
     */
    public void setCount(int count) {
        switch (stepperVersion) {
            case StepperVersionType.V1:
                this.count = count;
                updateView();
                break;
            case StepperVersionType.V2:
                zStepperV2.setCount(count);
                break;
            case StepperVersionType.V4:
                if (zStepperV4 != null) {
                    zStepperV4.setCount(count);
                }
                break;
        }

        setStepperTalkbackText();
        if (rootView != null) {
            if (this.count == 0) {
                AccessibilityTalkbackExtensionsKt.setImportanceForAccessibility(rootView, AccessibilityTalkbackExtensionsKt.IMPORTANT_FOR_ACCESSIBILITY_PARENT_YES_CHILD_NO);
            } else {
                AccessibilityTalkbackExtensionsKt.setImportanceForAccessibility(rootView, AccessibilityTalkbackExtensionsKt.IMPORTANT_FOR_ACCESSIBILITY_PARENT_YES_CHILD_YES);
            }
        }
    }

    /**
     * Stores the listener for the click handlers and registers two accessibility actions on this
     * view, labelled add and remove. Those actions call the passed listener's onIncrement and
     * onDecrement directly, without the maxCount or binary checks the click handlers make.
     */
    public void setStepperInterface(ZStepperInterface stepperInterface) {
        this.stepperInterface = stepperInterface;

        AccessibilityTalkbackExtensionsKt.addAccessibilityAction(this, getResources().getString(R.string.accessibility_stepper_add), () -> {
            stepperInterface.onIncrement();
            return null;
        });

        AccessibilityTalkbackExtensionsKt.addAccessibilityAction(this, getResources().getString(R.string.accessibility_stepper_remove), () -> {
            stepperInterface.onDecrement();
            return null;
        });
    }

    /**
     * V1 ignores the title; only the V2 and V4 children receive it.
     */
    public void setStepperTitle(CharSequence title) {
        switch (stepperVersion) {
            case StepperVersionType.V1:
                break;
            case StepperVersionType.V2:
                zStepperV2.setStepperDefaultTitle(title);
                break;
            case StepperVersionType.V4:
                if (zStepperV4 != null) {
                    zStepperV4.setStepperDefaultTitle(title);
                }
                break;
        }
    }

    /**
     * In V1, turning updates back on redraws at once with everything set while they were off;
     * turning them off only stores the flag.
     */
    public void setShouldUpdateView(boolean shouldUpdateView) {
        switch (stepperVersion) {
            case StepperVersionType.V1:
                this.shouldUpdateView = shouldUpdateView;
                if (shouldUpdateView) {
                    updateView();
                }
                break;
            case StepperVersionType.V2:
                zStepperV2.setShouldUpdateView(shouldUpdateView);
                break;
            case StepperVersionType.V4:
                if (zStepperV4 != null) {
                    zStepperV4.setShouldUpdateView(shouldUpdateView);
                }
                break;
        }
    }

    /**
     * In V1, a binary stepper gets a limit of 1 whatever is passed, so the count type must be set
     * first. The limit is not drawn; it is checked at the next increment tap. Example: a binary
     * stepper given setMaxCount(5) stores 1, and a tap at count 1 reports onIncrementFail.
     */
    public void setMaxCount(int count) {
        switch (stepperVersion) {
            case StepperVersionType.V1:
                if (countType == CountType.BINARY) {
                    this.maxCount = 1;
                } else {
                    this.maxCount = count;
                }
                break;
            case StepperVersionType.V2:
                zStepperV2.setMaxCount(count);
                break;
            case StepperVersionType.V4:
                if (zStepperV4 != null) {
                    zStepperV4.setMaxCount(count);
                }
                break;
        }
    }

    /**
     * Only V1's enable and disable paths in this class write the field, so for V2 and V4 it keeps
     * its initial ENABLED.
     */
    @ActiveState
    public int getActiveState() {
        return activeState;
    }

    /**
     * Any value other than ENABLED disables the stepper, which in V1 also resets count to 0.
     */
    public void setActiveState(@ActiveState int activeState) {
        if (activeState == ActiveState.ENABLED) {
            enableStepper();
        } else {
            disableStepper();
        }
    }

    public void setDisabledTextColor(@ColorInt int disabledTextColor) {
        this.disabledTextColor = disabledTextColor;
    }

    public void setEnabledTextColor(@ColorInt int enabledTextColor) {
        this.enabledTextColor = enabledTextColor;
    }

    public void setDisabledTextBgColor(@ColorInt int disabledTextBgColor) {
        this.disabledTextBgColor = disabledTextBgColor;
    }

    public void setEnabledTextBgColor(@ColorInt int enabledTextBgColor) {
        this.enabledTextBgColor = enabledTextBgColor;
    }

    public void setDisabledNegativeButtonColor(@ColorInt int disabledNegativeButtonColor) {
        this.disabledNegativeButtonColor = disabledNegativeButtonColor;
    }

    public void setEnabledNegativeButtonColor(@ColorInt int enabledNegativeButtonColor) {
        this.enabledNegativeButtonColor = enabledNegativeButtonColor;
    }

    public void setDisabledPositiveButtonColor(@ColorInt int disabledPositiveButtonColor) {
        this.disabledPositiveButtonColor = disabledPositiveButtonColor;
    }

    public void setEnabledPositiveButtonColor(@ColorInt int enabledPositiveButtonColor) {
        this.enabledPositiveButtonColor = enabledPositiveButtonColor;
    }

    public void setDisabledStrokeColor(@ColorInt int disabledStrokeColor) {
        this.disabledStrokeColor = disabledStrokeColor;
    }

    public void setEnabledStrokeColor(@ColorInt int enabledStrokeColor) {
        this.enabledStrokeColor = enabledStrokeColor;
    }

    public void setDisabledBgColor(@ColorInt int disabledBgColor) {
        this.disabledBgColor = disabledBgColor;
    }

    public void setEnabledBgColor(@ColorInt int enabledBgColor) {
        this.enabledBgColor = enabledBgColor;
    }

    public void setNonZeroTextColor(@ColorInt int nonZeroTextColor) {
        this.nonZeroTextColor = nonZeroTextColor;
    }

    public void setNonZeroTextBgColor(@ColorInt int nonZeroTextBgColor) {
        this.nonZeroTextBgColor = nonZeroTextBgColor;
    }

    public void setNonZeroNegativeButtonColor(@ColorInt int nonZeroNegativeButtonColor) {
        this.nonZeroNegativeButtonColor = nonZeroNegativeButtonColor;
    }

    public void setNonZeroPositiveButtonColor(@ColorInt int nonZeroPositiveButtonColor) {
        this.nonZeroPositiveButtonColor = nonZeroPositiveButtonColor;
    }

    public void setNonZeroStrokeColor(@ColorInt int nonZeroStrokeColor) {
        this.nonZeroStrokeColor = nonZeroStrokeColor;
    }

    public void setNonZeroBgColor(@ColorInt int nonZeroBgColor) {
        this.nonZeroBgColor = nonZeroBgColor;
    }

    public boolean isTransitionEnabled() {
        return transitionEnabled;
    }

    public void setTransitionEnabled(boolean transitionEnabled) {
        this.transitionEnabled = transitionEnabled;
    }

    /**
     * Collects count type, count, limit, state and title, then applies them to an existing stepper
     * in one batch. Its defaults match a fresh stepper: infinite, count 0, no practical limit,
     * enabled, and the add string as title.
     */
    public static class Builder {

        public final ZStepper stepper;
        public @CountType int countType;
        public int count;
        public int maxCount;
        public @ActiveState int activeState;
        public CharSequence stepperTitle;

        public Builder(ZStepper stepper) {
            this.stepper = stepper;
            countType = CountType.INFINITE;
            count = 0;
            maxCount = Integer.MAX_VALUE;
            activeState = ActiveState.ENABLED;
            stepperTitle = AtomicUiKit.getString(R.string.stepper_add);
        }

        public Builder withCountType(@CountType int countType) {
            this.countType = countType;
            return this;
        }

        public Builder withCount(int count) {
            this.count = count;
            return this;
        }

        public Builder withMaxCount(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public Builder withActiveState(@ActiveState int activeState) {
            this.activeState = activeState;
            return this;
        }

        public Builder withStepperTitle(CharSequence stepperTitle) {
            this.stepperTitle = stepperTitle;
            return this;
        }

        /**
         * Order matters. Updates are paused first so the V1 setters only write fields, and count
         * type comes before max count so the binary limit applies. Resuming updates triggers the
         * single redraw, and the title is set last. In V1, a disabled state set here resets count
         * to 0, so withCount(5) with DISABLED ends at 0. V2 and V4 forward each step to their
         * child.
         */
        public void build() {
            stepper.setShouldUpdateView(false);
            stepper.setCountType(countType);
            stepper.setCount(count);
            stepper.setMaxCount(maxCount);
            stepper.setActiveState(activeState);
            stepper.setShouldUpdateView(true);
            stepper.setStepperTitle(stepperTitle);
        }
    }
}
