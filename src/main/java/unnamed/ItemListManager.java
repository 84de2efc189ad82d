package unnamed;

import java.util.List;

/**
 * Keeps a list of items in a store and applies new ones to it (CacheLoadFunction mode 0): the
 * stored items filtered by three flags, and an update that goes from the stored items and the
 * stored selection to a new list. CategoryRepository is one.
 */
public interface ItemListManager {
    /** The stored items that match the three flags. */
    List getItems(boolean first, boolean second, boolean third);

    /** Replaces the stored items (oldItems, with oldSelected among them) by newItems. */
    void updateItems(List oldItems, List oldSelected, List newItems);
}
