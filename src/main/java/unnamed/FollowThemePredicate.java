package unnamed;

import com.opera.android.wallpaper.ThemeWallpaper;
import com.opera.android.wallpaper.WallpaperAdapter;

/**
 * Kind 2 (WallpaperAdapter.setWallpapers): picks the follow-theme source out of the wallpaper
 * list, the one whose wallpaper follows the app theme (ThemeWallpaper, id "THEME_WALLPAPER").
 */
public final class FollowThemePredicate implements java.util.function.Predicate<Object> {
    public final WallpaperAdapter adapter;
    public final int kind;

    public FollowThemePredicate(WallpaperAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final boolean test(Object item) {
        if (kind != 2) {
            throw new IllegalStateException("kind " + kind);
        }
        return item instanceof ThemeWallpaper;
    }
}
