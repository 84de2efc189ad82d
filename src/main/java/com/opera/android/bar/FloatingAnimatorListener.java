/*
 * Clears the floating layout's animator reference when its position animation ends, so a later
 * applyPosition or getAnimationDuration sees no running animation.
 */
package com.opera.android.bar;

import android.animation.Animator;

import androidx.annotation.NonNull;

public final class FloatingAnimatorListener implements Animator.AnimatorListener {
    public final FloatingTopToolbar.FloatingLayout layout;

    public FloatingAnimatorListener(@NonNull FloatingTopToolbar.FloatingLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // A cancelled animation also lands here, since Animator calls onAnimationEnd after
        // onAnimationCancel.
        layout.animator = null;
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }
}
