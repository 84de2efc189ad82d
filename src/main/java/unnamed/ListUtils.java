package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

/** Making and walking lists. */
public final class ListUtils {

    private ListUtils() {
    }

    public static <T> ArrayList<T> toList(Iterable<? extends T> items) {
        ArrayList<T> list = new ArrayList<>();
        for (T item : items) {
            list.add(item);
        }
        return list;
    }

    public static <T> ArrayList<T> newArrayListFrom(Iterable<? extends T> items) {
        return toList(items);
    }

    @SafeVarargs
    public static <T> List<T> unmodifiableListOf(T... items) {
        return Collections.unmodifiableList(Arrays.asList(items.clone()));
    }

    public static <T> List<T> unmodifiableCopy(List<? extends T> list) {
        return Collections.unmodifiableList(new ArrayList<>(list));
    }

    public static <F, T> List<T> map(List<? extends F> list, MapFunction<? super F, ? extends T> function) {
        ArrayList<T> result = new ArrayList<>(list.size());
        for (F item : list) {
            result.add(function.apply(item));
        }
        return result;
    }

    public static <T> void forEach(Iterable<? extends T> items, Consumer<? super T> action) {
        for (T item : items) {
            action.accept(item);
        }
    }
}
