package unnamed;

import com.opera.android.tabui.ThumbnailCache;

/**
 * The capture side of the native thumbnail cache: requests for new tab thumbnails go through
 * its native object.
 */
public final class ThumbnailStore {
    public final ThumbnailCache cache;
    public final long nativePointer;

    public ThumbnailStore(ThumbnailCache cache) {
        this.cache = cache;
        this.nativePointer = cache.nativePointer;
    }
}
