package com.opera.android.utilities;

import android.graphics.Bitmap;

import java.io.File;

/** Bitmaps kept as files on disk, one file an entry (CacheLoadFunction loads them). */
public final class BitmapDiskCache {

    /** One cached bitmap's file. */
    public static final class Entry {
        public final File file;

        public Entry(File file) {
            this.file = file;
        }

        public final File getFile() {
            return file;
        }
    }

    /** A bitmap loaded from the cache, with the key it was loaded for. */
    public static final class LoadedBitmap {
        public final String key;
        public final Bitmap bitmap;

        public LoadedBitmap(String key, Bitmap bitmap) {
            this.key = key;
            this.bitmap = bitmap;
        }
    }
}
