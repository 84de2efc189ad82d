/*
 * Outcome of fetching a wallpaper source, which WallpaperLoader2 applies to each waiting
 * LoadRequest. Loaded hands the wallpaper to the listener and then starts the background image
 * step. Failed reports onFailed and Cancelled reports onError.
 */
package com.opera.android.wallpaper;

import com.opera.api.Callback;

import unnamed.LoadOptions;
import unnamed.WallpaperStyle;

public abstract class LoadResult
{
    public abstract void apply(LoadRequest request);

    public static final class Loaded extends LoadResult
    {
        public final WallpaperSource wallpaper;

        public Loaded(WallpaperSource wallpaper) {
            this.wallpaper = wallpaper;
        }

        @Override
        public final void apply(LoadRequest request)
        {
            WallpaperLoader2 loader = request.loader;
            WallpaperLoader2.LoaderListener listener = loader.listener;
            // A request whose loader was abandoned carries EMPTY_LISTENER, so no wallpaper or
            // background image is loaded for it.
            if (listener != WallpaperLoader2.EMPTY_LISTENER) {
                WallpaperSource wallpaper = this.wallpaper;
                listener.onLoaded(wallpaper);
                LoadOptions loadOptions = loader.targetSize;
                WallpaperStyle style = wallpaper.loadWallpaper(request.context, loadOptions);
                WallpaperLoader.Host directoryStore = loader.wallpaperManager.storage;
                Callback callback = request.callback;
                // The instance is not kept here. It is given the request's callback, which in
                // WallpaperLoader2 dispatches the resulting Result to a LoaderResultAdapter.
                new WallpaperLoader(directoryStore, style, callback, loadOptions);
            }
        }
    }

    public static final class Failed extends LoadResult
    {
        @Override
        public final void apply(LoadRequest request)
        {
            request.loader.listener.onFailed();
        }
    }

    public static final class Cancelled extends LoadResult
    {
        @Override
        public final void apply(LoadRequest request)
        {
            request.loader.listener.onError();
        }
    }
}
