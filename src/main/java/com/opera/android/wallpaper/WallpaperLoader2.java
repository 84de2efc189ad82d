/*
 * Runs one wallpaper load for a listener and shares a WallpaperSource2's cached result and queue
 * with other loaders of that source. The constructor does all the work: it calls
 * clearWallpaperInfo, then either applies a cached Loaded result at once or queues the request and
 * starts a fetch if none is running. The listener field can be changed. A caller that abandons the
 * load swaps in EMPTY_LISTENER, which LoadResult and LoaderResultAdapter read only when a result
 * is delivered.
 */
package com.opera.android.wallpaper;

import android.content.Context;

import com.opera.api.Callback;

import java.util.ArrayList;

import unnamed.LoadOptions;

public final class WallpaperLoader2
{
    public final WallpaperManager wallpaperManager;
    public final LoadOptions targetSize;
    public LoaderListener listener;

    public interface LoaderListener
    {
        // Called once when a load starts.
        default void clearWallpaperInfo()
        {
        }

        void onLoaded(WallpaperSource result);
        void onError();
        void onBackgroundReady(WallpaperLoader loader);
        void onFinished();
        void onFailed();
    }

    // Replaces the listener of a loader that is no longer wanted.
    public static final LoaderListener EMPTY_LISTENER = new LoaderListener() {
        @Override
        public final void onFinished() {
        }

        @Override
        public final void onLoaded(WallpaperSource wallpaper) {
        }

        @Override
        public final void onError() {
        }

        @Override
        public final void onFailed() {
        }

        @Override
        public final void onBackgroundReady(WallpaperLoader loader) {
        }
    };

    public WallpaperLoader2(Context context, WallpaperManager wallpaperManager, WallpaperSource2 wallpaperSource, LoadOptions targetSize, LoaderListener listener) {
        this.wallpaperManager = wallpaperManager;
        this.targetSize = targetSize;
        this.listener = listener;
        listener.clearWallpaperInfo();
        // The background image's outcome reaches the listener through a LoaderResultAdapter.
        LoaderResultAdapter adapter = new LoaderResultAdapter(this);
        Callback<Result> resultCallback = backgroundResult -> backgroundResult.dispatch(adapter);
        LoadRequest request = new LoadRequest(this, context, resultCallback);
        LoadResult result = wallpaperSource.result;
        // Only a Loaded result is reused. A null, Failed or Cancelled result makes this request
        // fetch the source again.
        if (result instanceof LoadResult.Loaded) {
            result.apply(request);
        } else {
            wallpaperSource.pending.add(request);
            // A fetch that is already running will serve this queued request, so at most one fetch
            // runs per source at a time.
            if (!wallpaperSource.loading) {
                wallpaperSource.loading = true;
                // The source's result is kept and applied to every request queued meanwhile.
                wallpaperSource.source.load(loaded -> {
                    wallpaperSource.loading = false;
                    wallpaperSource.result = loaded;
                    // Copying and clearing before the loop means a request queued during an apply
                    // call goes into the emptied list instead of changing the list being iterated.
                    ArrayList<LoadRequest> waiting = new ArrayList<>(wallpaperSource.pending);
                    wallpaperSource.pending.clear();
                    for (LoadRequest waitingRequest : waiting) {
                        loaded.apply(waitingRequest);
                    }
                });
            }
        }
    }
}
