/*
 * Collects wallpapers into entries, each paired with an int hash. Theme wallpapers get
 * Integer.MIN_VALUE. Type 2 wallpapers whose priority matches neither 3 nor 2 get the hashCode of
 * a digest of prefix plus id. All others get 0.
 */
package unnamed;

import com.opera.android.wallpaper.ThemeWallpaper;
import com.opera.android.wallpaper.WallpaperSource;

import java.util.ArrayList;

public final class WallpaperEntryBuilder {
    /**
     * A raw list of WallpaperEntry objects, kept in the order they are added.
     */
    public final ArrayList items = new ArrayList();
    public final String prefix;

    public static final class WallpaperEntry {
        public final int hash;
        public final WallpaperSource wallpaper;

        public WallpaperEntry(WallpaperSource wallpaperSource, int i) {
            wallpaper = wallpaperSource;
            hash = i;
        }
    }

    public WallpaperEntryBuilder(String prefix) {
        this.prefix = prefix;
    }

    public final void addWallpaper(WallpaperSource wallpaperSource) {
        ArrayList arrayList = items;
        int iHashCode = 0;
        if (wallpaperSource instanceof ThemeWallpaper) {
            iHashCode = Integer.MIN_VALUE;
        } else if (!ConcatUtil.matches(wallpaperSource.getPriority(), 3) && !ConcatUtil.matches(wallpaperSource.getPriority(), 2) && wallpaperSource.getType() == 2) {
            // String.valueOf turns a null prefix into the text "null" before the id is appended.
            String strP = StringUtils.digest(String.valueOf(prefix) + wallpaperSource.getId());
            // A null digest leaves the hash at 0.
            if (strP != null) {
                iHashCode = strP.hashCode();
            }
        }
        arrayList.add(new WallpaperEntry(wallpaperSource, iHashCode));
    }
}
