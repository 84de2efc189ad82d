/*
 * Iterates a yv0 by position. size is read once in the constructor, so hasNext compares index
 * against the size the collection had at that time.
 */
package unnamed;

public final class CollectionIterator2 extends yv0.a {
    public final yv0 collection;
    public int index = 0;
    public final int size;

    public CollectionIterator2(yv0 source) {
        this.collection = source;
        this.size = source.size();
    }

    @Override
    public boolean hasNext() {
        return this.index < this.size;
    }
}
