package unnamed;

import java.util.Collection;

/** Adds every element of an iterable to a collection. */
public final class CollectionAdditions {
    private CollectionAdditions() {
    }

    public static <T> boolean addAll(Iterable<? extends T> elements, Collection<? super T> destination) {
        boolean changed = false;
        for (T element : elements) {
            changed |= destination.add(element);
        }
        return changed;
    }
}
