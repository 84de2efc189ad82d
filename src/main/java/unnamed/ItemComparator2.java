/*
 * Comparator ordering items by ascending priority, breaking ties by position, ascending or
 * reversed when descending is set. For equal priorities and positions 2 and 5, descending sorts 5
 * first.
 */
package unnamed;

import java.util.Comparator;

public final class ItemComparator2 implements Comparator {
    public final boolean descending;

    public ItemComparator2(boolean descending) {
        this.descending = descending;
    }

    @Override
    public final int compare(Object o, Object obj) {
        // Arguments that are not SortableItem throw ClassCastException.
        SortableItem a = (SortableItem)o;
        SortableItem b = (SortableItem)obj;
        int aPriority = a.priority;
        int bPriority = b.priority;
        if(aPriority < bPriority) {
            return -1;
        }
        if(aPriority > bPriority) {
            return 1;
        }
        int aPosition = a.position;
        int bPosition = b.position;
        return this.descending ? Integer.compare(bPosition, aPosition) : Integer.compare(aPosition, bPosition);
    }
}
