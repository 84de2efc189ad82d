/*
 * Iterates its public ArrayList directly; maxSize evaluates to 30, the larger of 30 and 1.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class CappedArrayList<T> implements Iterable<T> {
    public final ArrayList<T> items = new ArrayList<>();
    public final int maxSize = Math.max(30, 1);

    @Override
    public final Iterator<T> iterator() {
        return items.iterator();
    }
}
