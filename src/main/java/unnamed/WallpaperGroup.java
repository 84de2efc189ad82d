/*
 * A titled group of wallpaper sources with a mutable selected id. Equality and hash use only the
 * list and the title, so two groups that differ only in id are equal. hashCode calls hashCode on
 * both fields directly, so they must be non-null, while equals compares through
 * ObjectUtils.areEqual.
 */
package unnamed;

import com.opera.android.wallpaper.WallpaperSource;

import java.util.List;

public final class WallpaperGroup {
    public final List<WallpaperSource> wallpapers;
    public final String title;
    /** The id of the group's selected wallpaper; null when none is selected. */
    public String id;

    public WallpaperGroup(List<? extends WallpaperSource> wallpapers, String title) {
        // The cast only changes the generic type; the list passed in is stored itself, not copied.
        this.wallpapers = (List<WallpaperSource>) wallpapers;
        this.title = title;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WallpaperGroup)) return false;

        WallpaperGroup that = (WallpaperGroup) o;

        if (!ObjectUtils.areEqual(wallpapers, that.wallpapers)) return false;
        return ObjectUtils.areEqual(title, that.title) ;
    }

    @Override
    public final int hashCode() {
        int result = wallpapers.hashCode();
        result = 31 * result + title.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "";
    }
}
