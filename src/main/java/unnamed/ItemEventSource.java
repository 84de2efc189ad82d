/*
 * Declares two callback sets keyed by long item ids. Listener adds move and clear events and makes
 * the change event optional through an empty default, while ItemListener requires the change
 * event.
 */
package unnamed;

import java.util.Collection;

public interface ItemEventSource {

    interface Listener {

        void onItemAdded(long id);

        void onItemsRemoved(Collection<Long> ids);

        void onItemRemoved(long id);

        void onItemMoved(long id);

        default void onItemChanged(long id) {
        }

        void onCleared();
    }

    /** Follows the items of a store (offline pages) by id. */
    interface ItemListener {

        void onItemAdded(long id);

        void onItemChanged(long id);

        void onItemRemoved(long id);

        void onItemsRemoved(Collection<Long> ids);
    }
}
