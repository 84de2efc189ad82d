package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.opera.android.startpage.layout.page_layout.PullRefreshController;

/**
 * Sees the end of a pull view animation (PullRefreshCollapseAction): once the controller's
 * running animation ends, the controller holds no running animation.
 */
public final class PullRefreshEndListener extends AnimatorListenerAdapter {
    public final PullRefreshController controller;

    public PullRefreshEndListener(PullRefreshController controller) {
        this.controller = controller;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (controller.animator == animation) {
            controller.animator = null;
        }
    }
}
