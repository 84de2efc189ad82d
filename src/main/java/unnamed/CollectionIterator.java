/*
 * Walks a sequence by position and caches its size at construction, so hasNext turns false once
 * index reaches that size, even if the sequence grows later.
 */
package unnamed;

public final class CollectionIterator extends IndexedIterator2 {
    public int index = 0;
    public final IndexedSequence collection;
    public final int size;

    public CollectionIterator(IndexedSequence sequence) {
        this.collection = sequence;
        this.size = sequence.size();
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }
}
