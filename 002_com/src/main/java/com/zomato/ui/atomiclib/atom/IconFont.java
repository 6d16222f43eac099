/*
 * A TextView that draws its text in the icon typeface, with optional touch feedback and a text
 * shadow. The three constructors that take attributes read the feedback and shadow flags and
 * recycle the TypedArray; every constructor then calls applyFontStyle, but only outside edit mode.
 * applyFontStyle sets the typeface, turns on anti-aliasing, records the current text color,
 * attaches the touch listener when feedback is on and applies the shadow. The setters change the
 * flags later; setShadowOnIconfont reapplies the shadow at once.
 */
package com.zomato.ui.atomiclib.atom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.zomato.ui.atomiclib.R;
import com.zomato.ui.atomiclib.init.AtomicUiKit;
import com.zomato.ui.atomiclib.utils.FontWrapper;

public class IconFont extends TextView {
    /**
     * Fixed to IconFont and returned by getTypeFace, so applyFontStyle always asks FontWrapper for
     * the same typeface.
     */
    public final FontWrapper.Fonts fontType = FontWrapper.Fonts.IconFont;
    /**
     * Set from getCurrentTextColor on each applyFontStyle run; later setTextColor calls do not
     * update it.
     */
    public int defaultTextColor;

    public boolean shadowEnabled;
    public boolean feedbackEnabled;

    public IconFont(Context context) {
        super(context);
        // In the layout editor, font loading and listener setup are skipped, and both flags keep
        // their false defaults.
        if (!isInEditMode()) {
            applyFontStyle();
        }

    }

    public IconFont(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            // Flags are read before applyFontStyle because it picks the listener and shadow from
            // them; an attribute left unset reads as false.
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.IconFont);
            feedbackEnabled = typedArray.getBoolean(R.styleable.IconFont_iconfont_enable_feedback, false);
            shadowEnabled = typedArray.getBoolean(R.styleable.IconFont_iconfont_enable_shadow, false);
            typedArray.recycle();
            applyFontStyle();
        }
    }

    public IconFont(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode()) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.IconFont);
            feedbackEnabled = typedArray.getBoolean(R.styleable.IconFont_iconfont_enable_feedback, false);
            shadowEnabled = typedArray.getBoolean(R.styleable.IconFont_iconfont_enable_shadow, false);
            typedArray.recycle();
            applyFontStyle();
        }
    }

    public IconFont(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (!isInEditMode()) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.IconFont);
            feedbackEnabled = typedArray.getBoolean(R.styleable.IconFont_iconfont_enable_feedback, false);
            shadowEnabled = typedArray.getBoolean(R.styleable.IconFont_iconfont_enable_shadow, false);
            typedArray.recycle();
            applyFontStyle();
        }
    }

    private FontWrapper.Fonts getTypeFace() {
        return fontType;
    }

    public final void applyFontStyle() {
        try {
            // Typeface errors are logged, not thrown, so construction still finishes with whatever
            // typeface the view already had.
            setTypeface(FontWrapper.getTypeface(getContext(), getTypeFace()));
        } catch (Throwable e) {
            AtomicUiKit.logException(e);
        }
        setPaintFlags(getPaintFlags() | Paint.ANTI_ALIAS_FLAG);

        defaultTextColor = this.getCurrentTextColor();
        try {
            if (feedbackEnabled) {
                // Attached only if feedback is on at this moment; enabling it later goes through
                // enableFeedbackOnTouch.
                setOnTouchListener(new IconFontTouchListener(this));
            }
        } catch (Exception e) {
            AtomicUiKit.logException(e);
        }
        applyShadow();
    }

    // Empty hook; subclasses may override it
    public void revealInformation(TextView t) {

    }

    /**
     * Passing false only clears the flag; a listener attached earlier stays on the view.
     */
    public void enableFeedbackOnTouch(boolean enable) {
        feedbackEnabled = enable;
        if (enable) {
            try {
                setOnTouchListener(new IconFontTouchListener(this));
            } catch (Exception e) {
                AtomicUiKit.logException(e);
            }
        }
    }

    public void setShadowOnIconfont(boolean enable) {
        shadowEnabled = enable;
        applyShadow();
    }

    public boolean getShadowOnIconFont() {
        return shadowEnabled;
    }

    public final void applyShadow() {
        try {
            if (shadowEnabled) {
                // Both branches use radius 2 and offset (1, 1); turning the shadow off swaps in a
                // transparent color rather than removing the layer.
                setShadowLayer(2, 1, 1, getResources().getColor(R.color.text_shadow));
            } else {
                setShadowLayer(2, 1, 1, getResources().getColor(R.color.color_transparent));
            }
        } catch (Exception e) {
            AtomicUiKit.logException(e);

        }
    }

    /**
     * Int size constants 0, 1 and 2, kept separate from the string-based ButtonSize values.
     */
    public interface Size {
        int SMALL = 0;
        int MEDIUM = 1;
        int LARGE = 2;
    }
}
