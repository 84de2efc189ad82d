package unnamed;

import java.util.Comparator;

import kotlin.jvm.functions.Function1;

/**
 * Orders values by the keys the selectors give: by the first selector's key, ties broken by the
 * next one's, and so on. Keys are Comparable; a null key sorts first.
 */
public final class SelectorComparator<T> implements Comparator<T> {
    public final Function1<? super T, ?>[] selectors;

    public SelectorComparator(Function1<? super T, ?>[] selectors) {
        this.selectors = selectors;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public int compare(T a, T b) {
        for (Function1<? super T, ?> selector : selectors) {
            Comparable ka = (Comparable) selector.invoke(a);
            Comparable kb = (Comparable) selector.invoke(b);
            if (ka == kb) {
                continue;
            }
            if (ka == null) {
                return -1;
            }
            if (kb == null) {
                return 1;
            }
            int diff = ka.compareTo(kb);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }
}
