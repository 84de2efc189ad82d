package unnamed;

/**
 * A read-only view of length elements of a parent list, from offset on; it copies nothing.
 */
public final class SubList<E> extends ImmutableListBase<E> {
    public final transient ImmutableListBase<E> parent;
    public final transient int offset;
    public final transient int length;

    public SubList(ImmutableListBase<E> parent, int offset, int length) {
        this.parent = parent;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final int size() {
        return length;
    }

    @Override
    public final E get(int index) {
        ObjectUtils.checkElementIndex(index, length);
        return parent.get(index + offset);
    }
}
