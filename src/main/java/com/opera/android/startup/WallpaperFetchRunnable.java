/*
 * Starts the default wallpaper fetch; WelcomeActivity hands it to PackageInfoCache.runWhenLoaded,
 * so it runs once package info is loaded. It acts only on a fresh install whose activity lifecycle
 * is at least RESUMED, and otherwise does nothing. The DefaultWallpaperFetcher it builds receives
 * a supplier over the wallpaper manager wrapper, the settings manager, the notification sink and
 * the referral wallpaper URL, and is added as an observer of the activity's lifecycle.
 */
package com.opera.android.startup;

import androidx.lifecycle.Lifecycle;

import com.opera.android.OperaApplication;
import com.opera.android.theme.ThemeHost;
import com.opera.android.wallpaper.WallpaperManager;

import unnamed.ActivityWrapper;
import unnamed.AppServices;
import unnamed.PackageInfoCache;

public final class WallpaperFetchRunnable implements Runnable {

    public final ActivityWrapper<WallpaperManager> callback;
    public final ThemeHost activity;

    public WallpaperFetchRunnable(ThemeHost activity, ActivityWrapper<WallpaperManager> onLoadingFinished) {
        this.activity = activity;
        this.callback = onLoadingFinished;
    }

    @Override
    public final void run() {
        var settings = ((OperaApplication) activity.getApplication()).getSettingsManager();
        if (settings.isFreshInstall()) {
            var lifecycle = activity.getLifecycle();
            // If the activity is not yet resumed, this run is dropped and is not retried from
            // here.
            if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                settings = ((OperaApplication) activity.getApplication()).getSettingsManager();
                var badgeCounter = AppServices.getNotifications();
                var referralInfo = PackageInfoCache.getInstance(activity).getInfo();
                var wallpaperUrl = referralInfo.wallpaperUrl;
                var callback = this.callback;
                var r = new DefaultWallpaperFetcher(
                        callback::get, settings, badgeCounter, wallpaperUrl);
                lifecycle.addObserver(r);
            }
        }
    }
}
