/*
 * Opens one of two screens for a BaseContentViewController after reporting the matching
 * MainMenuAction. Action 0 opens NightModeSettingsFragment, and any other value opens
 * MenuPageFragment, both through the host navigator cast to BrowserNavigator.
 */
package com.opera.android.mainmenu;

import com.opera.android.nightmode.NightModeSettingsFragment;

import unnamed.BrowserNavigator;
import unnamed.MainMenuAction;
import unnamed.MenuPageFragment;

public final class MenuItemRunnable implements Runnable {
    /**
     * Only 0 is distinguished; every other value takes the page branch.
     */
    public final int action;
    public final BaseContentViewController controller;
    public MenuItemRunnable(BaseContentViewController controller, int action) {
        this.action = action;
        this.controller = controller;
    }

    @Override
    public final void run() {
        BaseContentViewController base_content_view_controller = controller;
        switch (action) {
            case 0:
                base_content_view_controller.dispatchAction(MainMenuAction.NIGHT_MODE_SETTINGS);
                BrowserNavigator host_navigator = (BrowserNavigator) base_content_view_controller.host.navigator;
                // The fragment gets a null arguments bundle, unlike ToggleDataHandler's first-use
                // path, which passes EXTRA_SHOW_FTU_DIALOG.
                host_navigator.openFragment(null, NightModeSettingsFragment.class);
                break;
            default:
                base_content_view_controller.dispatchAction(MainMenuAction.OPEN_PAGE);
                BrowserNavigator host_navigator2 = (BrowserNavigator) base_content_view_controller.host.navigator;
                host_navigator2.openFragment(null, MenuPageFragment.class);
                break;
        }
    }
}
