package unnamed;

import java.util.Iterator;

/** Read-only iterator over a ReadOnlyStringList's delegate: reads pass through, remove throws. */
public final class ImmutableStringIterator implements Iterator<String> {
    public final Iterator<String> iterator;

    public ImmutableStringIterator(ReadOnlyStringList list) {
        this.iterator = list.delegate.iterator();
    }

    @Override
    public final boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public final String next() {
        return iterator.next();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
