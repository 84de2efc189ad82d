package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** Lets go of a finished or cancelled fling, so the view no longer counts it as running. */
public final class FlingEndListener extends AnimatorListenerAdapter {
    public final ScalableView view;

    public FlingEndListener(ScalableView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (view.runningAnimator == animation) {
            view.runningAnimator = null;
        }
    }
}
