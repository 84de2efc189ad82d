/*
 * One Comparator whose kind picks the element type and order: 0 sorts ads by first-item price, 1
 * sorts entries by index, 2 sorts endpoints by weight, and other kinds sort wallpaper entries by
 * type rank, then hash. Elements of the wrong type for the kind throw ClassCastException.
 */
package unnamed;

import java.util.Comparator;

public final class TypedComparator implements Comparator {

    public final int kind;

    public TypedComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object x, Object y) {
        switch(this.kind) {
            case 0:
                NativeAdData.AdItem leftAd = (NativeAdData.AdItem)x;
                NativeAdData.AdItem rightAd = (NativeAdData.AdItem)y;
                // Arguments are swapped, so ads sort by first-item price from highest to lowest.
                return Double.compare(rightAd.firstItem().price, leftAd.firstItem().price);
            case 1:
                GroupedRangeIndex.IndexedEntry leftEntry = (GroupedRangeIndex.IndexedEntry)x;
                GroupedRangeIndex.IndexedEntry rightEntry = (GroupedRangeIndex.IndexedEntry)y;
                // Ascending index.
                return Integer.compare(leftEntry.index, rightEntry.index);
            case 2:
                CachedEndpoint leftEndpoint = (CachedEndpoint)x;
                CachedEndpoint rightEndpoint = (CachedEndpoint)y;
                // Swapped arguments give descending weight; Double.compare ranks NaN above every
                // number, so NaN weights sort first.
                return Double.compare(rightEndpoint.weight, leftEndpoint.weight);
            default:
                WallpaperEntryBuilder.WallpaperEntry leftWallpaper = (WallpaperEntryBuilder.WallpaperEntry)x;
                WallpaperEntryBuilder.WallpaperEntry rightWallpaper = (WallpaperEntryBuilder.WallpaperEntry)y;
                Integer rightValue;
                int leftValue;
                // Entries of the same type compare by ascending hash. Entries of different types
                // compare by the ascending ConcatUtil.rank of their types, so hash is compared
                // only within one type.
                if (leftWallpaper.wallpaper.getType() == rightWallpaper.wallpaper.getType()) {
                    leftValue = leftWallpaper.hash;
                    rightValue = rightWallpaper.hash;
                    return Integer.compare(leftValue, rightValue);
                } else {
                    leftValue = ConcatUtil.rank(leftWallpaper.wallpaper.getType());
                    rightValue = ConcatUtil.rank(rightWallpaper.wallpaper.getType());
                    return Integer.compare(leftValue, rightValue);
                }
        }
    }
}
