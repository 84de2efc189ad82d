/*
 * Iterator over exactly one element: the first next returns it and sets done, and any later call
 * throws NoSuchElementException.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class SingleElementIterator extends ReadOnlyIterator
{
    public final Object element;
    /**
     * False until next is called; a null element still counts as the single item.
     */
    public boolean done;

    public SingleElementIterator(Object element)
    {
        this.element = element;
    }

    @Override
    public final boolean hasNext()
    {
        return !this.done;
    }

    @Override
    public final Object next()
    {
        if (this.done)
        {
            throw new NoSuchElementException();
        }
        else
        {
            this.done = true;
            return this.element;
        }
    }
}
