/*
 * Runs one of three main-menu actions for a BaseContentViewController, chosen by an int code fixed
 * at construction. Each branch first reports a MainMenuAction through dispatchAction and then acts
 * through the host navigator cast to BrowserNavigator. Code 0 shows a MenuDialogRequest, code 1
 * opens the activity's MenuFeature component, and any other code records wallet use in shared
 * preferences before showing a WalletRequest.
 */
package com.opera.android.mainmenu;

import android.content.SharedPreferences;

import unnamed.BrowserNavigator;
import unnamed.MainMenuAction;
import unnamed.MenuDialogRequest;
import unnamed.MenuFeature;
import unnamed.WalletRequest;

public final class MainMenuActionRunnable implements Runnable {

    /**
     * Selects the branch in run. Only 0 and 1 are distinguished; every other value, negative ones
     * included, takes the wallet branch.
     */
    public final int action;

    public final BaseContentViewController controller;


    public MainMenuActionRunnable(BaseContentViewController controller, int action) {
        this.action = action;
        this.controller = controller;
    }

    @Override
    public final void run() {
        BaseContentViewController base_content_view_controller = controller;
        switch (action) {
            case 0:
                base_content_view_controller.dispatchAction(MainMenuAction.OPEN_DIALOG);
                BrowserNavigator host_navigator = (BrowserNavigator) base_content_view_controller.host.navigator;
                host_navigator.show(new MenuDialogRequest());
                break;
            case 1:
                base_content_view_controller.dispatchAction(MainMenuAction.OPEN_FEATURE);
                MenuFeature menu_feature = ((BrowserNavigator) base_content_view_controller.host.navigator).activity.getComponent(MenuFeature.class);
                menu_feature.open();
                break;
            default:
                base_content_view_controller.dispatchAction(MainMenuAction.WALLET);
                BrowserNavigator host_navigator2 = (BrowserNavigator) base_content_view_controller.host.navigator;
                SharedPreferences shared_preferences = host_navigator2.storage.preferences.get();
                SharedPreferences.Editor shared_preferences_editor = shared_preferences.edit();
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so the request is shown without waiting for the write.
                shared_preferences_editor.putBoolean("wallet_main_menu_used", true).apply();
                host_navigator2.show(new WalletRequest());
                break;
        }
    }
}
