/*
 * Handles two UI events through one bridge: a URL change is recorded in the suggested-sites
 * redirect tracker, and readiness may show the menu button hint. Each method casts the bridge to a
 * different type, so a call throws ClassCastException unless the bridge is of the type that method
 * expects.
 */
package com.opera.android;

import com.opera.android.settings.SettingsManager;
import com.opera.android.suggested_sites.SuggestedSitesManager;
import com.opera.android.ui.UiBridge;

import unnamed.ViewUtils;
import unnamed.UrlRedirects;
import unnamed.UrlRedirectTask;
import unnamed.MenuButtonHint;

public final class UiCallbacks implements ViewUtils.ReadyCallback, UrlTrackingNavigation.UrlChangeListener {
    public final UiBridge bridge;

    @Override
    public final void onUrlChanged(String fromUrl, String toUrl) {
        UrlRedirects.Tracker tracker = ((SuggestedSitesManager) bridge).redirects.tracker;
        // Keyed by the destination, so a later redirect to the same URL replaces the recorded
        // source.
        tracker.redirectSources.put(toUrl, fromUrl);
        tracker.dispatch(new UrlRedirectTask(fromUrl, toUrl));
    }

    @Override
    public final void onReady() {
        BrowserActivity activity = ((BrowserActivity.BrowserUiLifecycleController) bridge).browserActivity;
        if (activity.isBrowserUiActive()) {
            GeneralPrefs prefs = GeneralPrefs.getInstance(activity);
            SettingsManager settings = ((OperaApplication) activity.getApplicationContext()).getSettingsManager();
            // Show the menu button hint until it was closed or the button was used
            if (!prefs.prefs.getBoolean("main.menu.button.hint.closed", false) &&
                    !prefs.prefs.getBoolean("main.menu.button.clicked", false) &&
                    !settings.isFirstRun) {
                activity.mainUi.hints.show(
                        new MenuButtonHint(activity)
                );
            }
        }
    }

    public UiCallbacks(UiBridge bridge) {
        this.bridge = bridge;
    }
}
