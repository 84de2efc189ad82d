package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

/** Collection helpers: filtering, mapping, searching and copying, with predicates as functions. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static int collectionSizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }

    public static int sizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return collectionSizeOrDefault(iterable, defaultSize);
    }

    public static <T> List<T> reverse(Iterable<T> iterable) {
        List<T> result = toList(iterable);
        Collections.reverse(result);
        return result;
    }

    public static <T> void forEach(Iterable<T> iterable, Function1<? super T, ?> action) {
        for (T item : iterable) {
            action.invoke(item);
        }
    }

    public static <T> int indexOfFirst(List<T> list, Function1<? super T, Boolean> predicate) {
        for (int i = 0; i < list.size(); i++) {
            if (predicate.invoke(list.get(i))) {
                return i;
            }
        }
        return -1;
    }

    public static <T> T find(Iterable<T> iterable, Function1<? super T, Boolean> predicate) {
        for (T item : iterable) {
            if (predicate.invoke(item)) {
                return item;
            }
        }
        return null;
    }

    /** The entry stored under key in a map, or the element equal to key in any other collection. */
    public static Object find(Object container, Object key) {
        if (container instanceof Map) {
            return ((Map<?, ?>) container).get(key);
        }
        for (Object item : (Iterable<?>) container) {
            if (item == null ? key == null : item.equals(key)) {
                return item;
            }
        }
        return null;
    }

    public static <T> boolean any(Iterable<T> iterable, Function1<? super T, Boolean> predicate) {
        return find(iterable, predicate) != null;
    }

    public static <T> List<T> filter(Iterable<T> iterable, Function1<? super T, Boolean> predicate) {
        ArrayList<T> result = new ArrayList<>();
        for (T item : iterable) {
            if (predicate.invoke(item)) {
                result.add(item);
            }
        }
        return result;
    }

    public static <T, R> List<R> transform(Iterable<T> iterable, Function1<? super T, ? extends R> mapper) {
        ArrayList<R> result = new ArrayList<>(collectionSizeOrDefault(iterable, 10));
        for (T item : iterable) {
            result.add(mapper.invoke(item));
        }
        return result;
    }

    /** Removes the elements the predicate accepts; whether any was removed. */
    public static <T> boolean removeMatching(Collection<T> collection, Function1<? super T, Boolean> predicate) {
        boolean removed = false;
        Iterator<T> it = collection.iterator();
        while (it.hasNext()) {
            if (predicate.invoke(it.next())) {
                it.remove();
                removed = true;
            }
        }
        return removed;
    }

    public static <T, C extends Collection<? super T>> C toCollection(Iterable<T> iterable, C destination) {
        for (T item : iterable) {
            destination.add(item);
        }
        return destination;
    }

    public static <T> List<T> toList(Iterable<T> iterable) {
        return toCollection(iterable, new ArrayList<>(collectionSizeOrDefault(iterable, 10)));
    }

    public static <T> List<T> toList(Iterator<T> iterator) {
        ArrayList<T> result = new ArrayList<>();
        while (iterator.hasNext()) {
            result.add(iterator.next());
        }
        return result;
    }

    public static <T> Set<T> toSet(Iterable<T> iterable) {
        return Collections.unmodifiableSet(toMutableSet(iterable));
    }

    public static <T> Set<T> toMutableSet(Iterable<T> iterable) {
        return toCollection(iterable, new LinkedHashSet<>());
    }

    public static <T> void sortWith(List<T> list, Comparator<? super T> comparator) {
        if (list.size() > 1) {
            Collections.sort(list, comparator);
        }
    }

    public static <T> void sort(List<T> list, Comparator<? super T> comparator) {
        sortWith(list, comparator);
    }

    public static <T> T last(List<T> list) {
        if (list.isEmpty()) {
            throw new java.util.NoSuchElementException("List is empty.");
        }
        return list.get(list.size() - 1);
    }

    public static boolean isOneOf(int value, int[] values) {
        for (int v : values) {
            if (v == value) {
                return true;
            }
        }
        return false;
    }

    public static boolean isOneOf(int value, Collection<Integer> values) {
        return values.contains(value);
    }
}
