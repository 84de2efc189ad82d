/*
 * A mapper that stores a fetched wallpaper list in the network source when the list is not null.
 * It then queues a new fetch callback for that source and listener on the call, and always returns
 * null.
 */
package unnamed;

import com.opera.android.wallpaper.NetworkFetchCallback;
import com.opera.android.wallpaper.NetworkWallpaperSource;

import java.util.List;

public final class WallpaperListUpdater implements Mapper {
    public final NetworkWallpaperSource.FetchListener callback;
    public final Call executor;
    public final NetworkWallpaperSource wallpaperManager;

    public WallpaperListUpdater(
            NetworkWallpaperSource networkWallpaperSource,
            Call call,
            NetworkWallpaperSource.FetchListener fetchListener) {
        wallpaperManager = networkWallpaperSource;
        executor = call;
        callback = fetchListener;
    }

    @Override
    public final Object apply(Object obj) {
        List list = (List) obj;
        NetworkWallpaperSource networkWallpaperSource = wallpaperManager;
        if (list != null) {
            networkWallpaperSource.items.update(list);
        }
        // getClass serves only to throw NullPointerException when the source is null.
        networkWallpaperSource.getClass();
        // The new fetch is queued even when the incoming list was null and nothing was stored.
        executor.enqueue(new NetworkFetchCallback(
                networkWallpaperSource, callback, true));
        return null;
    }
}
