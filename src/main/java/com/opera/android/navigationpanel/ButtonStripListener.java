/*
 * Forwards panel state events to a button strip: a selection change re-activates the matching
 * button, an expand change refreshes width and tooltips, and a layout change refreshes width.
 */
package com.opera.android.navigationpanel;

public final class ButtonStripListener implements NavigationPanelState.StateListener {
	public final NavigationPanelButtonStrip strip;

	public ButtonStripListener(NavigationPanelButtonStrip strip) {
		this.strip = strip;
	}

	@Override
	public final void onSelectionChanged() {
		this.strip.updateSelection();
	}

	@Override
	public final void onExpandedChanged() {
		this.strip.updateVisibility();
		this.strip.updateLabels();
	}

	@Override
	public final void onLayoutChanged() {
		this.strip.updateVisibility();
	}
}
