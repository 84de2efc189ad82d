/*
 * A read-only window of length elements, starting at offset inside a parent list, that shares the
 * parent's backing array instead of copying it.
 */
package unnamed;

public final class ImmutableSubList extends ImmutableList {
    public final transient int offset;
    public final transient int length;
    public final ImmutableList parentList;

    public ImmutableSubList(ImmutableList parentList, int offset, int length) {
        this.parentList = parentList;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final Object[] internalArray() {
        return parentList.internalArray();
    }

    @Override
    public final int internalArrayStart() {
        // Bounds are the parent's start shifted by offset; with parent start 2, offset 3 and
        // length 4 this gives the range 5 to 9.
        return parentList.internalArrayStart() + offset;
    }

    @Override
    public final int internalArrayEnd() {
        return parentList.internalArrayStart() + offset + length;
    }

    @Override
    public final Object get(int i) {
        MathUtils.checkElementIndex(i, length);
        return parentList.get(i + offset);
    }

    @Override
    public final ImmutableList subList(int i, int i2) {
        MathUtils.checkRangeIndex(i, i2, length);
        int i3 = offset;
        // Taken from the parent directly, so views never nest; subList(1, 3) with offset 5 becomes
        // parent.subList(6, 8).
        return parentList.subList(i + i3, i2 + i3);
    }

    @Override
    public final int size() {
        return length;
    }
}
