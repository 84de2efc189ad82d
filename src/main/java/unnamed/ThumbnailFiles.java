package unnamed;

import com.opera.android.tabui.ThumbnailCache;

/**
 * The disk side of the native thumbnail cache: thumbnails of non-private tabs are kept as files
 * under thumbnailsDir.
 */
public final class ThumbnailFiles {
    public final ThumbnailCache cache;
    public final long nativePointer;
    public final String thumbnailsDir;
    public final String filesDir;

    public ThumbnailFiles(ThumbnailCache cache, String thumbnailsDir, String filesDir) {
        this.cache = cache;
        this.nativePointer = cache.nativePointer;
        this.thumbnailsDir = thumbnailsDir;
        this.filesDir = filesDir;
    }
}
