/*
 * Invalidates the refresh view on every frame of the animator it listens to, so the view is
 * redrawn while the animation runs.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.opera.android.custom_views.swipe_to_refresh.RefreshView;

public final class RefreshViewAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final RefreshView refreshView;

    public RefreshViewAnimatorListener(RefreshView refreshView) {
        this.refreshView = refreshView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.refreshView.invalidate();
    }
}
