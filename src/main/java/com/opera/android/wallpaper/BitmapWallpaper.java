package com.opera.android.wallpaper;

import android.content.Context;
import android.graphics.Bitmap;

import unnamed.DrawableFactory;
import unnamed.LoadOptions;
import unnamed.WallpaperStyle;

/**
 * A wallpaper drawn from a loaded bitmap (TypedCallbacks' WallpaperCreator): the rounded preview
 * of the bitmap over the style's colours, with the corner radius given, which runs preDraw before
 * drawing. It keeps the context and the options the bitmap was loaded with.
 */
public final class BitmapWallpaper extends RoundedPreviewDrawable {
    public final Context context;
    public final LoadOptions loadOptions;

    public BitmapWallpaper(Context context, WallpaperStyle style, LoadOptions loadOptions, Bitmap bitmap, int radius, DrawableFactory preDraw) {
        super(style, bitmap, radius, preDraw);
        this.context = context;
        this.loadOptions = loadOptions;
    }
}
