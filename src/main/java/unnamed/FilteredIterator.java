/*
 * Wraps a source iterator and yields only the elements the predicate accepts, with Guava's
 * AbstractIterator calling computeNext lazily whenever the next element is needed.
 */
package unnamed;

import com.google.common.collect.AbstractIterator;

import java.util.Iterator;

public final class FilteredIterator extends AbstractIterator<Object> {
    public final Iterator iterator;
    public final Predicate2 predicate;

    public FilteredIterator(Iterator iterator, Predicate2 predicate) {
        super();
        this.iterator = iterator;
        this.predicate = predicate;
    }

    @Override
    public final Object computeNext() {
        Iterator iterator;
        while(true) {
            iterator = this.iterator;
            if (iterator.hasNext()) {
                Object next = iterator.next();
                // A rejected element is consumed and dropped, and the loop keeps pulling, so one
                // call can advance the source many times.
                if (this.predicate.apply(next)) {
                    return next;
                }
            } else {
                break;
            }
        }
        // When the source is exhausted, the iterator ends (endOfData sets Guava's done state, 3).
        return endOfData();
    }
}
