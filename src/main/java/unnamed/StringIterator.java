/*
 * A read-only iterator over a wrapper's delegate collection, built from either a ListViewWrapper
 * or a StringListView.
 */
package unnamed;

import java.util.Iterator;

public final class StringIterator implements Iterator {

    public StringIterator(ListViewWrapper listViewWrapper) {
        delegate = listViewWrapper.delegate.iterator();
    }

    public StringIterator(StringListView stringListView) {
        delegate = stringListView.delegate.iterator();
    }

    public final Iterator delegate;

    @Override
    public final boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public final Object next() {
        // The cast throws ClassCastException on any element that is not a String.
        return (String) delegate.next();
    }

    @Override
    public final void remove() {
        // Removal is refused, so the delegate cannot be changed through this iterator.
        throw new UnsupportedOperationException();
    }
}
