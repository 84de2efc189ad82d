/*
 * Performs one of two refreshes chosen by kind. With kind 0 the target is a
 * BaseContentViewController, and its four main-menu toggles are highlighted unless the controller
 * is destroyed. With any other kind the target is a Navigator cast to BrowserNavigator. Theme
 * settings are loaded from the application context, and a wallpaper-mode event goes to the event
 * sink when the theme mode ordinal is 1 or 3. The settings are then applied to the activity.
 */
package com.opera.android.mainmenu;

import android.content.Context;

import com.opera.android.BrowserActivity;

import unnamed.BrowserEventSink;
import unnamed.BrowserNavigator;
import unnamed.ConcatUtil;
import unnamed.ModeValue;
import unnamed.Navigator;
import unnamed.ThemeSettings;

public final class MenuRefreshRunnable implements Runnable {

    public final int kind;

    /**
     * Must be a BaseContentViewController for kind 0 and a BrowserNavigator otherwise; both casts
     * are unchecked.
     */
    public final Object target;


    public MenuRefreshRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        Object obj = target;
        switch (kind) {
            case 0:
                BaseContentViewController base_content_view_controller = (BaseContentViewController) obj;
                // Highlights the four toggles only while the controller is not destroyed. The order
                // is first, fourth, second, third.
                if (!base_content_view_controller.destroyed) {
                    ((MainMenuSheetToggleLayout) base_content_view_controller.binding.toggles.vpnToggle).highlight();
                    ((MainMenuSheetToggleLayout) base_content_view_controller.binding.toggles.nightModeToggle).highlight();
                    ((MainMenuSheetToggleLayout) base_content_view_controller.binding.toggles.dataSavingsToggle).highlight();
                    ((MainMenuSheetToggleLayout) base_content_view_controller.binding.toggles.adBlockToggle).highlight();
                    break;
                }
                break;
            default:
                BrowserNavigator host_navigator = (BrowserNavigator) ((Navigator) obj);
                BrowserActivity browser_activity = host_navigator.activity;
                Context application_context = browser_activity.getApplicationContext();
                ThemeSettings.State theme_settings = ThemeSettings.load(application_context);
                // Mode ordinals other than 1 and 3 skip the event, but the settings are still
                // applied below.
                int theme_mode = ConcatUtil.ordinal(theme_settings.mode);
                if (theme_mode == 1 || theme_mode == 3) {
                    int wallpaper_mode = ConcatUtil.ordinal(theme_settings.wallpaperMode);
                    BrowserEventSink browser_event_sink = host_navigator.eventSink;
                    // Only wallpaper ordinals 0 and 1 send an event. Any other ordinal, for
                    // example 2, sends nothing and goes straight on to apply.
                    switch (wallpaper_mode) {
                        case 0:
                            browser_event_sink.onScrollEnd(ModeValue.MODE_1);
                            break;
                        case 1:
                            browser_event_sink.onScrollEnd(ModeValue.MODE_2);
                            break;
                    }
                }

                ThemeSettings.apply(browser_activity, theme_settings);
                break;
        }
    }
}
