/*
 * Read-only list whose queries all work through get and size: iteration, search, equality and
 * hashing walk indexes. copyOf and subList build ArrayBackedImmutableList or ImmutableSubList
 * instances, reusing the shared EMPTY list and EMPTY_ITERATOR when nothing is left. Every mutator
 * throws UnsupportedOperationException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ImmutableList<E> extends ImmutableCollection<E> implements List<E>, RandomAccess {
    /**
     * One iterator shared by all empty lists, built over the empty array-backed list at position
     * 0.
     */
    public static final ImmutableListIterator EMPTY_ITERATOR =
            new ImmutableListIterator<>(ArrayBackedImmutableList.EMPTY, 0);

    public static ImmutableList copyOf(ArrayList list) {

        if ((Object) list instanceof ImmutableCollection) {
            ImmutableList immutableList = ((ImmutableCollection) (Object) list).asImmutableList();
            if (immutableList.isPartialView()) {
                Object[] array = immutableList.toArray();
                int length = array.length;
                if (length == 0) {
                    immutableList = ArrayBackedImmutableList.EMPTY;
                } else {
                    immutableList = new ArrayBackedImmutableList<>(array, length);
                }
            }
            return immutableList;
        }
        // A plain list is copied to a fresh array and each slot is checked. The first null throws
        // NullPointerException with a message built from "at index " and its position. An empty
        // list yields the shared EMPTY.
        Object[] array = list.toArray();
        int length = array.length;
        for (int i = 0; i < length; i++) {
            if (array[i] == null) {
                throw new NullPointerException(Iterators.appendIndex(20, "at index ", i));
            }
        }
        return length == 0 ? ArrayBackedImmutableList.EMPTY
                : new ArrayBackedImmutableList<>(array, length);
    }

    @Override
    public final ImmutableListIterator newIterator() {
        return listIterator(0);
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    public final ListIterator listIterator() {
        return listIterator(0);
    }

    /**
     * Bounds are checked first. A range covering the whole list returns this, and an empty range
     * returns the shared EMPTY. Otherwise the result is an ImmutableSubList of this list from
     * fromIndex with toIndex - fromIndex elements: with size 5, subList(1, 4) gives length 3 from
     * index 1.
     */
    public ImmutableList<E> subList(int fromIndex, int toIndex) {
        MathUtils.checkPositionIndexes(fromIndex, toIndex, size());
        int length = toIndex - fromIndex;
        if (length == size()) {
            return this;
        }
        if (length == 0) {
            return ArrayBackedImmutableList.EMPTY;
        }
        return new ImmutableSubList(this, fromIndex, length);
    }

    /**
     * After index is checked against size(), an empty list always yields the shared
     * EMPTY_ITERATOR.
     */
    public final ImmutableListIterator listIterator(int index) {
        MathUtils.checkPositionIndex(index, size());
        return isEmpty() ? EMPTY_ITERATOR : new ImmutableListIterator<>(this, index);
    }

    public final boolean contains(Object element) {
        return indexOf(element) >= 0;
    }

    public final ImmutableList<E> asImmutableList() {
        return this;
    }

    /**
     * Any List can be equal, not only an immutable one. Sizes must match, then RandomAccess lists
     * are compared by index and others through both iterators, so this list of [a, b] equals an
     * ArrayList or a LinkedList of [a, b].
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof List) {
            List list = (List) obj;
            int size = size();
            if (size == list.size()) {
                if (list instanceof RandomAccess) {
                    for (int i = 0; i < size; i++) {
                        E element = get(i);
                        Object other = list.get(i);
                        if (element != other && (element == null || !element.equals(other))) {
                            return false;
                        }
                    }
                    return true;
                }
                ImmutableListIterator it = listIterator(0);
                Iterator otherIt = list.iterator();
                while (it.hasNextElement()) {
                    if (!otherIt.hasNext()) {
                        return false;
                    }
                    Object element = it.nextElement();
                    Object other = otherIt.next();
                    if (element != other && (element == null || !element.equals(other))) {
                        return false;
                    }
                }
                return !otherIt.hasNext();
            }
        }
        return false;
    }

    /**
     * A null argument returns -1 without scanning; otherwise the result is the first index whose
     * element equals it, or -1.
     */
    public final int indexOf(Object element) {
        int i;

        if (element == null) {
            return -1;
        } else {
            int size = size();
            i = 0;
            while (true) {
                if (i >= size) {
                    return -1;
                }
                if (element.equals(get(i))) {
                    break;
                }
                i++;
            }
        }
        return i;
    }

    /**
     * Uses the List hash formula, so it agrees with equals against other lists: start at 1, then
     * hash = hash * 31 + element hash. Elements hashing to 2 and 3 give (1 * 31 + 2) * 31 + 3 =
     * 1026. A null element would throw NullPointerException here.
     */
    public final int hashCode() {
        int size = size();
        int hash = 1;
        for (int i = 0; i < size; i++) {
            hash = (hash * 31) + get(i).hashCode();
        }
        return hash;
    }

    /**
     * Scans from the end, so the first match is the last occurrence; a null argument returns -1.
     */
    public final int lastIndexOf(Object element) {
        int found = -1;
        if (element != null) {
            for (int index = size() - 1; index >= 0; index--) {
                if (element.equals(get(index))) {
                    found = index;
                    break;
                }
            }
            return found;
        }
        return -1;
    }

    /**
     * dest must have at least size() slots, and toArray supplies one that does.
     */
    @Override
    public void copyInto(Object[] dest) {
        int size = size();
        for (int i = 0; i < size; i++) {
            dest[i] = get(i);
        }
    }

    @Deprecated
    public final void add(int i, E e) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    public final boolean addAll(int i, Collection<? extends E> collection) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    public final E remove(int i) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    public final E set(int i, E e) {
        throw new UnsupportedOperationException();
    }
}
