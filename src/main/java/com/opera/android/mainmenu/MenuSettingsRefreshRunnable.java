/*
 * Runs one of two tasks for a BaseContentViewController, selected by kind. Kind 0 reports
 * VPN_SETTINGS and opens VpnSettingsFragment through the host navigator. Any other kind refreshes
 * the save counts of the three settings items, pairing each item with the id the host binder
 * returns for it.
 */
package com.opera.android.mainmenu;

import unnamed.BrowserNavigator;
import unnamed.MainMenuAction;
import unnamed.VpnSettingsFragment;

public final class MenuSettingsRefreshRunnable implements Runnable {
    public final int kind;

    public final BaseContentViewController controller;


    public MenuSettingsRefreshRunnable(BaseContentViewController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final void run() {
        BaseContentViewController base_content_view_controller = controller;
        switch (kind) {
            default:
                // Updated in the order third, second, first; each call pairs a binding item with
                // the binder id of the same position.
                base_content_view_controller.setSaveCount(base_content_view_controller.binding.settings.thirdItem, base_content_view_controller.host.binder.getThirdId());
                base_content_view_controller.setSaveCount(base_content_view_controller.binding.settings.secondItem, base_content_view_controller.host.binder.getSecondId());
                base_content_view_controller.setSaveCount(base_content_view_controller.binding.settings.firstItem, base_content_view_controller.host.binder.getFirstId());

                break;
            case 0:
                base_content_view_controller.dispatchAction(MainMenuAction.VPN_SETTINGS);
                BrowserNavigator host_navigator = (BrowserNavigator) base_content_view_controller.host.navigator;
                host_navigator.openFragment(null, VpnSettingsFragment.class);
                break;
        }
    }
}
