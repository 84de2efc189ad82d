package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Collection operations that build new collections. */
public final class CollectionOps {
    private CollectionOps() {
    }

    /** A new list of the elements in the comparator's order (stable). */
    public static <T> List<T> sortedWith(Iterable<T> elements, Comparator<? super T> comparator) {
        List<T> result = toList(elements);
        result.sort(comparator);
        return result;
    }

    /** A new list of the first elements followed by the second. */
    public static <T> List<T> plus(Iterable<? extends T> first, Iterable<? extends T> second) {
        ArrayList<T> result = new ArrayList<>();
        CollectionAdditions.addAll(first, result);
        CollectionAdditions.addAll(second, result);
        return result;
    }

    public static <T> HashSet<T> toHashSet(Iterable<? extends T> elements) {
        HashSet<T> result = new HashSet<>();
        CollectionAdditions.addAll(elements, result);
        return result;
    }

    /** A new set in the elements' order. */
    public static <T> Set<T> toMutableSet(Iterable<? extends T> elements) {
        LinkedHashSet<T> result = new LinkedHashSet<>();
        CollectionAdditions.addAll(elements, result);
        return result;
    }

    public static <T> List<T> toList(Iterable<? extends T> elements) {
        ArrayList<T> result = elements instanceof Collection ? new ArrayList<>(((Collection<?>) elements).size()) : new ArrayList<>();
        CollectionAdditions.addAll(elements, result);
        return result;
    }
}
