package com.opera.android.wallpaper;

/**
 * Published when the start page's wallpaper changes: the new wallpaper's look (whether it is
 * dark, its tint), from which the activity picks the system bars' content colour.
 */
public final class WallpaperUpdate {
    public final WallpaperSelection.Info wallpaper;

    public WallpaperUpdate(WallpaperSelection.Info wallpaper) {
        this.wallpaper = wallpaper;
    }
}
