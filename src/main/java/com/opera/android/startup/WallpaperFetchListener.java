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
        // Past the fresh-install stage, a successful fetch is reported as NOT_APPLIED and nothing
        // is saved.
        if (!fetcher.settings.isFreshInstall()) {
            fetcher.wallpaperView.onViewportChange(WallpaperFetchResult.NOT_APPLIED, fetcher.wallpaperUrl);
        } else {
            final String current = fetcher.settings.defaultPreferences.getString("wallpaper_current", null);
            // The wallpaper URL is the preference key; the stored value is the current wallpaper
            // entry, which may be null.
            fetcher.settings.preferences.putString(fetcher.wallpaperUrl, current);
            fetcher.wallpaperView.onWallpaperApplied(fetcher.wallpaperUrl);
            fetcher.wallpaperView.onViewportChange(WallpaperFetchResult.APPLIED, fetcher.wallpaperUrl);
        }
    }

    @Override
    public final void onFailure(Result.Failure failure) {
        fetcher.wallpaperView.onViewportChange(WallpaperFetchResult.FAILED, fetcher.wallpaperUrl);
    }

    @Override
    public final void onCancelled() {
        fetcher.wallpaperView.onViewportChange(WallpaperFetchResult.CANCELLED, fetcher.wallpaperUrl);
    }
}
