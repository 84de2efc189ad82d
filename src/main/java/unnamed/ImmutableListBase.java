/*
 * Base for read-only random-access lists built on size() and get(int): searching, equality,
 * hashing, copying, iteration and sub-ranges all derive from those two methods, and every mutator
 * throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ImmutableListBase<E> extends AbstractSetBase<E> implements List<E>, RandomAccess {
    /**
     * Shared by every empty list so listIterator allocates nothing when size() is 0.
     */
    public static final ImmutableListIterator emptyIterator = new ImmutableListIterator<>(EmptyList.EMPTY, 0);

    @Override
    @Deprecated
    public final void add(int index, E element) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean addAll(int index, Collection<? extends E> collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int copyInto(Object[] array) {
        // Writes from array index 0 and returns the count written; array must hold at least size()
        // slots or an ArrayIndexOutOfBoundsException follows.
        int size = size();
        for (int i = 0; i < size; i++) {
            array[0 + i] = get(i);
        }
        return 0 + size;
    }

    @Override
    public final ReadOnlyIterator<E> readOnlyIterator() {
        // The cast holds only as long as listIterator() returns an object that is a
        // ReadOnlyListIterator.
        return (ReadOnlyListIterator) listIterator();
    }

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) >= 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof List) {
            List list = (List) obj;
            int size = size();
            if (size == list.size()) {
                // RandomAccess lists are compared by index; any other list is walked with its own
                // iterator instead of being indexed.
                if (list instanceof RandomAccess) {
                    for (int i = 0; i < size; i++) {
                        Object element = get(i);
                        Object other = list.get(i);
                        // Elements match when they are the same reference, including both null, or
                        // when a non-null element equals the other.
                        if (!(element != other ? element != null && element.equals(other) : true)) {
                            return false;
                        }
                    }
                    return true;
                }
                int index = 0;
                Iterator it = list.iterator();
                while (index < size()) {
                    if (!it.hasNext()) {
                        return false;
                    }
                    Object element = get(index);
                    index++;
                    Object next = it.next();
                    if (!(element != next ? element != null && element.equals(next) : true)) {
                        return false;
                    }
                }
                // After the sizes match, the other list's iterator must also be exhausted, which
                // catches a list whose iteration yields more elements than its size() reports.
                if (!it.hasNext()) {
                    return true;
                }
            }
        }
        return false;
    }

    public ImmutableListBase<E> subsequence(int fromIndex, int toIndex) {
        ObjectUtils.checkRangeBounds(fromIndex, toIndex, size());
        // For example, fromIndex 2 and toIndex 5 on a 10-element list give length 3 and a SubList
        // starting at 2; the whole range returns this unchanged.
        int length = toIndex - fromIndex;
        if (length == size()) {
            return this;
        }
        if (length == 0) {
            return (ImmutableListBase<E>) (ImmutableListBase<?>) EmptyList.EMPTY;
        }
        return new SubList(this, fromIndex, length);
    }

    @Override
    public final int hashCode() {
        int size = size();
        int hash = 1;
        for (int i = 0; i < size; i++) {
            // The double complement leaves the value as is, giving the usual List hash of 31 *
            // hash + element hash; every element must be non-null or this throws.
            hash = ~(~((hash * 31) + get(i).hashCode()));
        }
        return hash;
    }

    @Override
    public final int indexOf(Object obj) {
        // null always gives -1, matching the non-null elements that hashCode assumes.
        if (obj == null) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (obj.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Iterator<E> iterator() {
        return readOnlyIterator();
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj == null) {
            return -1;
        }
        for (int index = size() - 1; index >= 0; index--) {
            if (obj.equals(get(index))) {
                return index;
            }
        }
        return -1;
    }

    @Override
    public final ListIterator<E> listIterator() {
        return (ReadOnlyListIterator) listIterator(0);
    }

    @Override
    public final ListIterator<E> listIterator(int index) {
        // index may equal size(), placing the cursor after the last element.
        ObjectUtils.checkPositionIndex(index, size());
        return isEmpty() ? emptyIterator : new ImmutableListIterator(this, index);
    }

    @Override
    @Deprecated
    public final E remove(int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final E set(int index, E element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<E> subList(int fromIndex, int toIndex) {
        return subsequence(fromIndex, toIndex);
    }
}
