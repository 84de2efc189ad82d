/*
 * Exposes a StringCollection's values as a read-only raw Iterator: hasNext and next delegate to an
 * iterator taken at construction, and remove always throws.
 */
package unnamed;

import java.util.Iterator;

public final class StringIteratorAdapter implements Iterator {

    public final Iterator<String> iterator;

    public StringIteratorAdapter(StringCollection collection) {
        this.iterator = collection.values.iterator();
    }


    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }


    @Override
    public final Object next() {
        return this.iterator.next();
    }


    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
