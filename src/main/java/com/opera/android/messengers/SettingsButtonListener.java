/*
 * Keeps the settings entry's icon and button in step with the strip's compact flag. It reapplies
 * visibility on attach, since the flag arrives only on changes.
 */
package com.opera.android.messengers;

import android.view.View;


public final class SettingsButtonListener implements NavigationPanelButtonStrip.Listener {
	public final NavigationPanelButtonStrip.SettingsEntry settingsEntry;

	public boolean enabled;

	public SettingsButtonListener(NavigationPanelButtonStrip.SettingsEntry settingsEntry) {
		this.settingsEntry = settingsEntry;
	}

	@Override
	public final void onEnabledChanged(boolean compactLayout) {
		// Unchanged values are ignored. enabled starts false, so a first false call does nothing,
		// and attach applies the visibility instead.
		if (enabled == compactLayout) return;
		enabled = compactLayout;
		updateVisibility();
	}

	@Override
	public final void onAttachedToWindow() {
		updateVisibility();
	}

	// In compact layout only the button is shown, otherwise only the icon.
	public final void updateVisibility() {
		settingsEntry.settingsButton.icon.setVisibility(enabled ? View.GONE : View.VISIBLE);
		settingsEntry.settingsButton.button.setVisibility(enabled ? View.VISIBLE : View.GONE);
	}
}
