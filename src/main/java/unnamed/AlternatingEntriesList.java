/*
 * Presents an array as an immutable list of every second slot: get maps list index i to slot i * 2
 * + offset, so with offset 1, index 2 reads elements[5].
 */
package unnamed;

public final class AlternatingEntriesList extends ImmutableListBase<Object> {

    public final transient Object[] elements;
    public final transient int offset;

    public AlternatingEntriesList(Object[] elements, int offset) {
        this.elements = elements;
        this.offset = offset;
    }

    @Override
    public final int size() {
        return 0;
    }

    @Override
    public final Object get(int index) {
        ObjectUtils.checkElementIndex(index, size());
        // Entries sit at every second slot, starting at the offset.
        return elements[index * 2 + offset];
    }
}
