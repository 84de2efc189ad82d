/*
 * Stacks a mini player (child 0) above an expanded controls view (child 1) and slides both up
 * together by a fraction of this view's height to switch between them. The fraction comes from
 * expandAnimator while it runs and from the expanded flag otherwise. setExpanded starts a 300 ms
 * slide from the current fraction, and updateTranslation applies the fraction on layout and on
 * non-animated changes. The mini player is disabled once fully open and the controls once fully
 * closed.
 */
package com.opera.android.media;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import unnamed.AnimatorUpdateDispatcher;
import unnamed.Interpolators;

public class MediaPlayerFragmentRootView extends ViewGroup {

    public static final int INITIAL_STATE = 0;

    public boolean expanded;
    public ValueAnimator expandAnimator;
    public Runnable translationListener;

    public MediaPlayerFragmentRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns the running animator's value, else 1 when expanded and 0 when collapsed, so a new
     * slide can continue from wherever the current one is.
     */
    public final float getAnimationProgress() {
        return expandAnimator != null
                ? ((Float) expandAnimator.getAnimatedValue())
                : expanded ? 1f : 0f;
    }

    public final void setExpanded(boolean expanded, boolean animate) {
        // With the same target, a non-animated call still cuts a running slide short: cancel fires
        // onAnimationEnd, which clears expandAnimator, so updateTranslation reads the final 0 or 1
        // from expanded.
        if (expanded == this.expanded) {
            if (!animate && expandAnimator != null) {
                expandAnimator.cancel();
                updateTranslation();
            }
            return;
        }
        // Read before cancelling, because cancelling clears expandAnimator and the progress would
        // jump to the old end value.
        float value = getAnimationProgress();
        float end = expanded ? 1f : 0f;
        if (expandAnimator != null) expandAnimator.cancel();
        this.expanded = expanded;
        if (!animate) {
            updateTranslation();
            return;
        }
        expandAnimator = ValueAnimator.ofFloat(value, end).setDuration(300);
        expandAnimator.setInterpolator(Interpolators.FAST_OUT_SLOW_IN);
        expandAnimator.addUpdateListener(new AnimatorUpdateDispatcher(this, 2));
        expandAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                expandAnimator = null;
            }
        });
        expandAnimator.start();
    }

    public final void updateTranslation() {
        View miniPlayer = getChildAt(0);
        View exoControls = getChildAt(1);
        float openProgress = getAnimationProgress();
        // E.g. progress 0.5 on an 800 px tall view moves both children up by 400 px.
        float translation = -openProgress * getHeight();
        // Skipping an unchanged translation avoids redundant enable updates and listener calls on
        // every layout pass.
        if (translation == miniPlayer.getTranslationY()) return;
        miniPlayer.setTranslationY(translation);
        exoControls.setTranslationY(translation);
        miniPlayer.setEnabled(openProgress != 1);
        exoControls.setEnabled(openProgress != 0);
        if (translationListener != null) translationListener.run();
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        View miniPlayer = getChildAt(0);
        View exoControls = getChildAt(1);
        // Children sit at their measured sizes, the controls directly under the mini player, and
        // the shared translation is then reapplied.
        miniPlayer.layout(0, 0, miniPlayer.getMeasuredWidth(), miniPlayer.getMeasuredHeight());
        exoControls.layout(
                0,
                miniPlayer.getBottom(),
                exoControls.getMeasuredWidth(),
                miniPlayer.getBottom() + exoControls.getMeasuredHeight()
        );
        updateTranslation();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
