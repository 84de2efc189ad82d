/*
 * Animator listener for a BaseTransientBottomBar. When the animation starts it fades in the bar's
 * content views, and when it ends it calls a method on the bar.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewPropertyAnimator;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public final class SnackbarAnimationListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar snackbar;

    public SnackbarAnimationListener(BaseTransientBottomBar snackbar) {
        this.snackbar = snackbar;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        snackbar.d();
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Fade in the content views, the second one only when it is visible.
        SnackbarContentLayout contentLayout = (SnackbarContentLayout) snackbar.d_3;
        contentLayout.getMessageView().setAlpha(0.0F);
        ViewPropertyAnimator fadeAnimator = contentLayout.getMessageView().animate().alpha(1.0F);
        long duration = 180;
        ViewPropertyAnimator timedAnimator = fadeAnimator.setDuration(duration);
        // Both views start fading 70 ms after the animator starts and reach full opacity at 250
        // ms.
        long startDelay = 70;
        timedAnimator.setStartDelay(startDelay).start();
        // 0 is View.VISIBLE. A hidden or gone action view is left untouched, so its alpha is not
        // changed.
        if (contentLayout.getActionView().getVisibility() == 0) {
            contentLayout.getActionView().setAlpha(0.0F);
            contentLayout.getActionView().animate().alpha(1.0F).setDuration(duration).setStartDelay(startDelay).start();
        }
    }
}
