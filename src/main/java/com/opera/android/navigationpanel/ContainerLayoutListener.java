/*
 * Asks the adapting container for a fresh layout pass on each panel layout change, so its children
 * are measured again against the current start offset.
 */
package com.opera.android.navigationpanel;

public final class ContainerLayoutListener implements NavigationPanelState.StateListener {
	public final NavigationPanelAdaptingContainer container;

	public ContainerLayoutListener(NavigationPanelAdaptingContainer container) {
		this.container = container;
	}

	@Override
	public final void onLayoutChanged() {
		this.container.requestLayout();
	}
}
