/*
 * Selects one of five projections by kind: a path node's entry id, a hashed trimmed string, a
 * holder's value, a wrapper's item, or, for any other kind, a list entry built from an item's
 * name.
 */
package unnamed;

import com.opera.android.wallpaper.NetworkWallpaperSource;

public final class ValueExtractor implements MapFunction {

    public final int kind;

    public ValueExtractor(int kind) {
        this.kind = kind;
    }

    public final Object apply(Object arg1) {
        switch (this.kind) {
            case 0:
                return ((PathNode) arg1).entry.id;
            case 1:
                // Trimming first means " a " and "a" hash the same.
                return NetworkWallpaperSource.hashName(((String) arg1).trim());
            case 2:
                return ((ValueHolder) arg1).value;
            case 3:
                return ((Wrapper3) arg1).item;
            default:
                ItemSource.ItemInfo itemInfo = (ItemSource.ItemInfo) arg1;
                return new ListItems.Entry(itemInfo.name, null);
        }
    }
}
