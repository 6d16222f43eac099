package com.zomato.ui.atomiclib.molecules;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * The pill-shaped stepper: behaves like ZStepperV2, with fully rounded ends.
 */
public class ZStepperV4 extends ZStepperV2 {

    public ZStepperV4(@NonNull Context context) {
        super(context);
    }

    @Override
    protected float getCornerRadius() {
        // GradientDrawable caps the radius at half the shorter side, which rounds the ends fully.
        return Float.MAX_VALUE;
    }
}
