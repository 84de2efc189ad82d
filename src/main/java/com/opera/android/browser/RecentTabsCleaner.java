/*
 * Relays tab closes into RecentlyClosedTabs.addClosedTab and, on destroy, clears that object's
 * registry reference.
 */
package com.opera.android.browser;

public final class RecentTabsCleaner implements TabManager.Listener {
	public final RecentlyClosedTabs owner;

	public RecentTabsCleaner(RecentlyClosedTabs owner) {
		this.owner = owner;
	}

	@Override
	public void onTabClosed(Tab tab) {
		this.owner.addClosedTab(tab);
	}

	@Override
	public void onDestroy() {
		this.owner.registry = null;
	}
}
