package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import org.chromium.third_party.android.swiperefresh.SwipeRefreshLayout;

/**
 * Listens to the end of the spinner's move back to rest when a pull is let go without refreshing
 * (SwipeRefreshOverscrollHandler's release; the engine's cancel listener): a spinner that was not
 * scaled while pulled (i unset) is then scaled away, with no listener of its own.
 */
public final class ResetAnimationListener implements Animation.AnimationListener {
    public final SwipeRefreshLayout layout;

    public ResetAnimationListener(SwipeRefreshLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        SwipeRefreshLayout layout = this.layout;
        if (!layout.i) {
            Animation scaleDown = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    layout.b(1f - interpolatedTime);
                }
            };
            scaleDown.setDuration(150L);
            layout.k.b = null;
            layout.k.clearAnimation();
            layout.k.startAnimation(scaleDown);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
