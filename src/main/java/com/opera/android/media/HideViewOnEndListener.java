/*
 * Animator listener that sets the held view to GONE once the animation ends, so after that point
 * the view no longer takes layout space.
 */
package com.opera.android.media;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class HideViewOnEndListener extends AnimatorListenerAdapter {
    @NonNull
    public final View view;

    public HideViewOnEndListener(@NonNull LinearLayout view)
    {
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animation)
    {
        view.setVisibility(View.GONE);
    }
}
