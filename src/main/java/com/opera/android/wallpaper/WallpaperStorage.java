package com.opera.android.wallpaper;

import android.graphics.Bitmap;

import java.io.File;

/**
 * What the wallpaper loaders read from: the wallpapers directory, against which relative wallpaper
 * paths resolve, and the bitmap config their images are decoded to.
 */
public final class WallpaperStorage implements WallpaperLoader.Storage {
    public final File directory;
    public final Bitmap.Config decodeConfig = Bitmap.Config.ARGB_8888;

    public WallpaperStorage(File directory) {
        this.directory = directory;
    }
}
