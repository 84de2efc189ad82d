/*
 * Keeps a growable list in an array: size counts the used slots at the front of elements, and the
 * slots after it are spare capacity. Every mutator calls ensureIsMutable first and increments
 * modCount. Reads and in-place changes check bounds through checkIndex.
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

public final class ArrayBackedList<E> extends MutableListBase<E> implements MutableList<E>, RandomAccess {

    /**
     * Shared instance over a zero-length array, marked not mutable in the static block.
     */
    public static final ArrayBackedList<Object> EMPTY = new ArrayBackedList<>(new Object[0], 0);

    static {
        EMPTY.isMutable = false;
    }

    public E[] elements;
    public int size;

    /**
     * Uses the given array as it is; length must not exceed array.length, because get reads
     * elements[index] for any index below size.
     */
    public ArrayBackedList(E[] array, int length) {
        this.elements = array;
        this.size = length;
    }

    /**
     * @param capacity Capacity must be >= size.
     */
    @Override
    public final MutableList<E> mutableCopyWithCapacity(int capacity) {
        // A capacity below size would cut off kept elements. Any slots past the old length are
        // padded with null.
        if (capacity < size) {
            throw new IllegalArgumentException();
        } else {
            E[] copy = Arrays.copyOf(this.elements, capacity);
            return new ArrayBackedList<>(copy, this.size);
        }
    }

    @Override
    public final boolean add(E element) {
        ensureIsMutable();
        int s = size;
        E[] a = elements;
        if (s == a.length) {
            // Grows to 1.5 times plus one. A full array of 4 becomes 7, and a zero-length array
            // becomes 1, so the plus one is what lets an empty array grow at all.
            elements = Arrays.copyOf(a, (s * 3)/2 + 1);
        }
        elements[size++] = element;
        modCount++;
        return true;
    }

    public final void checkIndex(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
        }
    }

    public final String outOfBoundsMessage(int index) {
        // Produces text such as "Index:5, Size:3".
        return StringUtils.concat(35, "Index:", index, ", Size:", size);
    }

    @Override
    public final E get(int index) {
        checkIndex(index);
        return elements[index];
    }

    @Override
    public final void add(int index, E element) {
        ensureIsMutable();
        // index == size is allowed and appends at the end.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
        }
        int s = size;
        E[] a = elements;
        if (s < a.length) {
            // When there is room, elements from index onward shift right by one; at index == size
            // this copies nothing.
            System.arraycopy(a, index, a, index + 1, s - index);
        } else { // grow
            // When growing, the copy is done in two pieces so the slot at index is left open in
            // the new array, with no second shift.
            Object[] result = new Object[Arith.scale(s, 3, 2, 1)];
            System.arraycopy(a, 0, result, 0, index); // copy items before index
            System.arraycopy(elements, index, result, index + 1, size - index); // copy items after index
            elements = (E[]) result;
        }
        elements[index] = element;
        size++;
        modCount++;
    }

    @Override
    public final E set(int index, E element) {
        ensureIsMutable();
        checkIndex(index);
        Object[] a = elements;
        Object result = a[index];
        a[index] = element;
        modCount++;
        return (E) result;
    }

    @Override
    public final int size() {
        return size;
    }

    @Override
    public final E remove(int index) {
        ensureIsMutable();
        checkIndex(index);
        Object[] a = elements;
        Object result = a[index];
        int s = size;
        // Removing the last element needs no shift. The vacated slot at the old size-1 still holds
        // the old reference.
        if (index < s - 1) {
            System.arraycopy(a, index + 1, a, index, s - index - 1);
        }
        size--;
        modCount++;
        return (E) result;
    }
}
