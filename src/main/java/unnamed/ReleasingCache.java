/*
 * A sorted array map that calls release() on every key it holds just before the map is made
 * immutable.
 */
package unnamed;

import java.util.Map;

public final class ReleasingCache extends ArraySortedMap {

    public ReleasingCache(int capacity) {
        super(capacity);
    }

    @Override
    public final void makeImmutable() {
        // Release runs only while the immutable flag is false. Every key, in the array part and in
        // the overflow entries, must be a ReleasableRegistry.Key, or the cast throws
        // ClassCastException.
        if (!this.immutable) {
            for (int i = 0; i < getArraySize(); i += 1) {
                Object key = getEntryAt(i).getKey();
                ((ReleasableRegistry.Key) key).release();
            }

            for (Object item : this.getOverflowEntries()) {
                Map.Entry entry = (Map.Entry) item;
                Object key = entry.getKey();
                ((ReleasableRegistry.Key) key).release();
            }
        }
        super.makeImmutable();
    }
}
