/*
 * Animator listener that makes the held view VISIBLE as the animation starts, so the view is on
 * screen for the whole run of the animation.
 */
package com.opera.android.media;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class ShowViewOnStartListener extends AnimatorListenerAdapter {
    @NonNull
    public final View view;

    public ShowViewOnStartListener(@NonNull LinearLayout view)
    {
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animator animation)
    {
        view.setVisibility(View.VISIBLE);
    }
}
