package com.opera.android.utilities;

import android.content.SharedPreferences;

import java.io.File;

import unnamed.Provider4;

/**
 * Keeps one downloaded image on disk: the bitmap in a file and the URL it came from in the
 * preferences ("image_url"), stored only once the file is saved (BackgroundTask kind 5).
 */
public final class BitmapCache {
    public final Provider4<SharedPreferences> preferences;

    public BitmapCache(Provider4<SharedPreferences> preferences) {
        this.preferences = preferences;
    }

    /** An image to keep: the URL it was downloaded from. */
    public static final class Image {
        public final String url;

        public Image(String url) {
            this.url = url;
        }
    }

    /** Saves a bitmap of the cache to its file. */
    public static final class SaveTask {
        public final BitmapCache cache;
        public final File file;

        public SaveTask(BitmapCache cache, File file) {
            this.cache = cache;
            this.file = file;
        }

        public final File getFile() {
            return file;
        }
    }
}
