package com.opera.android.wallpaper;

/** Roles of the wallpaper gallery's picker. */
public final class WallpaperPicker {
    private WallpaperPicker() {
    }

    /** Says whether the item at a gallery position may be selected. */
    public interface SelectionFilter {
        boolean canSelect(int position);
    }
}
