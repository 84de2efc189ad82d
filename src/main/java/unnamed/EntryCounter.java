package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Counts a query's entries. The count is a cache: once marked dirty it is taken again from
 * collect(Filters.ALL) (MultiFunctionDelegate.test).
 */
public final class EntryCounter {
    public final List<Object> entries = new ArrayList<>();
    public boolean dirty = true;
    public long count;

    /** The entries the filter selects, as a new list (ALL selects every entry). */
    public final List<Object> collect(Filters filter) {
        return new ArrayList<>(entries);
    }

    /** Which entries collect() returns. */
    public enum Filters {
        ALL
    }
}
