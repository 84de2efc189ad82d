package unnamed;

/** Takes each element of a sequence with its index (MediaPlayerQueue.forEachItem). */
public interface IndexedConsumer<I, T> {
    void accept(I index, T item);
}
