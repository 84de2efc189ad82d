package unnamed;

import com.opera.android.theme.ThemeHost;
import com.opera.android.wallpaper.WallpaperManager;

public final class WallpaperThemeListener implements ThemeHost.ThemeChangeListener {
    public final WallpaperManager wallpaperManager;

    public WallpaperThemeListener(WallpaperManager wallpaperManager) {
        this.wallpaperManager = wallpaperManager;
    }

    @Override
    public void onThemeChanged() {
        WallpaperManager wallpaperManager = this.wallpaperManager;
        // Refreshes only when the current wallpaper follows the theme (it has a dark variant).
        // Otherwise the theme change is ignored.
        if (wallpaperManager.currentLoader.get().style.source.isAnimated()) {
            wallpaperManager.loadCurrentWallpaper(new CallbackDispatcher8(3));
        }
    }
}
