/*
 * Read-only List over a StringListSource: size and underlying elements come straight from the
 * delegate, and iterators are read-only types built on this wrapper.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * Mutators are not overridden, so AbstractList's add, set and remove throw
 * UnsupportedOperationException.
 */
public final class ListViewWrapper extends AbstractList implements RandomAccess, StringListSource {
    public final StringListSource delegate;

    public ListViewWrapper(StringListSource source) {
        this.delegate = source;
    }

    @Override
    public final Object get(int i) {
        // get requires the delegate to be a LazyStringArrayList; size does not.
        return ((LazyStringArrayList) this.delegate).get(i);
    }

    @Override
    public final Iterator iterator() {
        return new StringIterator(this);
    }

    @Override
    public final ListIterator listIterator(int i) {
        return new ReadOnlyStringListIterator(this, i);
    }

    @Override
    public final int size() {
        return this.delegate.size();
    }

    /**
     * Already unmodifiable, so the wrapper returns itself rather than wrapping again.
     */
    @Override
    public final StringListSource getUnmodifiableView() {
        return this;
    }

    @Override
    public final List getUnderlyingElements() {
        return this.delegate.getUnderlyingElements();
    }
}
