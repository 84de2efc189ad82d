/*
 * Handles the outcome of a default wallpaper fetch for a DefaultWallpaperFetcher, using that
 * fetcher's settings manager, event sink and default wallpaper. On success the wallpaper is
 * applied only on a fresh install; otherwise NOT_APPLIED is reported. Failure and cancellation
 * each report their own result value through the event sink's onViewportChange.
 */
package com.opera.android.startup;

import com.opera.android.wallpaper.Result;

import unnamed.WallpaperFetchResult;

public final class WallpaperFetchListener implements Result.ResultListener {

    public final DefaultWallpaperFetcher fetcher;

    public WallpaperFetchListener(DefaultWallpaperFetcher fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    public final void onSuccess(Result.Success success) {
        // An install that is not fresh keeps its wallpaper: the success is reported, but nothing
        // is stored or applied.
        if (!fetcher.settingsManager.isFreshInstall()) {
            fetcher.eventSink.onViewportChange(WallpaperFetchResult.NOT_APPLIED, fetcher.defaultWallpaper);
        } else {
            final String current = fetcher.settingsManager.defaults.getString("wallpaper_current", null);
            // Stores the fetched wallpaper as wallpaper_current, with the current entry (which may be
            // null) as its predefined default.
            fetcher.settingsManager.preferences.putString(fetcher.defaultWallpaper, current);
            // The applied notice is sent before the APPLIED viewport report.
            fetcher.eventSink.onWallpaperApplied(fetcher.defaultWallpaper);
            fetcher.eventSink.onViewportChange(WallpaperFetchResult.APPLIED, fetcher.defaultWallpaper);
        }
    }

    @Override
    public final void onFailure(Result.Failure failure) {
        fetcher.eventSink.onViewportChange(WallpaperFetchResult.FAILED, fetcher.defaultWallpaper);
    }

    @Override
    public final void onCancelled() {
        fetcher.eventSink.onViewportChange(WallpaperFetchResult.CANCELLED, fetcher.defaultWallpaper);
    }
}
