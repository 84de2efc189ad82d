package unnamed;

import androidx.lifecycle.Observer;

/**
 * Observes a value for one screen; the kind picks the screen. Kind 10: the wallpaper settings hear
 * the wallpapers, and their gallery (when shown) lists them, draws its outlines again for the new
 * items and scrolls to the current wallpaper.
 */
public final class IndexedCallbackAdapter implements Observer<Object> {
    public final Object target;
    public final int kind;

    public IndexedCallbackAdapter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onChanged(Object value) {
        if (kind == 10) {
            WallpaperSettingsFragment fragment = (WallpaperSettingsFragment) target;
            if (fragment.galleryController != null) {
                fragment.galleryController.adapter.setWallpapers((java.util.List<com.opera.android.wallpaper.WallpaperSource>) value);
                fragment.galleryController.update();
            }
        }
    }
}
