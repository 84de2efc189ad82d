/*
 * Collapse step for the pull-to-refresh view: it animates the view from its present translation
 * back to the fully-pulled base height.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.browser.operb.R;
import com.opera.android.startpage.layout.page_layout.PullRefreshController;

public final class PullRefreshCollapseAction extends AnimationAction {
    public final PullRefreshController pullRefreshLayout;

    public PullRefreshCollapseAction(PullRefreshController pullRefreshLayout) {
        this.pullRefreshLayout = pullRefreshLayout;
    }

    @Override
    public final void animateCollapse() {
        PullRefreshController controller = this.pullRefreshLayout;
        // The start value is read from the view at call time, so a collapse begun mid-drag
        // continues from where the view is. The run lasts 350 ms.
        ValueAnimator animator = controller.createAnimator(controller.pullView.getTranslationY(),
                controller.container.getResources().getDimensionPixelSize(R.dimen.pull_refresh_view_fully_pulled_base_height), 2.0F,
                3.0F, 350, Interpolators.PULL_REFRESH);
        // The end listener is added before the animator starts, so it cannot miss the end.
        animator.addListener(new PullRefreshEndListener(controller));
        controller.startAnimator(animator);
    }
}
