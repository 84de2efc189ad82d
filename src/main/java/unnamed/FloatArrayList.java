/*
 * Growable list of primitive floats backed by an array and a live element count, exposing boxed
 * Float values through the List methods. Every mutator calls ensureMutable before changing
 * anything, and structural changes bump modCount. Slots at and beyond elementCount are spare
 * capacity, ignored by reads, equality and hashing. equals and hashCode compare float bit
 * patterns, while indexOf and contains use ==.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class FloatArrayList extends GuardedList implements RandomAccess, ProtobufList {

    static {
        new FloatArrayList(new float[0], 0).mutable = false;
    }

    /**
     * Backing storage. Its length is the capacity, and only the first elementCount slots hold
     * elements.
     */
    public float[] elements;
    public int elementCount;

    /**
     * Starts empty with room for 10 floats.
     */
    public FloatArrayList() {
        this(new float[10], 0);
    }

    /**
     * Uses the given array directly as storage, with its first count slots in use.
     */
    public FloatArrayList(float[] elements, int count) {
        this.elements = elements;
        this.elementCount = count;
    }

    public final void addFloat(float value) {
        ensureMutable();
        int size = this.elementCount;
        float[] array = this.elements;
        // A full array is replaced by a larger one, sized by CapacityMath.grow, before the value
        // is written at the old count.
        if (size == array.length) {
            float[] grown = new float[CapacityMath.grow(size, 3, 2, 1)];
            System.arraycopy(array, 0, grown, 0, size);
            this.elements = grown;
        }
        float[] dest = this.elements;
        int index = this.elementCount;
        this.elementCount = index + 1;
        dest[index] = value;
    }

    @Override
    public final void add(int index, Object element) {
        float[] array;
        // Unboxing runs before ensureMutable, so null throws NullPointerException and a
        // non-Float throws ClassCastException, even on an immutable list.
        float floatValue = (Float) element;
        ensureMutable();
        // index may equal elementCount, which appends; anything outside [0, elementCount] throws.
        if (index >= 0) {
            int size = this.elementCount;
            if (index <= size) {
                array = this.elements;
                if (size < array.length) {
                    // With room to spare, the tail starting at index shifts one slot right in
                    // place to open the gap.
                    System.arraycopy(array, index, array, index + 1, size - index);
                } else {
                    float[] grown = new float[CapacityMath.grow(size, 3, 2, 1)];
                    // When growing, head and tail are copied separately, leaving the slot at index
                    // free.
                    System.arraycopy(array, 0, grown, 0, index);
                    System.arraycopy(this.elements, index, grown, index + 1, this.elementCount - index);
                    this.elements = grown;
                }
                this.elements[index] = floatValue;
                this.elementCount++;
                this.modCount++;
                return;
            }
        }
        throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
    }

    @Override
    public final boolean add(Object element) {
        addFloat(((Float) element).floatValue());
        return true;
    }

    @Override
    public final boolean addAll(Collection collection) {
        ensureMutable();
        Charset charset = InternalUtil.CHARSET;
        // Calling getClass on a null collection throws NullPointerException before anything
        // changes.
        collection.getClass();
        if (!(collection instanceof FloatArrayList)) {
            // Other collection types go through the superclass's element-by-element path.
            return super.addAll(collection);
        }
        FloatArrayList floatArrayList = (FloatArrayList) collection;
        int added = floatArrayList.elementCount;
        // Adding an empty FloatArrayList changes nothing and returns false.
        if (added == 0) {
            return false;
        }
        int size = this.elementCount;
        // Rejects a combined size above Integer.MAX_VALUE before size + added could overflow.
        if (Integer.MAX_VALUE - size < added) {
            throw new OutOfMemoryError();
        }
        int newSize = size + added;
        float[] array = this.elements;
        if (newSize > array.length) {
            // Grows to exactly the new size with no spare room: 8 elements plus 5 in a 10-slot
            // array gives 13 slots.
            this.elements = Arrays.copyOf(array, newSize);
        }
        System.arraycopy(floatArrayList.elements, 0, this.elements, this.elementCount, floatArrayList.elementCount);
        this.elementCount = newSize;
        this.modCount++;
        return true;
    }

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) != -1;
    }

    @Override
    public final boolean equals(Object obj) {
        int i;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FloatArrayList)) {
            return super.equals(obj);
        }
        FloatArrayList floatArrayList = (FloatArrayList) obj;
        if (this.elementCount != floatArrayList.elementCount) {
            return false;
        }
        float[] other = floatArrayList.elements;
        for (i = 0; i < this.elementCount; i++) {
            // Comparing bit patterns makes NaN equal to NaN and 0.0 unequal to -0.0.
            if (Float.floatToIntBits(this.elements[i]) != Float.floatToIntBits(other[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object get(int index) {
        checkIndex(index);
        return Float.valueOf(this.elements[index]);
    }

    @Override
    public final int hashCode() {
        int hash = 1;
        for (int i = 0; i < this.elementCount; i++) {
            // Same 31-based formula as List.hashCode, using each element's bit pattern, which is
            // what Float.hashCode returns.
            hash = (hash * 31) + Float.floatToIntBits(this.elements[i]);
        }
        return hash;
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Float)) {
            return -1;
        }
        float floatValue = ((Float) obj).floatValue();
        int size = this.elementCount;
        for (int i = 0; i < size; i++) {
            // == never matches NaN, so contains(NaN) is false even when a NaN is stored, and
            // searching for -0.0 finds 0.0.
            if (this.elements[i] == floatValue) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final MutableList mutableCopyWithCapacity(int capacity) {
        // The copy's capacity is exactly the requested value and it keeps the same count. A
        // capacity below the count is rejected.
        if (capacity >= this.elementCount) {
            return new FloatArrayList(Arrays.copyOf(this.elements, capacity), this.elementCount);
        }
        throw new IllegalArgumentException();
    }

    @Override
    public final Object remove(int index) {
        ensureMutable();
        checkIndex(index);
        float[] array = this.elements;
        float removed = array[index];
        int size = this.elementCount;
        // Only elements after index shift left; removing the last element just shrinks the count.
        if (index < size - 1) {
            System.arraycopy(array, index + 1, array, index, size - index - 1);
        }
        this.elementCount--;
        this.modCount++;
        return Float.valueOf(removed);
    }

    @Override
    public final void removeRange(int fromIndex, int toIndex) {
        ensureMutable();
        // Only the order of the bounds is checked. With 5 elements, removing [1, 3) moves elements
        // 3 and 4 into slots 1 and 2 and leaves a count of 3.
        if (toIndex >= fromIndex) {
            float[] array = this.elements;
            System.arraycopy(array, toIndex, array, fromIndex, this.elementCount - toIndex);
            this.elementCount -= toIndex - fromIndex;
            this.modCount++;
            return;
        }
        throw new IndexOutOfBoundsException("toIndex < fromIndex");
    }

    @Override
    public final Object set(int index, Object element) {
        float floatValue = ((Float) element).floatValue();
        ensureMutable();
        checkIndex(index);
        float[] array = this.elements;
        float previous = array[index];
        array[index] = floatValue;
        return Float.valueOf(previous);
    }

    @Override
    public final int size() {
        return this.elementCount;
    }

    public final void checkIndex(int index) {
        // Valid indices run from 0 through elementCount - 1.
        if (index < 0 || index >= this.elementCount) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
        }
    }

    /**
     * Produces a message such as "Index:7, Size:3".
     */
    public final String outOfBoundsMessage(int index) {
        int size = this.elementCount;
        StringBuilder sb = new StringBuilder(35);
        sb.append("Index:");
        sb.append(index);
        sb.append(", Size:");
        sb.append(size);
        return sb.toString();
    }
}
