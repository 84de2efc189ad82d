/*
 * Menu item that shows the main menu panel when SystemUtils.isArcDevice is true, and otherwise
 * acts on the start page according to the session state from SessionStateUtils. The same two
 * checks decide whether the item is visible.
 */
package com.opera.android;

import java.util.Arrays;

import com.opera.android.mainmenu.MainMenuPanelFragment;
import unnamed.ItemSource;
import unnamed.SessionStateUtils;
import unnamed.SystemUtils;

public final class StartPageMenuAction implements ItemSource.Item {

	public final BrowserActivity.ActionHost host;

	public StartPageMenuAction(BrowserActivity.ActionHost host) {
		this.host = host;
	}

	@Override
	public boolean isVisible() {
		boolean isArc = SystemUtils.isArcDevice();
		// Always visible when isArcDevice is true; otherwise hidden only while the session state
		// is 1.
		return isArc ? true : (SessionStateUtils.getSessionState(host.activity.getSession()) != 1);
	}

	@Override
	public void run() {
		boolean isArc = SystemUtils.isArcDevice();
		BrowserActivity.ActionHost host = this.host;

		if (isArc) {
			BrowserActivity activity = host.activity;
			int flags = BrowserActivity.FLAGS;
			activity.getClass();
			// Builds a main menu panel fragment from the activity's support fragments and its
			// mainMenuLoading value. It is wrapped in a fragment request with an empty option list
			// and shown on the same activity.
			MainMenuPanelFragment fragment = new MainMenuPanelFragment(
					activity.getSupportFragments(), activity.mainMenuLoading);
			FragmentRequest.Option[] options = new FragmentRequest.Option[]{};
			FragmentRequest.FragmentTarget target = new FragmentRequest.FragmentTarget(
					fragment, fragment.getClass());
			new FragmentRequest(target, null, 1, -1, null,
					false, Arrays.asList(options), false).showOn(host.activity);
		}
		else {
			BrowserActivity activity = host.activity;
			int flags = BrowserActivity.FLAGS;
			int sessionState = SessionStateUtils.getSessionState(activity.getSession());
			// State 0 shows the start page and state 2 sets the session panel to 1. Any other
			// state does nothing, including 1, where the item is hidden.
			if (sessionState != 0) {
				if (sessionState == 2) {
					activity.getSession().setPanel(1, null);
				}
			} else {
				activity.showStartPage();
			}
		}
	}
}
