/*
 * Lazy sequence that skips the first count elements of its source. Skipping happens in the
 * iterator on the first hasNext or next call, and chained drops are folded into one where the sum
 * allows.
 */
package unnamed;

import java.util.Iterator;

public final class DropIterable<T> implements LazySequence<T>, DroppableSequence<T> {
    public final LazySequence<T> source;
    public final int count;

    public DropIterable(LazySequence<? extends T> sequence, int i) {
        source = (LazySequence<T>) sequence;
        count = i;
        // Negative counts are rejected when the sequence is built.
        boolean nonNegative = i >= 0;
        if (!nonNegative) {
            String str = "count must be non-negative, but was " + i + ".";
            throw new IllegalArgumentException(str.toString());
        }
    }

    @Override
    public DropIterable drop(int i) {
        int count = this.count;
        int total = count + i;
        // A negative sum means the int addition overflowed, so this sequence is wrapped instead of
        // folding. count 3 with drop(4) gives one drop of 7 on the source, while Integer.MAX_VALUE
        // with drop(1) nests.
        if (total < 0) {
            return new DropIterable<T>(this, i);
        } else {
            return new DropIterable<T>(source, total);
        }
    }

    @Override
    public Iterator<T> iterator() {
        return new DropIterator(this);
    }

    /**
     * Read-only iterator; the Kotlin marker means it is seen as an Iterator, not a
     * MutableIterator.
     */
    final class DropIterator implements Iterator<T>, kotlin.jvm.internal.markers.KMappedMarker {
        public final Iterator<T> sourceIterator;
        public int remaining;

        public DropIterator(DropIterable<T> drop) {
            sourceIterator = drop.source.iterator();
            remaining = drop.count;
        }

        @Override
        public boolean hasNext() {
            while (true) {
                int remaining = this.remaining;
                Iterator<T> it = this.sourceIterator;
                // Skips one source element per pass until remaining reaches 0 or the source runs
                // out. If the source is shorter than count, the result is false.
                if (remaining <= 0 || !it.hasNext()) {
                    return it.hasNext();
                }
                it.next();
                this.remaining--;
            }
        }

        @Override
        public T next() {
            while (true) {
                int remaining = this.remaining;
                Iterator<T> it = this.sourceIterator;
                // Once nothing is left to skip, or the source is exhausted, this defers to the
                // source's next, including its behavior when empty.
                if (remaining <= 0 || !it.hasNext()) {
                    return it.next();
                }
                it.next();
                this.remaining--;
            }
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
