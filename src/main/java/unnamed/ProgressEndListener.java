package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.opera.android.bar.LoadingProgressController;

/**
 * Clears the loading progress animator once it ends or is cancelled, so the next progress change
 * starts a new one and nothing cancels a finished animator.
 */
public final class ProgressEndListener extends AnimatorListenerAdapter {
    public final LoadingProgressController controller;

    public ProgressEndListener(LoadingProgressController controller) {
        this.controller = controller;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // A newer animator may have replaced this one already (cancel ends the old one first).
        if (controller.animator == animation) {
            controller.animator = null;
        }
    }
}
