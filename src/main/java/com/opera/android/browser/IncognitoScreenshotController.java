/*
 * Drives ScreenshotController.setBlocked from the isSecure state of the active tab: the
 * constructor applies it once for the current tab, onTabSwitched on each change of that state, and
 * onDestroy lifts the block and drops the controller, after which updates do nothing.
 */
package com.opera.android.browser;

import J.N;

import androidx.fragment.app.FragmentActivity;
import unnamed.ScreenshotController;
import unnamed.ScreenshotFlags;

// This class reacts to tab switches and sets the screenshot blocking mode per tab, this ensures that incognito tabs
// will be blocked against screenshots and non incognito tabs will be allowed
public final class IncognitoScreenshotController implements TabManager.Listener {
	public ScreenshotController screenshotController;
	public boolean screenshotBlocked;

	public IncognitoScreenshotController(FragmentActivity hostActivity, TabManager tabManager) {
		this.screenshotController = ScreenshotController.create(hostActivity);
		tabManager.addListener(this);
		Tab2 currentTab = tabManager.activeTab;
		if (currentTab != null && currentTab.isSecure()) {
			updateScreenshotBlocking(true);
		}
	}

	public void updateScreenshotBlocking(boolean block) {
		if (screenshotController == null) {
			return;
		}

		if (block) {
			ScreenshotFlags instance = ScreenshotFlags.INSTANCE;
			// A block request is turned into an allow when ScreenshotFlags is initialized with
			// mode 2 and both native checks return true.
			int eligible = instance.initialized && instance.mode == 2 ? 1 : 0;
			if (eligible != 0 && N.MFTJCvBh() && N.M$PqApPr("IncognitoScreenshot")) {
				block = false;
			}
		}

		// screenshotBlocked mirrors the last value sent, so setBlocked is called only on a real
		// change.
		if (block == screenshotBlocked) {
			return;
		}

		screenshotBlocked = block;
		screenshotController.setBlocked(block);
	}

	@Override
	public void onTabSwitched(Tab prevTab, Tab currentTab) {
		boolean currentIncognito = currentTab != null && currentTab.isSecure();
		boolean prevIncognito = prevTab != null && prevTab.isSecure();
		if (currentIncognito == prevIncognito) {
			return;
		}

		updateScreenshotBlocking(currentIncognito);
	}

	@Override
	public void onDestroy() {
		updateScreenshotBlocking(false);
		screenshotController = null;
	}
}
