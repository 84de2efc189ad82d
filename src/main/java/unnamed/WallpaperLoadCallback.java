package unnamed;

import com.opera.android.wallpaper.WallpaperManager;
import com.opera.android.wallpaper.WallpaperSource;
import com.opera.api.Callback;

/**
 * Gets the source WallpaperManager.selectWallpaper loads for a newly selected id. While it is still
 * the selection (SelectionTracker.selectedId is set before the load starts, and a later selection
 * replaces it), the source is kept as the last used wallpaper, so it resolves on the next start
 * before the wallpaper lists have loaded. An id no source knows (null) keeps nothing. reason is the
 * selection's origin (0 the user, 2 to 6 the picker presentations).
 */
public final class WallpaperLoadCallback implements Callback<WallpaperSource> {
    public final int reason;
    public final WallpaperManager manager;

    public WallpaperLoadCallback(int reason, WallpaperManager manager) {
        this.reason = reason;
        this.manager = manager;
    }

    @Override
    public final void onResult2(WallpaperSource source) {
        if (source == null || !source.getId().equals(SelectionTracker.selectedId)) {
            return;
        }
        manager.repository.saveLastUsed(source);
    }
}
