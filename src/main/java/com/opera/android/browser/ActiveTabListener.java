/*
 * Forwards each active-tab switch from TabManager to ExternalAppHandler.onActiveTabChanged,
 * passing the new tab and the handler given at construction.
 */
package com.opera.android.browser;

public final class ActiveTabListener implements TabManager.Listener {
	public final ExternalAppHandler owner;

	public ActiveTabListener(ExternalAppHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onTabSwitched(Tab prevTab, Tab currentTab) {
		ExternalAppHandler.onActiveTabChanged(this.owner, currentTab);
	}
}
