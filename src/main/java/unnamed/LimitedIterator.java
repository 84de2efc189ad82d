/*
 * Wraps an iterator and returns at most limit of its elements, stopping sooner if the source runs
 * out.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class LimitedIterator implements Iterator<Object> {
    public final    Iterator    iterator;
    public final    int         limit;
            public  int         count;

    public LimitedIterator(int n, Iterator i) {
        super();
        limit = n;
        iterator = i;
    }// init

    @Override
    public final  boolean hasNext() {
        // Once count reaches limit, the source is no longer asked, so a limit of zero or less
        // yields nothing.
        return count < limit && iterator.hasNext();
    }// hasNext

    @Override
    public final  Object  next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        count++;
        return iterator.next();
    }// next

    @Override
    public final  void remove() {
        // Forwards straight to the source, so the source's own removal rules apply.
        iterator.remove();
    }// remove
}
