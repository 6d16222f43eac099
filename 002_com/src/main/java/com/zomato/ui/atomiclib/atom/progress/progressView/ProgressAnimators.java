package com.zomato.ui.atomiclib.atom.progress.progressView;

import android.animation.Animator;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

/**
 * Endless animators of the indeterminate ring.
 */
public final class ProgressAnimators {

    private static final long RING_PATH_DURATION = 1333;
    private static final long RING_ROTATION_DURATION = 6665;

    private ProgressAnimators() {
    }

    /**
     * Per cycle the arc's head runs ahead to three quarters of a turn in the first half, its tail
     * catches up in the second half, and the whole arc advances a quarter turn, so each cycle
     * starts where the previous one ended.
     */
    public static Animator createRingPathAnimator(Object target) {
        FastOutSlowInInterpolator interpolator = new FastOutSlowInInterpolator();
        Keyframe endMid = Keyframe.ofFloat(0.5f, 0.75f);
        endMid.setInterpolator(interpolator);
        Keyframe startEnd = Keyframe.ofFloat(1f, 0.75f);
        startEnd.setInterpolator(interpolator);
        PropertyValuesHolder trimPathEnd = PropertyValuesHolder.ofKeyframe("trimPathEnd",
                Keyframe.ofFloat(0f, 0f), endMid, Keyframe.ofFloat(1f, 0.75f));
        PropertyValuesHolder trimPathStart = PropertyValuesHolder.ofKeyframe("trimPathStart",
                Keyframe.ofFloat(0f, 0f), Keyframe.ofFloat(0.5f, 0f), startEnd);
        PropertyValuesHolder trimPathOffset = PropertyValuesHolder.ofFloat("trimPathOffset", 0f, 0.25f);

        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(target, trimPathStart, trimPathEnd, trimPathOffset);
        animator.setDuration(RING_PATH_DURATION);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        return animator;
    }

    /**
     * Turns the ring twice per run at constant speed.
     */
    public static Animator createRingRotationAnimator(Object target) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "rotation", 0f, 720f);
        animator.setDuration(RING_ROTATION_DURATION);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        return animator;
    }
}
