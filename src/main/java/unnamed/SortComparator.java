package unnamed;

import java.util.Comparator;

/**
 * An ordering of list items. The download sorts subclass it with their own compare; made with a
 * kind it is one of the shared orderings: 3 browsable items (offline pages) by their sort order.
 */
public class SortComparator<T> implements Comparator<T> {
    public final int kind;

    public SortComparator() {
        this(0);
    }

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(T a, T b) {
        switch (kind) {
            case 3:
                return Long.compare(((BrowsableItem) a).getSortOrder(), ((BrowsableItem) b).getSortOrder());
            default:
                throw new UnsupportedOperationException("no ordering for kind " + kind);
        }
    }
}
