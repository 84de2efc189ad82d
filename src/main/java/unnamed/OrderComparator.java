/*
 * Orders strings by their position in KeyOrder.order. A string missing from that list gets index
 * -1, so it sorts before every listed string.
 */
package unnamed;

import java.util.Comparator;
import java.util.List;

public final class OrderComparator implements Comparator {
    public static final OrderComparator INSTANCE = new OrderComparator();

    @Override
    public final int compare(Object o1, Object o2) {
        String s1 = (String) o1;
        String s2 = (String) o2;
        List<String> list = KeyOrder.order;
        return list.indexOf(s1) - list.indexOf(s2);
    }
}
