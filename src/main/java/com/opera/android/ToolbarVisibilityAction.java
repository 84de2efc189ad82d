/*
 * Menu item that opens the omnibar's page menu as a popup, listed only while the session is not
 * locked.
 */
package com.opera.android;

import android.view.View;

import com.opera.android.bar.OmniBar;
import com.opera.android.bar.OmniBoxController;
import unnamed.ItemSource;

public final class ToolbarVisibilityAction implements ItemSource.Item {

	public final BrowserActivity.ActionHost host;

	public ToolbarVisibilityAction(BrowserActivity.ActionHost host) {
		this.host = host;
	}

	@Override
	public boolean isVisible() {
		return !host.activity.sessionSupplier.get().isLocked();
	}

	@Override
	public void run() {
		BrowserActivity activity = host.activity;
		// Without an active tab the item does nothing.
		if (activity.tabState.activeTab == null) {
			return;
		}
		OmniBar omniBar = activity.omniBar;
		OmniBoxController.OmniState state = omniBar.controller.state;
		// The popup opens unless flag 1 is set, or flag 64 is set without both 32 and 16. For
		// example, 16, 32 and 64 together still open it, but 64 alone does not.
		boolean hasMoreMenu = !(state.hasFlag(1L)
				|| (!state.hasFlag(32L) || !state.hasFlag(16L)) && state.hasFlag(64L));
		if (hasMoreMenu) {
			View view = omniBar.getPageMenuButton();
			// When the omnibar has no page menu button, no popup is shown.
			if (view != null) {
				((BrowserActivity.PanelHost) omniBar.panels.host).showPopup(view);
			}
		}
	}
}
