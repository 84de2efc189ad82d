/*
 * Receives the outcome of a wallpaper load and gives the caller a finished WallpaperLoader. On
 * success or failure, that loader is the one carried by the result. On cancellation, it is a new
 * loader for the theme wallpaper. Every path marks the loader finished and stores it in
 * manager.currentLoader before invoking the callback, so the callback sees it as the current
 * loader.
 */
package com.opera.android.wallpaper;

import com.opera.api.Callback;

import unnamed.CallbackRouter;
import unnamed.LoadOptions;
import unnamed.WallpaperStyle;

public final class WallpaperLoadCallback implements Result.ResultListener {
    public final WallpaperManager manager;
    public final Callback<WallpaperLoader> callback;

    public WallpaperLoadCallback(WallpaperManager manager, Callback<WallpaperLoader> callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onCancelled() {
        WallpaperManager manager = this.manager;
        // A cancelled load falls back to the theme wallpaper, with the boolean options false and
        // the sizes zero.
        LoadOptions options = new LoadOptions(false, 0, 0, false);
        WallpaperStyle style = WallpaperRepository.THEME_WALLPAPER.loadWallpaper(manager.context, options);
        CallbackRouter router = new CallbackRouter(3);
        WallpaperLoader loader = new WallpaperLoader(manager.storage, style, router, options);
        loader.finished = true;
        manager.currentLoader.set(loader);
        callback.onResult(loader);
    }

    @Override
    public void onSuccess(Result.Success result) {
        WallpaperLoader loader = result.result;
        loader.finished = true;
        manager.currentLoader.set(loader);
        callback.onResult(loader);
    }

    @Override
    public void onFailure(Result.Failure result) {
        WallpaperLoader loader = result.result;
        loader.finished = true;
        manager.currentLoader.set(loader);
        callback.onResult(loader);
    }
}
