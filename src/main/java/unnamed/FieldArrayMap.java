package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The sorted small map a FieldSet keeps its fields in, keyed by OrderedItem. Made immutable, it
 * also freezes the lists of repeated fields (keys whose isComplete() is set).
 */
public final class FieldArrayMap extends SmallSortedMap {
    /** The array part's entries, in key order. */
    public final List<Entry> entries;

    public FieldArrayMap(int maxArraySize) {
        super(maxArraySize);
        this.entries = this.entryList;
    }

    public final Object putField(OrderedItem key, Object value) {
        return put(key, value);
    }

    public final void makeImmutable() {
        if (!this.isImmutable) {
            for (int i = 0; i < getNumArrayEntries(); i++) {
                freezeList(getArrayEntryAt(i));
            }
            for (Map.Entry<Comparable, Object> entry : getOverflowEntries()) {
                freezeList(entry);
            }
        }
        markImmutable();
    }

    public static void freezeList(Map.Entry<Comparable, Object> entry) {
        if (((OrderedItem) entry.getKey()).isComplete()) {
            entry.setValue(Collections.unmodifiableList((List) entry.getValue()));
        }
    }
}
