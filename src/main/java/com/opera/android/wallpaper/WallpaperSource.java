/*
 * Describes one wallpaper that can be loaded into a WallpaperStyle and is identified by id, type
 * and priority. A source may also supply credits through getInfo, mark itself animated or locked,
 * and provide the WallpaperCreator that builds its RoundedPreviewDrawable. By default there are no
 * credits, neither flag is set, and the shared RoundedPreviewDrawable.DEFAULT_SIZE creator is
 * used.
 */
package com.opera.android.wallpaper;

import android.content.Context;
import android.graphics.Bitmap;

import unnamed.DrawableFactory;
import unnamed.LoadOptions;
import unnamed.WallpaperStyle;

public interface WallpaperSource {

    WallpaperStyle loadWallpaper(Context context, LoadOptions options);

    default WallpaperInfo getInfo(Context context, LoadOptions options) {
        // Null is the default, so callers of getInfo have to handle a missing WallpaperInfo.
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

    default WallpaperCreator getBuilder() {
        return RoundedPreviewDrawable.DEFAULT_SIZE;
    }

    final class WallpaperInfo {
        public final String author;
        public final String authorUrl;
        public final String siteName;
        public final String siteUrl;
        public final String title;
        public final String titleUrl;

        /**
         * The credits of a wallpaper: its title, the site it comes from and its author, each with
         * an optional link.
         */
        public WallpaperInfo(String title, String titleUrl, String siteName, String siteUrl,
                             String author, String authorUrl) {
            this.title = title;
            this.titleUrl = titleUrl;
            this.siteName = siteName;
            this.siteUrl = siteUrl;
            this.author = author;
            this.authorUrl = authorUrl;
        }
    }

    interface WallpaperCreator {

        RoundedPreviewDrawable create(
                Context context,
                WallpaperStyle wallpaperStyle,
                LoadOptions loadOptions,
                Bitmap bitmap,
                int flags,
                DrawableFactory drawableFactory);

    }

}
