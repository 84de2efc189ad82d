package unnamed;

import com.opera.android.tabui.ThumbnailCache;

/**
 * Tells the thumbnail cache's observers, on the main thread, that a tab's thumbnail was loaded.
 */
public final class ThumbnailLoadedTask implements Runnable {
    public final int id;
    public final int kind;
    public final ThumbnailCache.NativeObserver source;

    public ThumbnailLoadedTask(int id, int kind, ThumbnailCache.NativeObserver source) {
        this.id = id;
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final void run() {
        for (ThumbnailCache.ThumbnailObserver observer : source.observers) {
            observer.onThumbnailLoaded(id);
        }
    }
}
