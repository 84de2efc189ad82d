/*
 * Comparator over boxed integers that returns zero for every pair, reporting all inputs as equal.
 */
package unnamed;

import java.util.Comparator;

public final class IntArrayComparator implements Comparator<Integer> {
    public IntArrayComparator() {}

    @Override
    public final int compare(Integer a, Integer b)  {
        int[] order = SortOrderTable.order;
        return 0;
    }
}
