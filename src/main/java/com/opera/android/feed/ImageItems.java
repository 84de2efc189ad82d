package com.opera.android.feed;

import android.graphics.Bitmap;

/**
 * Feed items that show an image.
 */
public final class ImageItems {
    private ImageItems() {
    }

    /**
     * An item whose thumbnail loads after it is listed: the loaded bitmap is stored, then the item
     * is told (CallbackDispatcher kind 7).
     */
    public abstract static class ThumbnailItem {
        public Bitmap bitmap;

        public abstract void onBitmapLoaded();
    }
}
