/*
 * Casts an untyped wallpaper load result to Result and dispatches it to a new
 * WallpaperFetchListener bound to the same fetcher.
 */
package com.opera.android.startup;

import com.opera.android.wallpaper.Result;
import com.opera.api.Callback;

public final class WallpaperLoadCallback implements Callback {

    public final DefaultWallpaperFetcher fetcher;

    public WallpaperLoadCallback(DefaultWallpaperFetcher fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    public final void onResult2(final Object arg) {
        final Result result = (Result) arg;
        result.dispatch(new WallpaperFetchListener(fetcher));
    }
}
