/*
 * Deferred layout request: running it asks the given view for a new layout pass, then sets
 * layoutRequested on the shared container.
 */
package com.opera.android.bar.tablet;

import android.view.View;

public final class TabBarLayoutRunnable implements Runnable {
	public final TabletTabBar.Container container;
	public final View view;

	public TabBarLayoutRunnable(TabletTabBar.Container container, View view) {
		this.container = container;
		this.view = view;
	}

	@Override
	public final void run() {
		this.view.requestLayout();
		this.container.layoutRequested = true;
	}
}
