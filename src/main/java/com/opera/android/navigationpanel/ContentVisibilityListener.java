/*
 * Keeps the content container's visibility in step with the panel state. It re-evaluates
 * visibility after every selection, expand and layout change, because the result depends on both
 * the visible flag and the selected section.
 */
package com.opera.android.navigationpanel;

public final class ContentVisibilityListener implements NavigationPanelState.StateListener {
	public final NavigationPanelContentContainer contentContainer;

	public ContentVisibilityListener(NavigationPanelContentContainer contentContainer) {
		this.contentContainer = contentContainer;
	}

	@Override
	public final void onSelectionChanged() {
		this.contentContainer.updateVisibility();
	}

	@Override
	public final void onExpandedChanged() {
		this.contentContainer.updateVisibility();
	}

	@Override
	public final void onLayoutChanged() {
		this.contentContainer.updateVisibility();
	}
}
