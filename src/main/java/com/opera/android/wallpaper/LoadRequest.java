/*
 * Bundles one load's WallpaperLoader2, whose listener gets the outcome, the Context to load with,
 * and the callback passed on to the background image step.
 */
package com.opera.android.wallpaper;

import android.content.Context;

import com.opera.api.Callback;

public final class LoadRequest
{
    public final WallpaperLoader2 loader;
    public final Context context;
    public final Callback callback;

    public LoadRequest(WallpaperLoader2 loader, Context context, Callback callback) {
        this.loader = loader;
        this.context = context;
        this.callback = callback;
    }
}
