/*
 * Hosts the icon container of a PageLoadingIcon state and shows or hides it. setState detaches the
 * previous state's container, cancelling its animation and restoring this view's alpha, then
 * attaches the new one, building its favicon and fallback icon views the first time. hideLoading
 * clears the showing flag and, when an animation is running, cancels it and any pending favicon
 * load, then either plays an exit animation or resets the icon at once. hideLoading casts state to
 * PageLoadingIcon, so it expects a state to be set whenever showing is true.
 */
package com.opera.android;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.opera.android.custom_views.SiteFallbackIconView;

import unnamed.AnimationEndCallback;
import unnamed.Interpolators;
import unnamed.NetworkSetup;

public class LoadingView extends RelativeLayout {

    public interface State {
    }

    public interface Listener {
    }

    public boolean showing;
    public State state;
    public Listener listener;

    public LoadingView(Context context, AttributeSet attributes) {
        super(context, attributes);
    }

    public final void hideLoading(boolean animate) {
        // Returns at once when not showing, so repeated calls do nothing.
        if (!showing) return;

        showing = false;

        PageLoadingIcon loadingIcon = (PageLoadingIcon) state;
            AnimatorSet animator = loadingIcon.animatorSet;
            // Everything below runs only while an animator exists; with none, only the showing
            // flag changes.
            if (animator != null) {
                animator.cancel();
                // Cancel any image loads that might still be happening.
                NetworkSetup.instance.imageLoader.cancelRequest(loadingIcon.faviconView);
                if (animate) {
                    // Exit animation: the container fades to 0 and grows to 2.5 times its size on
                    // both axes while this view's own alpha goes from 1 to 0, all four linear and
                    // in parallel.
                    Animator fadeOut = ObjectAnimator.ofFloat(loadingIcon.iconContainer, "alpha", 0f);
                    ObjectAnimator growX = ObjectAnimator.ofFloat(loadingIcon.iconContainer, "scaleX", 2.5f);
                    ObjectAnimator growY = ObjectAnimator.ofFloat(loadingIcon.iconContainer, "scaleY", 2.5f);
                    Animator showLine = ObjectAnimator.ofFloat(loadingIcon.loadingView, "alpha", 1f, 0f);
                    fadeOut.setInterpolator(Interpolators.LINEAR);
                    growX.setInterpolator(Interpolators.LINEAR);
                    growY.setInterpolator(Interpolators.LINEAR);
                    showLine.setInterpolator(Interpolators.LINEAR);
                    // The new set replaces the cancelled one, so a later setState also cancels the
                    // exit animation.
                    loadingIcon.animatorSet = new AnimatorSet();
                    loadingIcon.animatorSet.playTogether(fadeOut, growX, growY, showLine);
                    loadingIcon.animatorSet.addListener(new AnimationEndCallback(loadingIcon));
                    loadingIcon.animatorSet.start();
                } else {
                    // Without animation the icon is reset immediately instead.
                    loadingIcon.resetIcon();
                }
            }
    }

    public final void setState(PageLoadingIcon newState) {
        // Setting the same state again is a no-op, so its container is not removed and re-added.
        if (state == newState) return;
        if (state != null) {
            PageLoadingIcon loadingIcon = (PageLoadingIcon) state;
                if (loadingIcon.animatorSet != null) {
                    loadingIcon.animatorSet.cancel();
                    loadingIcon.animatorSet = null;
                }
                // The exit animation may have left this view's alpha at 0, so it is restored
                // before the old icon is detached.
                loadingIcon.loadingView.setAlpha(1);
                loadingIcon.loadingView.removeView(loadingIcon.iconContainer);
                // The detached icon no longer refers to this view.
                loadingIcon.loadingView = null;
        }
        state = newState;
        if (newState != null) {
            Context context = getContext();
            PageLoadingIcon loadingIcon = newState;
                // The views are built once per icon and reused on every later attachment.
                if (loadingIcon.iconContainer == null) {
                    loadingIcon.iconContainer = new FrameLayout(context);
                    loadingIcon.iconContainer.setPadding(1, 1, 1, 1);
                    // One set of params is shared, so both children fill the container and are
                    // stacked; the fallback icon is added second and draws above the favicon.
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                    loadingIcon.faviconView = new ImageView(context);
                    loadingIcon.faviconView.setLayoutParams(lp);
                    loadingIcon.iconContainer.addView(loadingIcon.faviconView);
                    loadingIcon.fallbackIconView = new SiteFallbackIconView(context, null);
                    loadingIcon.fallbackIconView.cacheEnabled = true;
                    loadingIcon.fallbackIconView.setLayoutParams(lp);
                    loadingIcon.iconContainer.addView(loadingIcon.fallbackIconView);
                    loadingIcon.maskTarget = new PageLoadingIcon.MaskedIconTarget(
                            loadingIcon.faviconView);
                }
                // The back reference lets hideLoading animate and setState restore this view.
                loadingIcon.loadingView = this;
                addView(loadingIcon.iconContainer);
        }
    }
}
