package unnamed;

import com.google.common.base.Predicate;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** A live view of the elements of an iterable that a predicate accepts. */
public final class FilteredIterable<T> implements Iterable<T> {
    public final Iterable<T> source;
    public final Predicate predicate;

    public FilteredIterable(Iterable<T> source, Predicate predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public Iterator<T> iterator() {
        Iterator<T> it = source.iterator();
        return new Iterator<T>() {
            private T next;
            private boolean ready;

            @Override
            public boolean hasNext() {
                while (!ready && it.hasNext()) {
                    T candidate = it.next();
                    if (predicate.apply(candidate)) {
                        next = candidate;
                        ready = true;
                    }
                }
                return ready;
            }

            @Override
            public T next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                ready = false;
                T result = next;
                next = null;
                return result;
            }
        };
    }
}
