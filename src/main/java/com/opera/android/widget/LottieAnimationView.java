/*
 * A Lottie view that follows activity pause and resume and runs one end callback per playback.
 * resumeWhenActive records whether playback was asked for. The overridden pauseAnimation and
 * resumeAnimation keep it in step, while the lifecycle path calls the base methods so the flag
 * survives a pause. Callbacks are registered on the Application while attached, so any activity's
 * pause or resume reaches them.
 */
package com.opera.android.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.AttributeSet;


public class LottieAnimationView extends com.airbnb.lottie.LottieAnimationView {

    public final ActivityCallbacks lifecycleCallbacks = new ActivityCallbacks();

    public final int startFrame;

    /**
     * Set by resumeAnimation, and cleared by pauseAnimation or when the animation ends.
     */
    public boolean resumeWhenActive;
    public Runnable pendingEndAction;

    public LottieAnimationView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        startFrame = -1;
        // Cancel drops the action without running it. End runs it once and clears it first, so an
        // action that starts a new playback keeps its new callback.
        addAnimatorListener(new AnimatorListenerAdapter() {
            @Override public final void onAnimationCancel(Animator animation) {
                pendingEndAction = null;
            }

            @Override public final void onAnimationEnd(Animator animation) {
                resumeWhenActive = false;
                Runnable endAction = pendingEndAction;
                if (endAction == null) return;
                pendingEndAction = null;
                endAction.run();
            }
        });
    }

    public LottieAnimationView(Context ctx, AttributeSet attrs, int defStyle) {
        super(ctx, attrs, defStyle);
        startFrame = -1;
        addAnimatorListener(new AnimatorListenerAdapter() {
            @Override public final void onAnimationCancel(Animator animation) {
                pendingEndAction = null;
            }

            @Override public final void onAnimationEnd(Animator animation) {
                resumeWhenActive = false;
                Runnable endAction = pendingEndAction;
                if (endAction == null) return;
                pendingEndAction = null;
                endAction.run();
            }
        });
    }

    // Resumes through the base class so that resumeWhenActive stays as it is.
    public static void resumeIfPlaying(LottieAnimationView view) {
        if (view.resumeWhenActive) view.callSuperT();
    }

    // Pauses through the base class so that resumeWhenActive stays as it is.
    public static void pauseIfPlaying(LottieAnimationView view) {
        if (view.resumeWhenActive) view.callSuperR();
    }

    /**
     * frame is the starting position, and minFrame to maxFrame bounds playback.
     */
    public final void playRange(FrameRange range, Runnable endAction) {
        int start = range.minFrame;
        int end = range.maxFrame;
        int current = range.frame;
        playWithCallback(current, start, end, endAction);
    }

    public final void playWithCallback(int current, int start, int end, Runnable endAction) {
        // Replaces any earlier end action, which then never runs. resumeAnimation() marks the view
        // as playing, so an activity resume restarts it.
        pendingEndAction = endAction;
        // Pausing first clears the flag, and the resumeAnimation below sets it again.
        pauseAnimation();
        setFrame(current);
        setMinAndMaxFrame(start, end);
        resumeAnimation();
    }

    @Override public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Skipped in layout editors, where no real application lifecycle exists.
        if (isInEditMode()) return;
        ((Application) getContext().getApplicationContext())
                .registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    @Override public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Mirrors the attach check, so only callbacks that were registered are removed.
        if (isInEditMode()) return;
        ((Application) getContext().getApplicationContext())
                .unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    @Override public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Pins the minimum frame to startFrame once a running animation has passed it
        if (startFrame == -1) return;

        // Without a loaded composition the drawable queues the change rather than applying it now.
        if (isAnimating()
                && getFrame() > startFrame
                && getMinFrame() != (float) startFrame) {
            setMinFrame(startFrame);
        }
    }

    /**
     * pauseAnimation() and resumeAnimation() keep resumeWhenActive in step with explicit stops and
     * starts; the lifecycle path bypasses them.
     */
    @Override public final void pauseAnimation() {
        super.pauseAnimation();
        // Set after the base call, so any listener fired inside it still sees the old flag.
        resumeWhenActive = false;
    }

    @Override public final void resumeAnimation() {
        super.resumeAnimation();
        resumeWhenActive = true;
    }

    /**
     * Only pause and resume act. The other callbacks do nothing.
     */
    public final class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override public final void onActivityCreated(Activity a, Bundle saved) {
        }

        @Override public final void onActivityDestroyed(Activity a) {
        }

        @Override public final void onActivityPaused(Activity a) {
            LottieAnimationView.pauseIfPlaying(LottieAnimationView.this);
        }

        @Override public final void onActivityResumed(Activity a) {
            LottieAnimationView.resumeIfPlaying(LottieAnimationView.this);
        }

        @Override public final void onActivitySaveInstanceState(Activity a, Bundle outState) {
        }

        @Override public final void onActivityStarted(Activity a) {
        }

        @Override public final void onActivityStopped(Activity a) {
        }
    }


    /**
     * Holds the bounds and the start frame for playRange.
     */
    public static final class FrameRange{
        public final int minFrame;
        public final int maxFrame;
        public final int frame;

        public FrameRange(final int minFrame, final int maxFrame, final int frame) {
            this.minFrame = minFrame;
            this.maxFrame = maxFrame;
            this.frame = frame;
        }
    }

    /**
     * Base methods that bypass the overrides, so they leave resumeWhenActive unchanged.
     */
    private void callSuperT() {
        super.resumeAnimation();
    }

    private void callSuperR() {
        super.pauseAnimation();
    }
}
