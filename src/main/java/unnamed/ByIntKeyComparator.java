/*
 * Orders repeating entries of a grouped range index by ascending start, using Integer.compare so
 * large values cannot overflow as subtraction would.
 */
package unnamed;

import java.util.Comparator;

public final class ByIntKeyComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object left, Object right) {
        GroupedRangeIndex.RepeatingEntry item1 = (GroupedRangeIndex.RepeatingEntry) left;
        GroupedRangeIndex.RepeatingEntry item2 = (GroupedRangeIndex.RepeatingEntry) right;
        return Integer.compare(item1.start, item2.start);
    }
}
