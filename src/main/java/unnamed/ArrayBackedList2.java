/*
 * A growable list over a plain array. Live elements sit in slots 0 to size-1, and any later slots
 * are spare capacity. Adding shifts the tail or regrows the array, and removing shifts the tail
 * left. Every mutator runs the mutability check before touching state and bumps modCount after the
 * change. EMPTY is one shared zero-length instance marked immutable, while mutableCopyWithCapacity
 * hands out independent copies with room to grow.
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

@SuppressWarnings("unchecked")
public final class ArrayBackedList2<E> extends MutableListBase<E> implements RandomAccess, InternalUtil.CopyableList<E> {

    public static final ArrayBackedList2<Object> EMPTY;

    static {
        EMPTY = new ArrayBackedList2<>(new Object[0], 0);
        // Cleared right after construction, so the mutability check in every mutator applies to
        // this shared instance.
        EMPTY.isMutable = false;
    }

    /**
     * Taken as given by the constructor, without copying. Size must stay at or below
     * elements.length.
     */
    public E[] elements;
    public int size;


    public ArrayBackedList2(E[] element, int size) {
        elements = element;
        this.size = size;
    }

    @Override
    public void add(int index, E element) {
        ensureIsMutable();
        if ((index < 0) || (index > this.size)) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + this.size);
        }
        if (this.size < this.elements.length) {
            // There is room left, so the tail from index onward moves one slot right in place. For
            // index == size nothing moves.
            System.arraycopy(this.elements, index, this.elements, index + 1, this.size - index);
        } else {
            // The array is full, so it grows to size*3/2+1 and the elements are copied around the
            // gap in one pass. For example, size 2 with an add at index 1 gives length 4, and the
            // old slot 1 moves to slot 2. The +1 lets a zero-length array grow to length 1.
            E[] new_elems = (E[]) new Object[this.size * 3 / 2 + 1];
            System.arraycopy(this.elements, 0, new_elems, 0, index);
            System.arraycopy(this.elements, index, new_elems, index + 1, this.size - index);
            this.elements = new_elems;
        }
        this.elements[index] = element;
        this.size++;
        this.modCount++;

    }

    @Override
    public boolean add(E element) {
        ensureIsMutable();
        if (this.size == this.elements.length) {
            // This uses the same growth rule as the indexed add, so a full 4-slot array becomes 7
            // slots.
            this.elements = Arrays.copyOf(this.elements, (this.size * 3) / 2 + 1);
        }
        this.elements[this.size++] = element;
        this.modCount++;
        return true;
    }

    public void checkIndex(int index) {
        // Bounds are checked against size, not capacity, so spare slots past size can't be read,
        // replaced or removed.
        if ((index < 0) || (index >= this.size)) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + this.size);
        }
    }

    @Override
    public E get(int index) {
        this.checkIndex(index);
        return this.elements[index];
    }

    @Override
    public E remove(int index) {
        this.ensureIsMutable();
        this.checkIndex(index);
        E toReturn = this.elements[index];
        // Removing the last element needs no shift; only size drops.
        if (index < this.size - 1) {
            System.arraycopy(this.elements, index + 1, this.elements, index, this.size - index - 1);
        }
        this.size--;
        this.modCount++;
        return toReturn;
    }

    @Override  
    public E set(int index, E element) {
        this.ensureIsMutable();
        this.checkIndex(index);
        E toReturn = this.elements[index];
        this.elements[index] = element;
        // set also bumps modCount, even though the size stays the same.
        this.modCount++;
        return toReturn;
    }

    @Override
    public int size() {
        return this.size;
    }
    
    @Override
    public InternalUtil.CopyableList<E> mutableCopyWithCapacity(int capacity) {
        // A capacity below size would cut off live elements. Above size, Arrays.copyOf pads with
        // nulls: size 3 with capacity 10 leaves 7 free slots.
        if (capacity < size) {
            throw new IllegalArgumentException();
        }
        return new ArrayBackedList2<>(Arrays.copyOf(elements, capacity), size);
    }
}
