package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Picking the elements of a type.
 */
public final class TypeFilter {
    private TypeFilter() {
    }

    /** The elements that are instances of type, in order. */
    public static <T> List<T> ofType(Iterable<?> items, Class<T> type) {
        List<T> matching = new ArrayList<>();
        for (Object item : items) {
            if (type.isInstance(item)) {
                matching.add(type.cast(item));
            }
        }
        return matching;
    }
}
