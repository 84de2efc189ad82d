package com.opera.android.utilities;

/**
 * Fetches an image at a size through ImageLoader; the callback hears the bitmap, or null when it
 * cannot be loaded.
 */
public class ImageFetcher {

    /**
     * Starts fetching url at width x height with ImageLoader's flags; priority orders fetches for
     * a fetcher that queues them (ImageLoader starts each at once).
     */
    public static ImageLoader.Request fetch(int width, int height, int flags, int priority, ImageLoader.Callback callback, String url) {
        return ImageLoader.load(url, width, height, flags, callback);
    }
}
