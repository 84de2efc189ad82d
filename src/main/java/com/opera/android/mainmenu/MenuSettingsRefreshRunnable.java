package com.opera.android.mainmenu;

import com.opera.android.LifecycleBinder;
import com.opera.android.widget.MenuSettingsListItem;

import unnamed.BrowserNavigator;
import unnamed.MainMenuAction;
import unnamed.MainMenuContentBinding;
import unnamed.MainMenuServices;
import unnamed.SettingsBinding;
import unnamed.VpnSettingsFragment;

/**
 * Kind 0 opens VPN settings. Any other kind refreshes the count text on the three settings items.
 */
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
                // Each item takes its count from the matching binder getter: third, second, then
                // first. Counts are read fresh on every run.
                MainMenuContentBinding view_binding = base_content_view_controller.binding;
                SettingsBinding main_menu_settings = view_binding.settings;
                MenuSettingsListItem menu_list_item = main_menu_settings.thirdItem;
                MainMenuServices host = base_content_view_controller.host;
                LifecycleBinder lifecycle_binder = host.binder;
                base_content_view_controller.setSaveCount(menu_list_item, lifecycle_binder.getThirdId());
                MainMenuContentBinding view_binding2 = base_content_view_controller.binding;
                SettingsBinding main_menu_setting_log_out = view_binding2.settings;
                MenuSettingsListItem menu_list_item2 = main_menu_setting_log_out.secondItem;
                MainMenuServices host2 = base_content_view_controller.host;
                LifecycleBinder lifecycle_binder2 = host2.binder;
                base_content_view_controller.setSaveCount(menu_list_item2, lifecycle_binder2.getSecondId());
                MainMenuContentBinding view_binding3 = base_content_view_controller.binding;
                SettingsBinding main_menu_event = view_binding3.settings;
                MenuSettingsListItem menu_list_item3 = main_menu_event.firstItem;
                MainMenuServices host3 = base_content_view_controller.host;
                LifecycleBinder lifecycle_binder3 = host3.binder;
                base_content_view_controller.setSaveCount(menu_list_item3, lifecycle_binder3.getFirstId());

                break;
            case 0:
                base_content_view_controller.dispatchAction(MainMenuAction.VPN_SETTINGS);
                BrowserNavigator host_navigator = (BrowserNavigator) base_content_view_controller.host.navigator;
                host_navigator.openFragment(null, VpnSettingsFragment.class);
                break;
        }
    }
}
