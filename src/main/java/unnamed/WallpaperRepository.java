/*
 * Looks up wallpaper sources by id, two methods returning directly and one delivering through a
 * callback.
 */
package unnamed;

import com.opera.android.wallpaper.WallpaperSource;
import com.opera.api.Callback;

public interface WallpaperRepository {
    WallpaperSource findWallpaper(String id);

    void requestWallpaper(String id, Callback<WallpaperSource> callback);

    WallpaperSource loadWallpaper(String id);
}
