package unnamed;

import com.opera.android.wallpaper.WallpaperSource;

import com.opera.api.Callback;

/**
 * A source of wallpapers found by id: the local files or the network list.
 */
public interface WallpaperProvider {
    /** The wallpaper with the id among those loaded now, or null. */
    WallpaperSource loadWallpaper(String id);

    /** A wallpaper rebuilt from its saved form (its toString()), or null when it does not parse. */
    WallpaperSource findWallpaper(String data);

    /** Answers with the wallpaper with the id, or null, once the list is loaded. */
    void requestWallpaper(String id, Callback<WallpaperSource> callback);
}
