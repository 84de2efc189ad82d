package unnamed;

/**
 * A sequence read by position: CollectionIterator captures its size once and IndexedIterator2.next
 * reads each element with elementAt.
 */
public interface IndexedSequence {
    int size();

    Object elementAt(int index);
}
