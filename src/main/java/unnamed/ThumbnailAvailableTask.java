package unnamed;

import com.opera.android.tabui.ThumbnailCache;

/**
 * Tells the thumbnail cache's observers, on the main thread, that a tab's thumbnail became available.
 */
public final class ThumbnailAvailableTask implements Runnable {
    public final int id;
    public final int kind;
    public final ThumbnailCache.NativeObserver source;

    public ThumbnailAvailableTask(int id, int kind, ThumbnailCache.NativeObserver source) {
        this.id = id;
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final void run() {
        for (ThumbnailCache.ThumbnailObserver observer : source.observers) {
            observer.onThumbnailAvailable(id);
        }
    }
}
