package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;

/** The sorted small map by the names its entry set and iterator use. */
public class SortedArrayMap extends SmallSortedMap {
    public static final int MAX_ARRAY_SIZE = defaultArraySize;

    /** The array entries (entryList). */
    public final List<Entry> entries = entryList;
    /** The overflow entries (overflowEntries). */
    public final SortedMap<Comparable, Object> overflow = overflowEntries;

    public SortedArrayMap(int maxArraySize) {
        super(maxArraySize);
    }

    public final Object putEntry(Comparable key, Object value) {
        return put(key, value);
    }

    public final void ensureMutable() {
        checkMutable();
    }

    public final Object removeAt(int index) {
        return removeArrayEntryAt(index);
    }

    @Override
    public Set<Map.Entry<Comparable, Object>> entrySet() {
        return new EntrySetView(this);
    }
}
