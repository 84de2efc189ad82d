/*
 * Holds elements with per-element counts, and both methods read them under one shared lock object.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class CountingSet<E> implements Iterable<E> {
    public final Object lock = new Object();
    public final HashMap<E, Integer> counts = new HashMap<>();
    public Set<E> uniqueSet = Collections.emptySet();
    public List<E> list = Collections.emptyList();

    public int countOf(E element) {
        synchronized (this.lock) {
            // An element missing from counts reports 0, not null.
            if (this.counts.containsKey(element)) {
                return this.counts.get(element);
            } else {
                return 0;
            }
        }
    }

    @Override
    public Iterator<E> iterator() {
        synchronized (this.lock) {
            // Iterates whichever list the field holds at the time of the call; the empty default
            // yields no elements.
            return this.list.iterator();
        }
    }
}
