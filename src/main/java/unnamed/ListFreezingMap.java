/*
 * Sorted map that, when frozen, wraps in an unmodifiable list the value of each entry whose key
 * reports hasPresence(), then lets SmallSortedMap finish the freeze.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ListFreezingMap extends SmallSortedMap {
    public ListFreezingMap(int i) {
        super(i);
    }

    @Override
    public final void markImmutable() {
        // Skipped once already immutable, so lists are not wrapped twice; array and overflow
        // entries are treated alike, and keys must be ComparableMessage with List values or the
        // casts fail.
        if (!this.isImmutable) {
            for (int i = 0; i < getNumArrayEntries(); i++) {
                Map.Entry<Comparable, Object> entry = getArrayEntryAt(i);
                if (((ComparableMessage) entry.getKey()).hasPresence()) {
                    entry.setValue(Collections.unmodifiableList((List) entry.getValue()));
                }
            }
            for (Map.Entry<Comparable, Object> entry : getOverflowEntries()) {
                if (((ComparableMessage) entry.getKey()).hasPresence()) {
                    entry.setValue(Collections.unmodifiableList((List) entry.getValue()));
                }
            }
        }
        super.markImmutable();
    }
}
