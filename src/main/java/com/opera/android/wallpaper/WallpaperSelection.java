package com.opera.android.wallpaper;

import android.content.Context;

/**
 * The wallpaper chosen for the start page: what it looks like (info) and how its drawable is
 * made (SwitchingCallbackAdapter kind 1 applies it to a feed page).
 */
public abstract class WallpaperSelection {
    /** Whether the wallpaper is dark (light text over it) and the tint drawn over it. */
    public static final class Info {
        public final boolean isDark;
        public final int tintColor;

        public Info(boolean isDark, int tintColor) {
            this.isDark = isDark;
            this.tintColor = tintColor;
        }
    }

    public final Info info;

    protected WallpaperSelection(Info info) {
        this.info = info;
    }

    /** Makes the wallpaper's drawable (a WallpaperLoader's drawable); radius 0 is the plain page background. */
    public abstract RoundedPreviewDrawable createDrawable(Context context, int radius);
}
