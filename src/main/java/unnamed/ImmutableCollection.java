/*
 * Base for read-only collections: each mutator throws UnsupportedOperationException, iterator
 * delegates to newIterator, and toArray either slices a backing array or fills an array through
 * copyInto. copyInto, asImmutableList, internalArray, internalArrayStart and internalArrayEnd
 * throw NullPointerException here, so a subclass that reaches those paths must override them.
 */
package unnamed;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public abstract class ImmutableCollection<E> extends AbstractCollection<E> implements Serializable {
    public static final Object[] EMPTY_ARRAY;
    abstract boolean isPartialView();

    public abstract ImmutableListIterator newIterator();

    static {
        EMPTY_ARRAY = new Object[0];
    }

    public void copyInto(Object[] array) {
        throw null;
    }

    public ImmutableList<E> asImmutableList() {
        throw null;
    }

    @Deprecated
    public final boolean add(E e) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    public final boolean addAll(Collection<? extends E> collection) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    public final boolean remove(Object object) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    public final boolean removeAll(Collection<?> collection) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    public final boolean retainAll(Collection<?> collection) {
        throw new UnsupportedOperationException();
    }

    public final Object[] toArray() {
        // With the zero-length EMPTY_ARRAY as the argument, an empty collection gets that shared
        // array back and any other collection gets a new array.
        return toArray(EMPTY_ARRAY);
    }

    public final <T> T[] toArray(T[] tArr) {
        int size = size();
        // When tArr is too small, a backing array, if there is one, is copied from
        // internalArrayStart to internalArrayEnd into tArr's type. Otherwise a new array of tArr's
        // component type with exactly size() slots is filled.
        if (tArr.length < size) {
            Object[] internalArray = internalArray();
            if (internalArray != null) {
                return (T[]) Arrays.copyOfRange(internalArray, internalArrayStart(), internalArrayEnd(), tArr.getClass());
            }
            Object[] objArr = tArr;
            tArr = (T[]) ((Object[]) Array.newInstance(objArr.getClass().getComponentType(), size));
        } else if (tArr.length > size) {
            // When tArr is large enough, size 3 into length 5 fills slots 0 to 2 and nulls slot 3
            // to mark the end.
            tArr[size] = null;
        }
        copyInto((Object[]) tArr);
        return tArr;
    }

    public Object[] internalArray() {
        throw null;
    }

    int internalArrayStart() {
        throw null;
    }

    int internalArrayEnd() {
        throw null;
    }

    public Iterator<E> iterator() {
        return newIterator();
    }
}
