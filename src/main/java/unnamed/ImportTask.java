package unnamed;

import com.opera.android.utilities.MainThread;
import com.opera.android.wallpaper.WallpaperSource;
import com.opera.api.Callback;

import java.util.ArrayList;

/**
 * Second step of importing a picked image as a wallpaper (WallpaperImporter copies it and writes
 * its entry): the imported wallpaper joins the storage's list and goes to the callback, on the
 * main thread. A failed import (no entry) hands the callback null.
 */
public final class ImportTask implements Mapper<WallpaperStorage.Entry, WallpaperSource> {
    public final WallpaperStorage storage;
    public final Callback callback;

    public ImportTask(WallpaperStorage storage, Callback callback) {
        this.storage = storage;
        this.callback = callback;
    }

    @Override
    public final WallpaperSource apply(WallpaperStorage.Entry entry) {
        if (entry == null) {
            MainThread.post(() -> callback.onResult2(null));
            return null;
        }
        WallpaperSource wallpaper = storage.new FileWallpaper(entry);
        MainThread.post(() -> {
            // A list not read yet gets the new entry from disk when it is read.
            if (storage.loaded) {
                ArrayList<WallpaperSource> items = new ArrayList<>(storage.items.get());
                items.add(wallpaper);
                storage.items.set(items);
            }
            callback.onResult2(wallpaper);
        });
        return wallpaper;
    }
}
