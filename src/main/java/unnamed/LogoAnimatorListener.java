package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Ends the small layout's logo fade (the transition's own animator): the faded moving copy of the
 * logo is hidden and the transition lets go of the animator.
 */
public final class LogoAnimatorListener extends AnimatorListenerAdapter {
    public final TransitionAnimator transition;

    public LogoAnimatorListener(TransitionAnimator transition) {
        this.transition = transition;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (transition.animator == animation) {
            transition.animator = null;
        }
        IntroViews.ContinueScreenViews views = transition.toHolder;
        if (views != null) {
            views.transformingLogo.setVisibility(View.INVISIBLE);
        }
    }
}
