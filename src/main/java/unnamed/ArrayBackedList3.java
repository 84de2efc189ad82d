/*
 * Random-access list over a plain array with an explicit size, where the slots from size upward
 * are spare capacity. Every mutator first calls ensureIsMutable and then bumps modCount, and get,
 * set and remove check indexes through checkIndex, so the shared EMPTY instance rejects all
 * writes.
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

public final class ArrayBackedList3 extends MutableListBase implements MutableList, RandomAccess {

    /**
     * The shared empty list has isMutable set to false, so every mutating call on it fails in
     * ensureIsMutable.
     */
    public static final ArrayBackedList3 EMPTY;

    static {
        EMPTY = new ArrayBackedList3(new Object[0], 0);
        EMPTY.isMutable = false;
    }

    /**
     * Backing storage; only the first size slots hold elements.
     */
    public Object[] elements;
    public int size;

    public ArrayBackedList3(Object[] elements, int size) {
        this.elements = elements;
        this.size = size;
    }

    @Override
    public void add(int index, Object obj) {
        ensureIsMutable();
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + size);
        }

        // With spare room, the tail from index onward shifts right by one in place; otherwise a
        // larger array is built and the two halves are copied around the gap.
        if (size < this.elements.length) {
            System.arraycopy(this.elements, index, this.elements, index + 1, size - index);
        } else {
            Object[] newElements = new Object[Arith.scale(size, 3, 2, 1)];
            System.arraycopy(this.elements, 0, newElements, 0, index);
            System.arraycopy(this.elements, index, newElements, index + 1, size - index);
            this.elements = newElements;
        }
        this.elements[index] = obj;
        this.size += 1;
        this.modCount += 1;
    }

    @Override
    public boolean add(Object obj) {
        ensureIsMutable();
        // A full array grows to size*3/2+1, so a capacity of 0 becomes 1, 4 becomes 7 and 10
        // becomes 16.
        if (this.size == this.elements.length) {
            this.elements = Arrays.copyOf(this.elements, ((this.size * 3) / 2) + 1);
        }
        this.elements[this.size++] = obj;
        this.modCount++;
        return true;
    }

    /**
     * Valid range is 0 to size-1; add(int, Object) uses its own check, which also allows index ==
     * size for appending.
     */
    public final void checkIndex(int i) {
        if (i < 0 || i >= this.size) {
            throw new IndexOutOfBoundsException("Index:" + i + ", Size:" + this.size);
        }
    }

    @Override
    public Object get(int i) {
        checkIndex(i);
        return this.elements[i];
    }

    @Override
    public MutableList mutableCopyWithCapacity(int i) {
        // A capacity below the current size would drop elements, so it is rejected.
        if (i < this.size) {
            throw new IllegalArgumentException();
        }
        return new ArrayBackedList3(Arrays.copyOf(this.elements, i), this.size);
    }

    @Override
    public Object remove(int index) {
        ensureIsMutable();
        checkIndex(index);
        Object[] current = this.elements;
        Object removed = current[index];
        int currentSize = this.size;
        // Removing the last element needs no shift; the size drop alone removes it.
        if (index < currentSize - 1) {
            System.arraycopy(current, index + 1, current, index, currentSize - index - 1);
        }
        this.size -= 1;
        this.modCount++;
        return removed;
    }

    @Override
    public Object set(int index, Object value) {
        ensureIsMutable();
        checkIndex(index);
        Object[] current = this.elements;
        Object previous = current[index];
        current[index] = value;
        this.modCount++;
        return previous;
    }

    @Override
    public int size() {
        return this.size;
    }
}
