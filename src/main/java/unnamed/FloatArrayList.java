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
     * Invariant: elementCount never exceeds elements.length; slots past elementCount hold no
     * elements.
     */
    public float[] elements;
    public int elementCount;

    public FloatArrayList() {
        // Starts with room for 10 floats.
        this(new float[10], 0);
    }

    public FloatArrayList(float[] fArr, int i) {
        this.elements = fArr;
        this.elementCount = i;
    }

    public final void addFloat(float f) {
        ensureMutable();
        int i = this.elementCount;
        float[] fArr = this.elements;
        if (i == fArr.length) {
            // Full array: copy into a larger one before appending.
            float[] fArr2 = new float[CapacityMath.grow(i, 3, 2, 1)];
            System.arraycopy(fArr, 0, fArr2, 0, i);
            this.elements = fArr2;
        }
        float[] fArr3 = this.elements;
        int i2 = this.elementCount;
        this.elementCount = i2 + 1;
        fArr3[i2] = f;
    }

    @Override
    public final void add(int i, Object obj) {
        float[] fArr;
        // Unboxing runs before ensureMutable, so null throws NullPointerException and a
        // non-Float throws ClassCastException, even on an immutable list.
        float floatValue = (Float) obj;
        ensureMutable();
        // i may equal elementCount, which appends; anything outside [0, elementCount] throws.
        if (i >= 0) {
            int i2 = this.elementCount;
            if (i <= i2) {
                fArr = this.elements;
                if (i2 < fArr.length) {
                    // Spare capacity: shift the tail right by one in place.
                    System.arraycopy(fArr, i, fArr, i + 1, i2 - i);
                } else {
                    float[] fArr2 = new float[CapacityMath.grow(i2, 3, 2, 1)];
                    // When growing, head and tail are copied separately, leaving the slot at i
                    // free.
                    System.arraycopy(fArr, 0, fArr2, 0, i);
                    System.arraycopy(this.elements, i, fArr2, i + 1, this.elementCount - i);
                    this.elements = fArr2;
                }
                this.elements[i] = floatValue;
                this.elementCount++;
                this.modCount++;
                return;
            }
        }
        throw new IndexOutOfBoundsException(outOfBoundsMessage(i));
    }

    @Override
    public final boolean add(Object obj) {
        addFloat(((Float) obj).floatValue());
        return true;
    }

    @Override
    public final boolean addAll(Collection collection) {
        ensureMutable();
        Charset charset = InternalUtil.CHARSET;
        // getClass() throws NullPointerException for a null collection.
        collection.getClass();
        if (!(collection instanceof FloatArrayList)) {
            return super.addAll(collection);
        }
        FloatArrayList floatArrayList = (FloatArrayList) collection;
        int i = floatArrayList.elementCount;
        if (i == 0) {
            return false;
        }
        int i2 = this.elementCount;
        // Guards int overflow of the combined size; e.g. Integer.MAX_VALUE - 5 plus 10 would wrap
        // negative.
        if (Integer.MAX_VALUE - i2 < i) {
            throw new OutOfMemoryError();
        }
        int i3 = i2 + i;
        float[] fArr = this.elements;
        if (i3 > fArr.length) {
            // Grows to exactly the needed size, with no spare capacity.
            this.elements = Arrays.copyOf(fArr, i3);
        }
        // Adding a list to itself works, since the source count is read before elementCount is
        // updated.
        System.arraycopy(floatArrayList.elements, 0, this.elements, this.elementCount, floatArrayList.elementCount);
        this.elementCount = i3;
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
        float[] fArr = floatArrayList.elements;
        for (i = 0; i < this.elementCount; i++) {
            // Bit patterns are compared, so NaN equals NaN and 0.0f differs from -0.0f, matching
            // hashCode.
            if (Float.floatToIntBits(this.elements[i]) != Float.floatToIntBits(fArr[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object get(int i) {
        checkIndex(i);
        return Float.valueOf(this.elements[i]);
    }

    @Override
    public final int hashCode() {
        int i = 1;
        for (int i2 = 0; i2 < this.elementCount; i2++) {
            i = (i * 31) + Float.floatToIntBits(this.elements[i2]);
        }
        return i;
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Float)) {
            return -1;
        }
        float floatValue = ((Float) obj).floatValue();
        int i = this.elementCount;
        for (int i2 = 0; i2 < i; i2++) {
            // == is used here, unlike equals: NaN is never found and -0.0f matches 0.0f.
            if (this.elements[i2] == floatValue) {
                return i2;
            }
        }
        return -1;
    }

    @Override
    public final MutableList mutableCopyWithCapacity(int i) {
        // The capacity must be at least the current size; the copy gets its own array.
        if (i >= this.elementCount) {
            return new FloatArrayList(Arrays.copyOf(this.elements, i), this.elementCount);
        }
        throw new IllegalArgumentException();
    }

    @Override
    public final Object remove(int i) {
        ensureMutable();
        checkIndex(i);
        float[] fArr = this.elements;
        float f = fArr[i];
        int i2 = this.elementCount;
        // Removing the last element needs no shift.
        if (i < i2 - 1) {
            System.arraycopy(fArr, i + 1, fArr, i, i2 - i - 1);
        }
        this.elementCount--;
        this.modCount++;
        return Float.valueOf(f);
    }

    @Override
    public final void removeRange(int i, int i2) {
        ensureMutable();
        // Only toIndex >= fromIndex is checked here; out-of-range indices throw from
        // System.arraycopy.
        if (i2 >= i) {
            float[] fArr = this.elements;
            System.arraycopy(fArr, i2, fArr, i, this.elementCount - i2);
            this.elementCount -= i2 - i;
            this.modCount++;
            return;
        }
        throw new IndexOutOfBoundsException("toIndex < fromIndex");
    }

    @Override
    public final Object set(int i, Object obj) {
        float floatValue = ((Float) obj).floatValue();
        ensureMutable();
        checkIndex(i);
        float[] fArr = this.elements;
        float f = fArr[i];
        fArr[i] = floatValue;
        // set leaves modCount unchanged because the size stays the same.
        return Float.valueOf(f);
    }

    @Override
    public final int size() {
        return this.elementCount;
    }

    public final void checkIndex(int i) {
        if (i < 0 || i >= this.elementCount) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(i));
        }
    }

    public final String outOfBoundsMessage(int i) {
        int i2 = this.elementCount;
        StringBuilder sb = new StringBuilder(35);
        sb.append("Index:");
        sb.append(i);
        sb.append(", Size:");
        sb.append(i2);
        return sb.toString();
    }
}
