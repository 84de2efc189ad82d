/*
 * Comparator whose ordering is chosen by kind: ad items by timestamp, pairs by their Integer first
 * value, option items by sort key, print media sizes by id, and media list entries by position.
 * Any other kind orders wallpaper image variants by height. All orderings are ascending, and
 * objects of another type than the chosen case expects throw ClassCastException.
 */
package unnamed;

import android.print.PrintAttributes;

import com.opera.android.media.MediaList;
import com.opera.android.wallpaper.NetworkWallpaperSource;

import java.util.Comparator;

public final class MultiComparator implements Comparator {
    public final int kind;

    public MultiComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object obj1, Object obj2) {
        switch (kind) {
            case 0:
                return Long.compare(((NativeAdData.AdItem) obj1).timestamp, ((NativeAdData.AdItem) obj2).timestamp);
            case 1:
                // Both first values are unboxed, so a null one throws NullPointerException.
                return Integer.compare((Integer) ((Pair4) obj1).first, (Integer) ((Pair4) obj2).first);
            case 2:
                int i = com.opera.android.browser.payments.ui.OptionSection.NO_SELECTION;
                return ((OptionItem2) obj1).getSortKey().compareTo(((OptionItem2) obj2).getSortKey());
            case 3:
                int i2 = SaveAsPdfFragment2.DEFAULT_VALUE;
                return ((PrintAttributes.MediaSize) obj1).getId().compareTo(((PrintAttributes.MediaSize) obj2).getId());
            case 4:
                // entries without a position (-1) sort after the others
                MediaList.Entry first = (MediaList.Entry) obj1;
                MediaList.Entry second = (MediaList.Entry) obj2;
                if (first.item.position == -1)
                    return second.item.position != -1 ? 1 : 0;
                int secondPosition = second.item.position;
                // Positions are subtracted rather than compared, so positions 3 and 7 give -4, and
                // two unpositioned entries compare equal.
                return secondPosition == -1 ? -1 : first.item.position - secondPosition;
            default:
                return Integer.compare(
                        ((NetworkWallpaperSource.ImageWallpaper.ImageVariant) obj1).height,
                        ((NetworkWallpaperSource.ImageWallpaper.ImageVariant) obj2).height);
        }
    }
}
