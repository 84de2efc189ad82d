/*
 * Read-only List<String> view over a LazyStringList. Element reads, size and both raw accessors
 * forward to the delegate, and iterators are built over this view. Mutators are not overridden, so
 * AbstractList's defaults throw UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class StringListView extends AbstractList<String> implements LazyStringList, RandomAccess {

    public final LazyStringList delegate;

    public StringListView(LazyStringList delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object getRawItem(int index) {
        return delegate.getRawItem(index);
    }

    @Override
    public List<?> getRawList() {
        return delegate.getRawList();
    }

    @Override
    public String get(int index) {
        return delegate.get(index);
    }

    @Override
    public Iterator<String> iterator() {
        return new StringIterator(this);
    }

    @Override
    public ListIterator<String> listIterator(final int index) {
        return new StringListIterator(this, index);
    }

    @Override
    public LazyStringList asRaw() {
        // Returns the view itself rather than the delegate, so callers asking for the raw form
        // still cannot mutate through it.
        return this;
    }

    @Override
    public int size() {
        return delegate.size();
    }
}
