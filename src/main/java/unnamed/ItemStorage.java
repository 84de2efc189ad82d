package unnamed;

import java.util.List;

/** Item lists kept in memory and saved to the database (ArticleStore keeps a news stream's articles). */
public final class ItemStorage {
    private ItemStorage() {
    }

    /**
     * One stream's items: loaded in the background, read and replaced in memory, and written back
     * as a whole by saveToDatabase. Observers hear of appended and replaced items.
     */
    public interface Store<T> {
        void addObserver(ItemSource.ItemSourceListener listener);

        void removeObserver(ItemSource.ItemSourceListener listener);

        void appendItems(List<T> items);

        /** A read-only view of the items. */
        List<T> getItems();

        /** Replaces the items with none. */
        void invalidate();

        /** Drops the items downloaded before the time, in milliseconds. */
        void removeOlderThan(long time);

        /** Runs the work now if the items are loaded, else once they are. */
        void runWhenLoaded(Runnable runnable);

        void saveToDatabase();

        void setItems(List<T> items);

        int size();

        /** A read-only view of the items from start (inclusive) to end (exclusive). */
        List<T> subList2(int start, int end);
    }
}
