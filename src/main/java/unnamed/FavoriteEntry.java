package unnamed;

import com.opera.android.favorites.FavoriteFolder;
import com.opera.android.favorites.FavoriteItem;

/** A favorite item as an entry (MultiMapper kind 0); a folder is wrapped as a Folder. */
public class FavoriteEntry {
    public final FavoriteItem item;

    public FavoriteEntry(final FavoriteItem item) {
        this.item = item;
    }

    /** The entry of a favorite folder. */
    public static final class Folder extends FavoriteEntry {
        public final FavoriteFolder folder;

        public Folder(final FavoriteFolder folder) {
            super(folder);
            this.folder = folder;
        }
    }
}
