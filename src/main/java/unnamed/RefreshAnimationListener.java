/*
 * Passes each frame of a value animation to the page layout's refresh view as its pull progress
 * and redraws it.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.opera.android.custom_views.swipe_to_refresh.RefreshView;
import com.opera.android.startpage.layout.page_layout.PageLayout;

public final class RefreshAnimationListener implements ValueAnimator.AnimatorUpdateListener {
	public final PageLayout pageLayout;

	public RefreshAnimationListener(PageLayout pageLayout) {
		this.pageLayout = pageLayout;
	}

	@Override
	public final void onAnimationUpdate(ValueAnimator animator) {
		RefreshView refreshView = this.pageLayout.refreshView;
		// The animator must produce Float values; any other type fails this cast.
		float value = (Float) animator.getAnimatedValue();
		refreshView.pullProgress = value;
		refreshView.invalidate();
	}
}
