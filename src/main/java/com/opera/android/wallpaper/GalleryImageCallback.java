package com.opera.android.wallpaper;

/**
 * The wallpaper gallery's item listener, which also takes the image the user picks from the
 * device's gallery (its picker callback hands the picked image's uri back to it): it knows the
 * gallery controller it belongs to.
 */
public abstract class GalleryImageCallback implements WallpaperAdapter.Listener {
    public final WallpaperGalleryController controller;

    public GalleryImageCallback(WallpaperGalleryController controller) {
        this.controller = controller;
    }
}
