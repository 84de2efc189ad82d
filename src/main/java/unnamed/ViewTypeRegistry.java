package unnamed;

import android.util.SparseIntArray;

/**
 * View types of a feed page's lists.
 */
public final class ViewTypeRegistry {
    private ViewTypeRegistry() {
    }

    /** Which holder type each layout view type was made into (PageAdapter records it). */
    public static final class Table {
        public final SparseIntArray map = new SparseIntArray();
    }
}
