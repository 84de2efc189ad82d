package com.opera.android.custom_views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;

/** A horizontal progress bar that moves to a new progress smoothly while animateProgress is set. */
public class SmoothProgressBar extends ProgressBar {
    private static final long DURATION_MS = 400;
    public boolean animateProgress;
    private ValueAnimator animator;

    public SmoothProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    @Override
    public synchronized void setProgress(int progress) {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (!animateProgress || !isAttachedToWindow()) {
            super.setProgress(progress);
            return;
        }
        animator = ValueAnimator.ofInt(getProgress(), progress);
        animator.setDuration(DURATION_MS);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> SmoothProgressBar.super.setProgress((Integer) animation.getAnimatedValue()));
        animator.start();
    }
}
