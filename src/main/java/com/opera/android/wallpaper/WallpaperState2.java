package com.opera.android.wallpaper;

import unnamed.WallpaperStyle;

/**
 * The wallpaper the start page shows (FeedStartPage's wallpaper live value): the style currently
 * in use, whose dark flag picks light or dark text over it.
 */
public final class WallpaperState2 {
    public final WallpaperStyle current;

    public WallpaperState2(WallpaperStyle current) {
        this.current = current;
    }
}
