package com.opera.android.startpage.layout.page_layout;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Interpolator;

/**
 * The start page's pull-to-refresh view: the pull view moves down over its container as the
 * page is pulled, and animates back (PullRefreshCollapseAction).
 */
public final class PullRefreshController {
    public final View container;
    public final View pullView;
    /** The running animation of the pull view, if any. */
    public ValueAnimator animator;
    /** The pull state the running (or last) animation moves to. */
    public float state;

    public PullRefreshController(View container, View pullView) {
        this.container = container;
        this.pullView = pullView;
    }

    /**
     * An animation of the pull view's translationY from fromY to toY, over duration ms; it moves
     * the pull from state fromState to state toState.
     */
    public final ValueAnimator createAnimator(float fromY, float toY, float fromState, float toState,
            int duration, Interpolator interpolator) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(fromY, toY);
        valueAnimator.setDuration(duration);
        valueAnimator.setInterpolator(interpolator);
        valueAnimator.addUpdateListener(a -> pullView.setTranslationY((Float) a.getAnimatedValue()));
        state = toState;
        return valueAnimator;
    }

    /** Starts the animation, in place of any one still running. */
    public final void startAnimator(ValueAnimator valueAnimator) {
        if (animator != null) {
            animator.cancel();
        }
        animator = valueAnimator;
        valueAnimator.start();
    }
}
