package unnamed;

import java.util.Comparator;

/** An ordering of list items. */
public interface SortComparator<T> extends Comparator<T> {
}
