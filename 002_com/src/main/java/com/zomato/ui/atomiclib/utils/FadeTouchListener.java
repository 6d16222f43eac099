/*
 * Scales a pressed view down around its bottom centre and restores it afterwards, then fires
 * `performClick` if the lift-off point is still inside the view. `onTouch` shrinks the view on
 * down and schedules `run` after `clickDelay` on up or cancel. `run` animates the view back to
 * full size. The click comes either straight from `run` (`clickOnRelease`) or from
 * `onAnimationEnd` once the restore animation ends. `touchedView`, `touchEvent` and `animatorSet`
 * carry state between these callbacks.
 */
package com.zomato.ui.atomiclib.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.drawable.TransitionDrawable;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.MotionEventCompat;

public class FadeTouchListener extends AnimatorListenerAdapter implements View.OnTouchListener, Runnable {
    public View touchedView;
    public MotionEvent touchEvent;

    public final long clickDelay;
    public final float pressScale;
    public final boolean clickOnRelease;
    public AnimatorSet animatorSet;

    public FadeTouchListener(float pressScale, long clickDelay, boolean clickOnRelease) {
        this.clickDelay = clickDelay;
        this.pressScale = pressScale;
        this.clickOnRelease = clickOnRelease;
    }

    /**
     * Compares raw screen coordinates with the view's on-screen rectangle, with strict bounds, so
     * a touch exactly on an edge counts as outside. A null event, such as after a cancel, also
     * returns false and so suppresses the click.
     */
    public static boolean isTouchInside(MotionEvent event, View view) {
        if (event == null || view == null) {
            return false;
        }

        float currentX = event.getRawX();
        float currentY = event.getRawY();

        int loc[] = new int[2];
        view.getLocationOnScreen(loc);
        boolean isInside = (currentX > loc[0] && currentX < loc[0] + view.getWidth() &&
                currentY > loc[1] && currentY < loc[1] + view.getHeight());

        return isInside;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (!view.isEnabled()) {
            return false;
        }
        switch (MotionEventCompat.getActionMasked(event)) {
            case MotionEvent.ACTION_DOWN:
                // Drops any restore still pending from an earlier release, so a quick re-press
                // doesn't pop the view back to full size.
                view.removeCallbacks(this);
                view.onTouchEvent(event);

                try {
                    if (animatorSet != null && animatorSet.isRunning()) {
                        animatorSet.cancel();
                    }
                } catch (Exception ignored) {

                }
                // The pivot sits at the bottom centre, so the view shrinks towards its base.
                view.setPivotY(view.getHeight());
                view.setPivotX(view.getWidth() * 0.5f);

                animatorSet = new AnimatorSet();
                AnimatorSet.Builder builder = animatorSet.play(ObjectAnimator.ofFloat(view, "scaleX", pressScale));
                builder.with(ObjectAnimator.ofFloat(view, "scaleY", pressScale));
                // The press animation has no listeners, so only the release animation built in
                // `run` can reach `onAnimationEnd` and click.
                animatorSet.setDuration(50).removeAllListeners();
                animatorSet.start();

                if (view.getBackground() != null && view.getBackground() instanceof TransitionDrawable) {
                    ((TransitionDrawable) view.getBackground()).startTransition(300);
                }

                // Clears the previous gesture so a stale event can't trigger a click before this
                // press is released.
                touchEvent = null;
                touchedView = null;

                return true;

            case MotionEvent.ACTION_UP:
                // A copy is kept because the framework may reuse `event` after this callback,
                // while `run` reads it up to `clickDelay` later.
                this.touchEvent = MotionEvent.obtain(event);
                this.touchedView = view;
                // The view only needs to leave its pressed state here; the click comes from run().
                MotionEvent cancelEvent = MotionEvent.obtain(event);
                cancelEvent.setAction(MotionEvent.ACTION_CANCEL);
                view.onTouchEvent(cancelEvent);
                cancelEvent.recycle();
                view.postDelayed(this, clickDelay);

                return true;


            // Restores the size like a release, but `touchEvent` stays null, so `isTouchInside`
            // fails and no click happens.
            case MotionEvent.ACTION_CANCEL:
                this.touchEvent = null;
                this.touchedView = view;
                view.onTouchEvent(event);
                view.postDelayed(this, clickDelay);

                return true;

            // Moves are consumed, and the finger position is only checked at release.
            case MotionEvent.ACTION_MOVE:

                return true;
        }
        return false;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Used for the deferred click when `clickOnRelease` is false: it fires after the 300 ms
        // restore animation ends.
        if (touchedView != null && touchEvent != null) {
            if (!clickOnRelease && isTouchInside(touchEvent, touchedView)) {
                this.touchedView.performClick();
            }
        }
    }

    @Override
    public void run() {
        try {
            if (animatorSet.isRunning()) {
                animatorSet.cancel();
            }
        } catch (Exception ignored) {

        }

        touchedView.setPivotY(touchedView.getHeight());
        touchedView.setPivotX(touchedView.getWidth() * 0.5f);
        animatorSet = new AnimatorSet();
        AnimatorSet.Builder builder = animatorSet.play(ObjectAnimator.ofFloat(touchedView, "scaleX", 1));
        builder.with(ObjectAnimator.ofFloat(touchedView, "scaleY", 1));
        // This listener makes `onAnimationEnd` run when the restore finishes.
        animatorSet.setDuration(300).addListener(this);
        if (touchedView.getBackground() != null && touchedView.getBackground() instanceof TransitionDrawable) {
            ((TransitionDrawable) touchedView.getBackground()).reverseTransition(300);
        }

        animatorSet.start();

        // In this mode the click fires at once, alongside the restore animation rather than after
        // it.
        if (clickOnRelease && isTouchInside(touchEvent, touchedView)) {
            this.touchedView.performClick();
        }
    }
}
