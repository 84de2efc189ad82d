/*
 * Returns a tab switcher overlay to rest: it hides the container, detaches the underlay and gap
 * views, and clears the horizontal offsets of the anchor and content views.
 */
package unnamed;

import android.view.View;

public final class ViewResetRunnable implements Runnable {
	public final TabSwitcherOverlay state;

	public ViewResetRunnable(TabSwitcherOverlay state) {
		this.state = state;
	}

	@Override
	public final void run() {
		state.container.setVisibility(View.INVISIBLE);
		state.container.removeView(state.underlayView);
		state.container.removeView(state.gapView);
		state.anchorView.setTranslationX(0);
		state.contentView.setTranslationX(0);
	}
}
