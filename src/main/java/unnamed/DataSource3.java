package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A paged source of feed items that reports its loads to one listener (a FeedLoader2); not the HLS
 * playlist tracker that is unnamed.DataSource.
 */
public interface DataSource3<T> {

    /** Registers the listener its loads are reported to. */
    void register(Listener<T> listener);

    /** Starts loading; its results go to the listener. key: what to load (null: from the start). */
    void startRefresh(Object key);

    /** Stops the load in progress. */
    void stopRefresh();

    /** Told what a load brings, and asked for the items and the state of the load in progress. */
    interface Listener<T> {
        /** The loaded items are no longer valid. */
        void onInvalidated();

        void appendItems(ArrayList<T> items);

        void prependItems(ArrayList<T> items);

        void setItems(List<T> items);

        /** The load is over; success tells it went through. */
        void finishLoad(boolean success, boolean more);

        /** The placeholders of the load in progress. */
        Collection<LocationItem> getPendingItems();

        /** The items loaded so far. */
        List<T> getItems();

        /** The load in progress is given up. */
        void cancelRequest();
    }
}
