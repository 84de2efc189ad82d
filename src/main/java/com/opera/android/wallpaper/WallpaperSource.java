package com.opera.android.wallpaper;

import android.content.Context;
import android.graphics.Bitmap;

import unnamed.DrawableFactory;
import unnamed.LoadOptions;
import unnamed.WallpaperStyle;

/**
 * A wallpaper that can be loaded, identified and ordered. Only the loading, id, type and priority
 * must be implemented.
 */
public interface WallpaperSource {

    WallpaperStyle loadWallpaper(Context context, LoadOptions options);

    /**
     * Null by default, so callers must handle a source without metadata.
     */
    default WallpaperInfo getInfo(Context context, LoadOptions options) {
        return null;
    }

    String getId();

    int getType();

    int getPriority();

    default boolean isAnimated() {
        return false;
    }

    default boolean isLocked() {
        return false;
    }

    /**
     * The default builder is RoundedPreviewDrawable.DEFAULT_SIZE.
     */
    default WallpaperCreator getBuilder() {
        return RoundedPreviewDrawable.DEFAULT_SIZE;
    }

    final class WallpaperInfo {
        public final String author;
        public final String fullUrl;
        public final String license;
        public final String subtitle;
        public final String thumbnailUrl;
        public final String title;

        /**
         * The constructor order (title, subtitle, thumbnailUrl, fullUrl, author, license) differs
         * from the field order. Match arguments by name, not by position.
         */
        public WallpaperInfo(String title, String subtitle, String thumbnailUrl, String fullUrl,
                             String author, String license) {
            this.title = title;
            this.subtitle = subtitle;
            this.thumbnailUrl = thumbnailUrl;
            this.fullUrl = fullUrl;
            this.author = author;
            this.license = license;
        }
    }

    interface WallpaperCreator {

        /**
         * Builds the preview drawable for a loaded style and bitmap.
         */
        RoundedPreviewDrawable create(
                Context context,
                WallpaperStyle wallpaperStyle,
                LoadOptions loadOptions,
                Bitmap bitmap,
                int flags,
                DrawableFactory drawableFactory);

    }

}
