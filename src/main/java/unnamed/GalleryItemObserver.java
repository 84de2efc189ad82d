/*
 * Listens for setting changes and, only for the key "wallpaper_current", asks the gallery
 * controller to scroll to the selected wallpaper.
 */
package unnamed;

import com.opera.android.wallpaper.WallpaperGalleryController;

public final class GalleryItemObserver implements SettingChangeListener {
    public final WallpaperGalleryController wallpaperModel;

    public GalleryItemObserver(WallpaperGalleryController wallpaperGalleryController) {
        this.wallpaperModel = wallpaperGalleryController;
    }

    @Override
    public final void onSettingChanged(String key) {
        WallpaperGalleryController wallpaperGalleryController = this.wallpaperModel;
        // getClass() throws NullPointerException at once if the controller is null, before the key
        // is checked.
        wallpaperGalleryController.getClass();
        if (key.equals("wallpaper_current")) {
            wallpaperGalleryController.scrollToSelected();
        }
    }
}
