package unnamed;

import android.view.View;

/**
 * Ends the intro-to-continue logo move. In the large layout the moving copy has reached the
 * continue screen's logo, which then takes its place; in the small layout the copy has shrunk
 * away and its fade listener hides it.
 */
public final class LogoMoveEndAction implements Runnable {
    public final TransitionAnimator animator;
    public final boolean largeLayout;

    public LogoMoveEndAction(TransitionAnimator animator, boolean largeLayout) {
        this.animator = animator;
        this.largeLayout = largeLayout;
    }

    @Override
    public final void run() {
        IntroViews.ContinueScreenViews views = animator.toHolder;
        if (views == null || !largeLayout) {
            return;
        }
        views.logoContainer.setVisibility(View.VISIBLE);
        views.transformingLogo.setVisibility(View.INVISIBLE);
    }
}
