/*
 * On construction it passes the current "wallpaper_current" setting to the event sink. When the
 * default wallpaper name is not empty, it then asks the wallpaper manager to load that wallpaper,
 * with a WallpaperLoadCallback that holds this fetcher.
 */
package com.opera.android.startup;

import android.text.TextUtils;

import com.opera.android.settings.SettingsManager;
import com.opera.android.ui.UiBridge;
import com.opera.android.wallpaper.WallpaperManager;

import unnamed.BrowserEventSink;
import unnamed.Provider4;

class DefaultWallpaperFetcher extends UiBridge {
    public final SettingsManager settingsManager;
    public final BrowserEventSink eventSink;
    public final String defaultWallpaper;

    public DefaultWallpaperFetcher(Provider4<WallpaperManager> wallpaperManagerProvider, SettingsManager settingsManager,
            BrowserEventSink eventSink, String defaultWallpaper) {
        this.settingsManager = settingsManager;
        this.eventSink = eventSink;
        this.defaultWallpaper = defaultWallpaper;
        String stringPref = settingsManager.getStringPref("wallpaper_current");
        eventSink.onGroupName(stringPref);
        // A null or empty name skips the load, so the provider's get() is not called in that case.
        if (!TextUtils.isEmpty(defaultWallpaper)) {
            wallpaperManagerProvider.get().loadWallpaper(0, new WallpaperLoadCallback(this), defaultWallpaper);
        }
    }
}
