/*
 * Mapper whose behaviour kind selects: 0 wraps a favorite item as FavoriteEntry, or
 * FavoriteEntry.Folder for a folder; 1 wraps a SourceItem; 2 unwraps a CacheB.Entry's value; 3
 * returns a BrowsableItem's id; any other kind returns a KeyValue's tag.
 */
package unnamed;

import com.opera.android.favorites.FavoriteFolder;
import com.opera.android.favorites.FavoriteItem;

public final class MultiMapper implements Mapper {

    public final int kind;

    public MultiMapper(final int n) {
        kind = n;
    }

    @Override
    public final Object apply(final Object o) {
        // The input must have the type its kind expects, or the cast throws ClassCastException.
        switch (kind) {
            default: {
                final KeyValue keyValue = (KeyValue) o;
                final int timeoutFlags = FavoritesCache.TIMEOUT_FLAGS;
                return keyValue.tag;
            }
            case 1: {
                return new SourceItemWrapper((SourceItem) o);
            }
            case 2: {
                return ((CacheB.Entry)o).value;
            }
            case 3: {
                return ((BrowsableItem)o).getId();
            }
            case 0: {
                final FavoriteItem favoriteItem = (FavoriteItem)o;
                FavoriteEntry entry;
                if (!favoriteItem.isFolder()) {
                    entry = new FavoriteEntry(favoriteItem);
                } else {
                    entry = new FavoriteEntry.Folder((FavoriteFolder)favoriteItem);
                }
                return entry;
            }
        }
    }
}
