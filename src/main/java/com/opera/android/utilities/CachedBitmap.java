package com.opera.android.utilities;

import android.graphics.Bitmap;
import android.util.LruCache;

import java.io.File;

/**
 * An image file decoded into memory, with the file's modification time when it was read, so a
 * reader can tell a changed file and decode it again. registry.cache keeps them by file path.
 */
public final class CachedBitmap {
    public static final Registry registry = new Registry();

    public final File file;
    public final long lastModified;
    public final Bitmap bitmap;

    public CachedBitmap(String path, Bitmap bitmap) {
        this.file = new File(path);
        this.lastModified = file.lastModified();
        this.bitmap = bitmap;
    }

    public static final class Registry {
        /** Up to 4 MiB of decoded images, the least recently used dropped first. */
        public final LruCache<String, CachedBitmap> cache = new LruCache<String, CachedBitmap>(4 * 1024 * 1024) {
            @Override
            protected int sizeOf(String path, CachedBitmap value) {
                return value.bitmap.getByteCount();
            }
        };
    }
}
