package unnamed;

import java.util.Iterator;
import java.util.List;

/** List helpers (RecentItemsLoader drops the children a predicate matches). */
public final class CollectionHelper {
    private CollectionHelper() {
    }

    /** Removes every element the predicate accepts; true when any was removed. */
    public static boolean removeMatching(List<?> list, Predicate2 predicate) {
        boolean removed = false;
        Iterator<?> it = list.iterator();
        while (it.hasNext()) {
            if (predicate.apply(it.next())) {
                it.remove();
                removed = true;
            }
        }
        return removed;
    }
}
