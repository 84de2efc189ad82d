/*
 * Growable list of primitive doubles that boxes values only at the List boundary. Elements live in
 * array[0, size), and every mutator calls ensureIsMutable first. Insertions shift the tail right
 * and move to a new array when it is full; removals shift it left. add at an index, remove,
 * removeRange and addAll bump modCount. Equality and hashing compare raw bit patterns, while
 * indexOf uses ==.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.RandomAccess;

public final class DoubleArrayList2 extends MutableListBase implements MutableList, RandomAccess {

    static {
        new DoubleArrayList2(new double[0], 0).isMutable = false;
    }

    /**
     * Backing store whose length is the capacity; only indices below size hold elements.
     */
    public double[] array;
    public int size;

    public DoubleArrayList2() {
        this(new double[10], 0);
    }

    public DoubleArrayList2(double[] elements, int size) {
        this.array = elements;
        this.size = size;
    }

    @Override
    public final MutableList mutableCopyWithCapacity(int capacity) {
        if (capacity < size) {
            throw new IllegalArgumentException();
        }
        return new DoubleArrayList2(Arrays.copyOf(array, capacity), size);
    }

    @Override
    public final void add(int index, Object element) {
        double value = (Double) element;
        ensureIsMutable();
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(outOfRangeMessage(index));
        }
        // With spare room, shifts [index, size) right by one in place. For example, with size 3
        // and index 1, the elements at 1-2 move to 2-3.
        if (size < array.length) {
            System.arraycopy(array, index, array, index + 1, size - index);
        } else {
            // When the array is full, Arith.scale on the size gives the new capacity. The prefix
            // and the shifted suffix are copied in one pass, so each element is copied once.
            int newCapacity = Arith.scale(size, 3, 2, 1);
            double[] grown = new double[newCapacity];

            System.arraycopy(array, 0, grown, 0, index);
            System.arraycopy(array, index, grown, index + 1, size - index);
            array = grown;
        }

        array[index] = value;
        size++;
        modCount++;
    }

    public final void addDouble(double element) {
        ensureIsMutable();
        // Appends without shifting, and grows the same way as add at an index when the array is
        // full.
        if (size == array.length) {
            double[] grown = new double[Arith.scale(size, 3, 2, 1)];
            System.arraycopy(array, 0, grown, 0, size);
            array = grown;
        }
        array[size++] = element;
    }

    @Override
    public final boolean add(Object element) {
        addDouble((Double) element);
        return true;
    }

    public final void ensureIndexInRange(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(outOfRangeMessage(index));
        }
    }

    public final String outOfRangeMessage(int index) {
        return StringConcat.concat(35, "Index:", index, ", Size:", size);
    }

    @Override
    public final void removeRange(int fromIndex, int toIndex) {
        ensureIsMutable();
        if (toIndex < fromIndex) {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        }

        // Moves the tail [toIndex, size) down to fromIndex. For example, with size 5, removing [1,
        // 3) copies elements 3-4 to 1-2 and leaves size 3.
        System.arraycopy(array, toIndex, array, fromIndex, size - toIndex);
        size -= (toIndex - fromIndex);
        modCount++;
    }

    @Override
    public final boolean addAll(Collection collection) {
        ensureIsMutable();
        Charset charset = CodecSupport.CHARSET;
        Objects.requireNonNull(collection);
        if (!(collection instanceof DoubleArrayList2)) {
            return super.addAll(collection);
        }
        DoubleArrayList2 list = (DoubleArrayList2) collection;
        int matchedIndexAfter = list.size;
        if (matchedIndexAfter == 0) {
            return false;
        }
        // This is the room left before the int size overflows; a larger source throws
        // OutOfMemoryError instead of wrapping to a negative size.
        int i = Integer.MAX_VALUE - size;
        if (i < matchedIndexAfter) {
            throw new OutOfMemoryError();
        }
        int newSize = size + matchedIndexAfter;
        // Grows to exactly the new size, with no spare capacity.
        if (newSize > array.length) {
            array = Arrays.copyOf(array, newSize);
        }
        System.arraycopy(list.array, 0, array, size, list.size);
        size = newSize;
        modCount++;
        return true;
    }

    @Override
    public final boolean contains(Object element) {
        return indexOf(element) != -1;
    }

    @Override
    public final Object get(int index) {
        ensureIndexInRange(index);
        return array[index];
    }

    @Override
    public final int indexOf(Object element) {
        if (!(element instanceof Double)) {
            return -1;
        }
        double elementToFind = (double) element;
        int matchedIndexAfter = size;
        for (int i = 0; i < matchedIndexAfter; i++) {
            // Uses ==, so NaN is never found and 0.0 matches -0.0, unlike equals below.
            if (array[i] == elementToFind) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Object remove(int index) {
        ensureIsMutable();
        ensureIndexInRange(index);
        double value = array[index];
        if (index < size - 1) {

            System.arraycopy(array, index + 1, array, index, size - index - 1);
        }
        size--;
        modCount++;
        return Double.valueOf(value);
    }

    @Override
    public final Object set(int index, Object element) {
        double value = (Double) element;
        ensureIsMutable();
        ensureIndexInRange(index);
        // Replacing a value leaves size and modCount unchanged.
        double originalValue = array[index];
        array[index] = value;
        return originalValue;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DoubleArrayList2)) {
            // A list of another type is compared by the base class.
            return super.equals(o);
        }
        DoubleArrayList2 doubleArrayList2 = (DoubleArrayList2) o;
        if (size != doubleArrayList2.size) {
            return false;
        }

        double[] array = doubleArrayList2.array;
        for (int i = 0; i < size; i++) {
            // Compares bit patterns, so NaN equals NaN but 0.0 and -0.0 differ.
            if (Double.doubleToLongBits(this.array[i]) != Double.doubleToLongBits(array[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = 1;

        for (int i = 0; i < size; i++) {
            // Mixes each element's bit pattern through CodecSupport.hashLong with the List-style
            // 31*hash step, which keeps the hash consistent with the bitwise equals.
            hash = (31 * hash) + CodecSupport.hashLong(Double.doubleToLongBits(array[i]));
        }

        return hash;
    }

    @Override
    public final int size() {
        return size;
    }
}
