package unnamed;

import androidx.collection.ArrayMap;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * An array-backed map whose entries can be read by position; its position iterators walk the
 * entries in order, each reading the element at a position.
 */
public class IndexedMap<K, V> extends ArrayMap<K, V> {
    /** The key at a position. */
    public K elementAt(int index) {
        return keyAt(index);
    }

    /** Iterates over positions 0 .. size-1, reading the element at each. */
    public abstract class IndexIterator<T> implements Iterator<T> {
        public int position;

        public abstract T getItem(int index);

        @Override
        public boolean hasNext() {
            return position < size();
        }

        @Override
        public T next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            return getItem(position++);
        }
    }
}
