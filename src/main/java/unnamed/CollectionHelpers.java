package unnamed;

import com.google.common.base.Function;

import org.chromium.base.ObserverList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Small collection helpers: copies, mapping, first elements and table schema building. */
public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    public static <T> ArrayList<T> toArrayList(Iterable<? extends T> items) {
        ArrayList<T> result = new ArrayList<>();
        for (T item : items) {
            result.add(item);
        }
        return result;
    }

    public static <F, T> List<T> map(Iterable<F> items, Function<? super F, ? extends T> mapper) {
        ArrayList<T> result = new ArrayList<>();
        for (F item : items) {
            result.add(mapper.apply(item));
        }
        return result;
    }

    public static <T> Set<T> copyOf(Collection<? extends T> items) {
        return new HashSet<>(items);
    }

    /** The first element, or the default for an empty (or null) collection. */
    public static <T> T firstOrDefault(T defaultValue, Iterable<? extends T> items) {
        if (items == null) {
            return defaultValue;
        }
        Iterator<? extends T> it = items.iterator();
        return it.hasNext() ? it.next() : defaultValue;
    }

    /** Puts a column into a table's column map and makes the set for the table's next part. */
    public static <K, V> HashSet putAndCreateSet(Map<K, V> columns, K name, V column, int size) {
        columns.put(name, column);
        return new HashSet<>(size);
    }

    /** An iterator over the observers registered now. */
    public static <E> ObserverList.ObserverIterator<E> observerIterator(ObserverList<E> list, ObserverList<E> owner) {
        return (ObserverList.ObserverIterator<E>) owner.iterator();
    }
}
