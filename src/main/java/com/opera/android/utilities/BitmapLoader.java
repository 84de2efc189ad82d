package com.opera.android.utilities;

import com.opera.api.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The image loader the main menu and the settings hand to AvatarLoader: its engine keeps the most
 * recently loaded entry (a request for that key completes at once) and queues the callbacks of
 * other keys under their key. What loads the queued keys, no caller tells.
 */
public final class BitmapLoader extends ImageFetcher {
    public final Engine engine = new Engine();

    public static final class Engine {
        public final Cache cache = new Cache();
        public final Pending pending = new Pending();
    }

    public static final class Cache {
        /** The most recently loaded entry, or null. */
        public Entry lastEntry;
    }

    public static final class Entry {
        /** The key the entry was loaded under (an avatar's URL). */
        public final String key;
        /** The loaded image; null when it could not be loaded. */
        public android.graphics.Bitmap bitmap;

        public Entry(String key) {
            this.key = key;
        }
    }

    /** The callbacks waiting for each key, in the order they were queued. */
    public static final class Pending {
        public final HashMap<String, List<Callback>> waiting = new HashMap<>();

        public void enqueue(String key, Callback callback) {
            List<Callback> list = waiting.get(key);
            if (list == null) {
                list = new ArrayList<>();
                waiting.put(key, list);
            }
            list.add(callback);
        }
    }

    /** A finished decode; close releases it. The decoded bitmap stays with the holder. */
    public static final class Handle {
        public final String path;
        public boolean closed;

        public Handle(String path) {
            this.path = path;
        }
    }

    /**
     * Decodes the image file at path, scaled to width x height, into target.bitmap (left null when
     * the file cannot be decoded). flags 0 asks for nothing else. Returns the decode's handle, or
     * null when there was nothing to decode.
     */
    public static Handle decode(String path, int width, int height, int flags, unnamed.BitmapHolder target) {
        if (path == null || path.isEmpty() || width <= 0 || height <= 0) {
            return null;
        }
        android.graphics.BitmapFactory.Options bounds = new android.graphics.BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        android.graphics.BitmapFactory.decodeFile(path, bounds);
        android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
        int sample = 1;
        while (bounds.outWidth / (sample * 2) >= width && bounds.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inSampleSize = sample;
        android.graphics.Bitmap bitmap = android.graphics.BitmapFactory.decodeFile(path, options);
        if (bitmap != null && (bitmap.getWidth() != width || bitmap.getHeight() != height)) {
            bitmap = android.graphics.Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        target.bitmap = bitmap;
        return new Handle(path);
    }

    /** Ends a decode; closing a handle twice does nothing more. */
    public static void close(Handle handle) {
        handle.closed = true;
    }
}
