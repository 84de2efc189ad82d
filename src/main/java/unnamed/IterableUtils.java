package unnamed;

import com.google.common.base.Optional;
import com.google.common.base.Predicate;

import java.util.Collection;
import java.util.Iterator;

/** Iteration helpers: adding, finding the first match, and sizing a copy. */
public final class IterableUtils {
    private IterableUtils() {
    }

    /** Adds what the iterator has left to the collection; whether the collection changed. */
    public static <E> boolean addAll(Collection<E> collection, Iterator<? extends E> iterator) {
        boolean changed = false;
        while (iterator.hasNext()) {
            changed |= collection.add(iterator.next());
        }
        return changed;
    }

    /** The first element the predicate accepts, absent when there is none. */
    public static <E> Optional<E> tryFind(Iterator<E> iterator, Predicate<? super E> predicate) {
        while (iterator.hasNext()) {
            E element = iterator.next();
            if (predicate.apply(element)) {
                return Optional.fromNullable(element);
            }
        }
        return Optional.absent();
    }

    public static <E> Optional<E> find(Iterator<E> iterator, Predicate<? super E> predicate) {
        return tryFind(iterator, predicate);
    }

    /** The size of a collection, the default for any other iterable. */
    public static int sizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }
}
