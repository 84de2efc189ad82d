/*
 * Read-only view over a LazyStringList. The reads get, getRaw, size and getUnderlyingElements all
 * forward to the delegate, so later changes to the delegate show through this view.
 * add(ByteString) throws, and iterators come from immutable wrapper classes. The add, set and
 * remove methods inherited from AbstractList throw UnsupportedOperationException by default.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class ReadOnlyStringList extends AbstractList<String> implements LazyStringList, RandomAccess {

    public final LazyStringList delegate;

    public ReadOnlyStringList(LazyStringList list) {
        this.delegate = list;
    }

    @Override
    public final LazyStringList getUnmodifiableView() {
        // The list is already read-only, so it returns itself instead of wrapping itself again.
        return this;
    }

    @Override
    public final List<?> getUnderlyingElements() {
        return this.delegate.getUnderlyingElements();
    }

    @Override
    public final void add(ByteString element) {
        // Every write path fails, including this LazyStringList-specific add.
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object getRaw(int i) {
        return this.delegate.getRaw(i);
    }

    @Override
    public final String get(int i) {
        return this.delegate.get(i);
    }

    @Override
    public final Iterator<String> iterator() {
        return new ImmutableStringIterator(this);
    }

    @Override
    public final ListIterator<String> listIterator(int i) {
        return new ImmutableStringListIterator(this, i);
    }

    @Override
    public final int size() {
        return this.delegate.size();
    }
}
