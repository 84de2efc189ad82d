/*
 * A growable list of primitive doubles held in an array plus a size count, exposed through boxed
 * Double list methods. Every mutator calls ensureIsMutable first. A full array grows to the
 * capacity given by ViewInflater.mulDivAdd, while addAll from another DoubleArrayList grows to
 * exactly the size needed. equals and hashCode compare bit patterns, so NaN equals NaN. indexOf
 * and contains use ==, so NaN is never found and 0.0 matches -0.0.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class DoubleArrayList extends MutableListBase implements RandomAccess, MutableList {
    public double[] elements;
    public int size;

    static {
        DoubleArrayList doubleArrayList = new DoubleArrayList(new double[0], 0);
        doubleArrayList.isMutable = false;
    }


    public DoubleArrayList() {
        // The default capacity is 10 slots, with no elements stored.
        this(new double[10], 0);
    }

    /**
     * Uses the given array as is; size must not exceed its length.
     */
    public DoubleArrayList(double[] elements, int size) {
        this.elements = elements;
        this.size = size;
    }


    @Override
    public final void add(int index, Object element) {
        // Unboxing runs before the mutability check, so a null or non-Double element throws before
        // anything else is checked.
        double doubleValue = ((Double) element).doubleValue();
        ensureIsMutable();
        // index may equal size, which appends; any index outside 0..size throws.
        if (index >= 0) {
            int size = this.size;
            if (index <= size) {
                double[] current = this.elements;
                if (size < current.length) {
                    // With spare capacity, the elements from index onward shift one slot right;
                    // for example, size 3 and index 1 move two elements.
                    System.arraycopy(current, index, current, index + 1, size - index);
                } else {
                    // When full, a larger array is allocated and the elements copied around the
                    // gap at index, so nothing is moved twice.
                    double[] grown = new double[ViewInflater.mulDivAdd(size, 3, 2, 1)];
                    System.arraycopy(current, 0, grown, 0, index);
                    System.arraycopy(this.elements, index, grown, index + 1, this.size - index);
                    this.elements = grown;
                }
                this.elements[index] = doubleValue;
                this.size++;
                modCount++;
                return;
            }
        }
        throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
    }

    @Override
    public final boolean add(Object element) {
        appendDouble((Double) element);
        return true;
    }

    @Override
    public final boolean addAll(Collection collection) {
        ensureIsMutable();
        Charset charset = CodecSupport.CHARSET;
        if (collection == null) {
            throw new NullPointerException();
        }
        if (!(collection instanceof DoubleArrayList)) {
            // Other collection types go through the base class's general addAll.
            return super.addAll(collection);
        }
        DoubleArrayList doubleArrayList = (DoubleArrayList) collection;
        int addedSize = doubleArrayList.size;
        if (addedSize == 0) {
            return false;
        }
        int oldSize = this.size;
        // Rejects a combined size that would overflow int, for example oldSize Integer.MAX_VALUE -
        // 1 with 2 added.
        if (Integer.MAX_VALUE - oldSize < addedSize) {
            throw new OutOfMemoryError();
        }
        int newSize = oldSize + addedSize;
        double[] current = this.elements;
        if (newSize > current.length) {
            // Grows to exactly newSize, which leaves no spare room for later appends.
            this.elements = Arrays.copyOf(current, newSize);
        }
        System.arraycopy(doubleArrayList.elements, 0, this.elements, this.size, doubleArrayList.size);
        this.size = newSize;
        modCount++;
        return true;
    }

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) != -1;
    }

    public final void appendDouble(double value) {
        ensureIsMutable();
        int oldSize = this.size;
        double[] current = this.elements;
        // Grows only when every slot is used; otherwise the value goes straight into the next free
        // slot.
        if (oldSize == current.length) {
            double[] grown = new double[ViewInflater.mulDivAdd(oldSize, 3, 2, 1)];
            System.arraycopy(current, 0, grown, 0, oldSize);
            this.elements = grown;
        }
        double[] target = this.elements;
        int index = this.size;
        this.size = index + 1;
        target[index] = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DoubleArrayList)) {
            // Other lists fall back to the base class's element-wise equality.
            return super.equals(obj);
        }
        DoubleArrayList doubleArrayList = (DoubleArrayList) obj;
        if (this.size != doubleArrayList.size) {
            return false;
        }
        double[] other = doubleArrayList.elements;
        for (int i = 0; i < this.size; i++) {
            // Comparing bit patterns matches Double.equals: NaN equals NaN, and 0.0 differs from
            // -0.0.
            if (Double.doubleToLongBits(this.elements[i]) != Double.doubleToLongBits(other[i])) {
                return false;
            }
        }
        return true;
    }

    public final String outOfBoundsMessage(int index) {
        return TextBuilder.join(35, "Index:", index, ", Size:", this.size);
    }

    @Override
    public final Object get(int index) {
        checkIndex(index);
        return Double.valueOf(this.elements[index]);
    }

    public final void checkIndex(int index) {
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
        }
    }

    @Override
    public final int hashCode() {
        int hash = 1;
        for (int i = 0; i < this.size; i++) {
            // Hashes the same bit patterns that equals compares, so equal lists produce equal
            // hashes.
            hash = (hash * 31) + CodecSupport.hashLong(Double.doubleToLongBits(this.elements[i]));
        }
        return hash;
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Double)) {
            return -1;
        }
        double doubleValue = ((Double) obj).doubleValue();
        int size = this.size;
        for (int i = 0; i < size; i++) {
            // Primitive == never matches NaN and treats 0.0 and -0.0 as equal, unlike equals.
            if (this.elements[i] == doubleValue) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final MutableList mutableCopyWithCapacity(int capacity) {
        // The copy gets its own array, padded with zeros up to capacity; a capacity below size is
        // rejected.
        if (capacity < this.size) {
            throw new IllegalArgumentException();
        }
        return new DoubleArrayList(Arrays.copyOf(this.elements, capacity), this.size);
    }

    @Override
    public final Object remove(int index) {
        ensureIsMutable();
        checkIndex(index);
        double[] current = this.elements;
        double removed = current[index];
        int size = this.size;
        // Removing the last element needs no shift.
        if (index < size - 1) {
            System.arraycopy(current, index + 1, current, index, (size - index) - 1);
        }
        this.size--;
        modCount++;
        return Double.valueOf(removed);
    }

    @Override
    public final void removeRange(int fromIndex, int toIndex) {
        ensureIsMutable();
        // Only the order of the bounds is checked here; an index outside 0..size makes
        // System.arraycopy throw. For example, size 5 with range 1..3 moves elements 3 and 4 down
        // to slots 1 and 2, leaving size 3.
        if (toIndex < fromIndex) {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        }
        double[] current = this.elements;
        System.arraycopy(current, toIndex, current, fromIndex, this.size - toIndex);
        this.size -= toIndex - fromIndex;
        modCount++;
    }

    @Override
    public final Object set(int index, Object element) {
        double doubleValue = ((Double) element).doubleValue();
        ensureIsMutable();
        // Replacing a value leaves modCount unchanged and returns the old value.
        checkIndex(index);
        double[] current = this.elements;
        double previous = current[index];
        current[index] = doubleValue;
        return Double.valueOf(previous);
    }

    @Override
    public final int size() {
        return this.size;
    }
}
