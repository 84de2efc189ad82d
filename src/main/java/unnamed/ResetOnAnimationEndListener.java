/*
 * Puts an AnimatedScrollView back to its resting state when an animation ends: scrollState 0, no
 * animator set, not hidden.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ResetOnAnimationEndListener extends AnimatorListenerAdapter {
    public final AnimatedScrollView view;

    /**
     * The AnimatedScrollView (AnimatedScrollView passes itself) the animation end resets.
     */
    public ResetOnAnimationEndListener(AnimatedScrollView bannerFactory) {
        this.view = bannerFactory;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        AnimatedScrollView animatedScrollView = this.view;
        animatedScrollView.scrollState = 0;
        // Clearing animatorSet drops the reference to the finished animator.
        animatedScrollView.animatorSet = null;
        animatedScrollView.hidden = false;
    }
}
