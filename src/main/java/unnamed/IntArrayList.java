/*
 * Stores a list of ints unboxed in a growable array and exposes it through the boxed List API:
 * values holds the elements in its first size slots, and the rest is spare capacity. Every mutator
 * calls ensureMutable first, and inserts, removals and addAll bump modCount. Another IntArrayList
 * gets array-level fast paths in addAll and equals; any other collection goes through the
 * superclass.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class IntArrayList extends GuardedList implements RandomAccess, PrimitiveList {

    /**
     * Its length is the capacity and must be at least size; slots from size upward hold stale
     * values that nothing reads.
     */
    public int[] values;
    public int size;

    public IntArrayList() {
        this(new int[10], 0);
    }

    /**
     * The array is kept as given, not copied, and size must not exceed its length.
     */
    public IntArrayList(int[] values, int size) {
        this.values = values;
        this.size = size;
    }

    static {
        new IntArrayList(new int[0], 0).mutable = false;
    }

    /**
     * index may equal size, which appends. With spare room the tail shifts right in place; when
     * the array is full, a new one is filled around a gap at index in one pass. For example,
     * [1,2,3] with no spare room and add(1, 9) copies 1 before the gap and 2,3 after it, then
     * writes 9, giving [1,9,2,3].
     */
    @Override
    public void add(int index, Object element) {
        int intValue = ((Integer) element).intValue();
        ensureMutable();
        if (index < 0 || index > this.size) {
            throw new IndexOutOfBoundsException(ConcatUtil.newBuilder("Index:", index, ", Size:").append(this.size).toString());
        }
        int[] array = this.values;
        if (this.size < array.length) {
            System.arraycopy(array, index, array, index + 1, this.size - index);
        } else {
            int newCapacity = ViewInflater.mulDivAdd(this.size, 3, 2, 1);
            int[] grown = new int[newCapacity];
            System.arraycopy(array, 0, grown, 0, index);
            System.arraycopy(this.values, index, grown, index + 1, this.size - index);
            this.values = grown;
        }
        this.values[index] = intValue;
        this.size++;
        modCount++;
    }

    @Override
    public boolean add(Object element) {
        addInt(((Integer) element).intValue());
        return true;
    }

    @Override
    public boolean addAll(Collection collection) {
        ensureMutable();
        Charset charset = InternalUtil.CHARSET;
        collection.getClass();
        if (!(collection instanceof IntArrayList)) {
            return super.addAll(collection);
        }
        IntArrayList other = (IntArrayList) collection;
        int otherSize = other.size;
        // Adding an empty list reports no change and leaves modCount alone.
        if (otherSize == 0) {
            return false;
        }
        int currentSize = this.size;
        // Written as a subtraction so that the check itself cannot overflow; a combined size past
        // Integer.MAX_VALUE throws OutOfMemoryError.
        if (Integer.MAX_VALUE - currentSize < otherSize) {
            throw new OutOfMemoryError();
        }
        int newSize = currentSize + otherSize;
        int[] array = this.values;
        // Grows to exactly the new size with no spare room: size 8 in capacity 10 plus 5 elements
        // gives a 13-slot array.
        if (newSize > array.length) {
            this.values = Arrays.copyOf(array, newSize);
        }
        System.arraycopy(other.values, 0, this.values, this.size, other.size);
        this.size = newSize;
        modCount++;
        return true;
    }

    /**
     * The copy gets its own array of the requested capacity, so later changes to either list leave
     * the other alone.
     */
    @Override
    public InternalUtil.CopyableList mutableCopyWithCapacity(int capacity) {
        if (capacity < this.size) {
            throw new IllegalArgumentException();
        }
        return new IntArrayList(Arrays.copyOf(this.values, capacity), this.size);
    }

    @Override
    public boolean contains(Object element) {
        return indexOf(element) != -1;
    }

    public void addInt(int value) {
        ensureMutable();
        int[] array = this.values;
        if (this.size == array.length) {
            int currentSize = this.size;
            int newCapacity = ViewInflater.mulDivAdd(currentSize, 3, 2, 1);
            int[] grown = new int[newCapacity];
            System.arraycopy(array, 0, grown, 0, currentSize);
            this.values = grown;
        }
        this.values[this.size++] = value;
    }

    /**
     * Only the first size slots are compared, so spare capacity never affects equality: values
     * {1,2,0} with size 2 equals {1,2} with size 2.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IntArrayList)) {
            return super.equals(other);
        }
        IntArrayList otherList = (IntArrayList) other;
        if (this.size != otherList.size) {
            return false;
        }
        int[] otherValues = otherList.values;
        for (int i = 0; i < this.size; i++) {
            if (this.values[i] != otherValues[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Valid indices run from 0 to size - 1; add at an index does its own check, which also allows
     * size.
     */
    public final void ensureIndexInRange(int index) {
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException(ConcatUtil.newBuilder("Index:", index, ", Size:").append(this.size).toString());
        }
    }

    @Override
    public Object get(int index) {
        ensureIndexInRange(index);
        return Integer.valueOf(this.values[index]);
    }

    /**
     * Same formula as List.hashCode, with each Integer hashing to its own value, so the result
     * agrees with any equal List of Integers.
     */
    @Override
    public int hashCode() {
        int hash = 1;
        for (int i = 0; i < this.size; i++) {
            hash = (hash * 31) + this.values[i];
        }
        return hash;
    }

    /**
     * Returns the first match; null or a non-Integer gives -1.
     */
    @Override
    public int indexOf(Object element) {
        if (!(element instanceof Integer)) {
            return -1;
        }
        int intValue = ((Integer) element).intValue();
        int currentSize = this.size;
        for (int i = 0; i < currentSize; i++) {
            if (this.values[i] == intValue) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Object remove(int index) {
        ensureMutable();
        ensureIndexInRange(index);
        int[] array = this.values;
        int removed = array[index];
        int currentSize = this.size;
        // Removing the last element needs no shift; its old value stays behind in the now-spare
        // slot.
        if (index < currentSize - 1) {
            System.arraycopy(array, index + 1, array, index, (currentSize - index) - 1);
        }
        this.size--;
        modCount++;
        return Integer.valueOf(removed);
    }

    /**
     * Only the order of the bounds is checked. The tail from toIndex slides down to fromIndex:
     * size 5 with fromIndex 1 and toIndex 3 moves elements 3 and 4 into slots 1 and 2 and leaves
     * size 3.
     */
    @Override
    public void removeRange(int fromIndex, int toIndex) {
        ensureMutable();
        if (toIndex < fromIndex) {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        }
        int[] array = this.values;
        System.arraycopy(array, toIndex, array, fromIndex, this.size - toIndex);
        this.size -= toIndex - fromIndex;
        modCount++;
    }

    /**
     * Returns the old value; modCount is not bumped because the size does not change.
     */
    @Override
    public Object set(int index, Object element) {
        int intValue = ((Integer) element).intValue();
        ensureMutable();
        ensureIndexInRange(index);
        int[] array = this.values;
        int previous = array[index];
        array[index] = intValue;
        return Integer.valueOf(previous);
    }

    @Override
    public int size() {
        return this.size;
    }
}
