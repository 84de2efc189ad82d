/*
 * Immutable list view over a prefix of an array: get, size and copyInto all use elements from
 * index 0 up to offset, and the internal-array accessors report that same range. The constructor
 * keeps the given array reference rather than copying it.
 */
package unnamed;

public final class ArrayBackedImmutableList<E> extends ImmutableList<E> {
    /**
     * backing data struct
     */
    public final transient Object[] elements;

    /**
     * endPosition becomes the size, and the array may be longer: a length-8 array with endPosition
     * 3 exposes three elements.
     */
    public ArrayBackedImmutableList(Object[] startElements, int endPosition) {
        this.elements = startElements;
        this.offset = endPosition;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

    @Override
    public final int internalArrayEnd() {
        return this.offset;
    }

    @Override
    public final E get(int index) {
        MathUtils.checkIndex(index, this.offset);
        return (E) this.elements[index];
    }

    public final transient int offset;

    @Override
    public final boolean isPartialView() {
        return false;
    }

    @Override
    public final void copyInto(Object[] other) {
        System.arraycopy(this.elements, 0, other, 0, this.offset);
    }

    @Override
    public final int size() {
        return this.offset;
    }

    public static final ArrayBackedImmutableList EMPTY = new ArrayBackedImmutableList<>(new Object[0], 0);
}
