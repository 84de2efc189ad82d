package com.opera.android.browser;

import com.opera.android.settings.SettingsManager;

import unnamed.SettingsListener;

/**
 * Keeps the cookie dialog (banner) blocker in step with its two settings: whether dialogs are
 * blocked and whether they are accepted on the user's behalf. The state of the blocker's rule list
 * is kept here too.
 */
public final class BannerBlockerHelper implements SettingsListener {
    /** The rule list: 0 not checked yet, 1 none, 2 one this build does not know, 3 a known one. */
    public static int state;
    /** The rule list versions this build knows, sorted. */
    public static String[] knownValues = new String[0];

    public final SettingsManager settingsManager;
    public boolean enabled;
    public boolean autoAccept;

    public BannerBlockerHelper(SettingsManager settingsManager) {
        this.settingsManager = settingsManager;
        readSettings();
        settingsManager.addListener(this);
    }

    private void readSettings() {
        enabled = settingsManager.getIntPref("banner_blocker") != 0;
        autoAccept = settingsManager.getIntPref("banner_auto_accept") != 0;
    }

    @Override
    public final void onSettingChanged(String key) {
        if ("banner_blocker".equals(key) || "banner_auto_accept".equals(key)) {
            readSettings();
        }
    }
}
