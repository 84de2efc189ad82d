/*
 * Iterable that returns the shared EmptyIterator instance on every call.
 */
package unnamed;

import java.util.Iterator;

public final class EmptyIterable
        implements Iterable<Object>
{

    @Override
    public final Iterator<Object> iterator()
    {
        return EmptyIterator.INSTANCE;
    }
}
