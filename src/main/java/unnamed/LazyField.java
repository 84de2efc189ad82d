/*
 * Wraps lazily held message values for map use. LazyField forwards equals, hashCode and toString
 * to the result of resolve(null). EntryIterator wraps an entry iterator and swaps each entry whose
 * value is a LazyField for a LazyEntry. A LazyEntry resolves the value on each getValue and
 * replaces the held message on setValue.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import com.google.protobuf.MessageLite;

public final class LazyField extends LazyMessageHolder {
    /** Read by LazyFieldEntry before it refuses a stored field; nothing sets it. */
    public static int marker;

    @Override
    public final boolean equals(Object obj) {
        return resolve(null).equals(obj);
    }

    @Override
    public final int hashCode() {
        return resolve(null).hashCode();
    }

    @Override
    public final String toString() {
        return resolve(null).toString();
    }

    public static final class EntryIterator<K> implements
            Iterator {

        @Override
        public final boolean hasNext() {
            return iterator.hasNext();
        }

        @Override
        public final Object next() {
            // Entries whose values are not LazyField pass through unchanged, so callers get either
            // the original entry or a LazyEntry.
            Map.Entry entry = (Map.Entry) iterator.next();
            if (entry.getValue() instanceof LazyField)
                return new LazyEntry(entry);
            else
                return entry;
        }

        @Override
        public final void remove() {
            // Removal is delegated to the wrapped iterator, so it acts on whatever collection that
            // iterator walks.
            iterator.remove();
        }

        public final Iterator<Map.Entry<K, Object>> iterator;

        public EntryIterator(Iterator<Map.Entry<K, Object>> iterator1) {
            iterator = iterator1;
        }
    }

    public static final class LazyEntry<K> implements
            Map.Entry<K, Object> {

        @Override
        public final K getKey() {
            return entry.getKey();
        }

        @Override
        public final Object getValue() {
            // A null holder gives null; otherwise the value is resolved again on every call.
            LazyMessageHolder value = entry.getValue();
            if (value == null) {
                return null;
            } else {
                return value.resolve(null);
            }
        }

        @Override
        public final Object setValue(Object value) {
            // Only MessageLite values are accepted. pendingBytes is cleared so the holder keeps only
            // the new message. Returns the previous message field as stored, without resolving any
            // pending bytes.
            if (!(value instanceof MessageLite)) {
                throw new IllegalArgumentException("LazyField now only used for MessageSet, and the value of MessageSet must be an instance of MessageLite");
            } else {
                LazyMessageHolder lazy = entry.getValue();
                MessageLite oldValue = lazy.message;
                lazy.pendingBytes = null;
                lazy.message = (MessageLite) value;
                return oldValue;
            }
        }

        public final Map.Entry<K, LazyField> entry;

        /**
         * This constructor always throws (throw null raises NullPointerException), so entry is set
         * only through the one-argument constructor.
         */
        public LazyEntry() {
            throw null;
        }

        public LazyEntry(Map.Entry entry1) {
            entry = entry1;
        }

    }


}
