/*
 * A list backed by an ArrayList; add, set and remove call ensureIsMutable first and bump modCount
 * after the change. EMPTY is one shared instance, frozen in the static block.
 * mutableCopyWithCapacity copies the items into a new backing list with the requested capacity.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class GrowableList<E> extends MutableListBase<E> implements MutableList<E> {
    public static final GrowableList<Object> EMPTY;

    static {
        GrowableList<Object> list = new GrowableList<>(new ArrayList<>(10));
        EMPTY = list;
        // Frozen after construction, so any add, set or remove on EMPTY is stopped by
        // ensureIsMutable.
        list.isMutable = false;
    }

    public final List<E> items;

    public GrowableList(ArrayList<E> items) {
        this.items = items;
    }

    @Override
    public final void add(int position, E item) {
        ensureIsMutable();
        this.items.add(position, item);
        // modCount goes up only after the change succeeds; an add that throws leaves it unchanged.
        ++this.modCount;
    }

    @Override
    public final E get(int index) {
        return this.items.get(index);
    }

    @Override
    public final MutableList<E> mutableCopyWithCapacity(int offset) {
        // The capacity must be at least the current size: with size 5, a capacity of 8 copies the
        // items and a capacity of 3 throws IllegalArgumentException.
        if (offset >= this.size()) {
            ArrayList<E> list = new ArrayList<>(offset);
            list.addAll(this.items);
            return new GrowableList<E>(list);
        }
        throw new IllegalArgumentException();
    }

    @Override
    public final E set(int index, E object) {
        ensureIsMutable();
        E ret = this.items.set(index, object);
        ++this.modCount;
        return ret;
    }

    @Override
    public final E remove(int position) {
        ensureIsMutable();
        E item = this.items.remove(position);
        ++this.modCount;
        return item;
    }

    @Override
    public final int size() {
        return this.items.size();
    }
}
