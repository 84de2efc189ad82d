package unnamed;

import java.util.Iterator;
import java.util.List;

/**
 * The items an undoable removal took out, each with the index it had, and a list of items: those
 * the removal left behind, or, handed to an undo, those it puts back; iterating gives the removed
 * items in removal order, for the undo to put back.
 */
public final class ItemChangeList<T> implements Iterable<ValueHolder<T>> {
    public final List<ValueHolder<T>> items;
    public final List<T> remaining;

    public ItemChangeList(List<ValueHolder<T>> items, List<T> remaining) {
        this.items = items;
        this.remaining = remaining;
    }

    @Override
    public Iterator<ValueHolder<T>> iterator() {
        return items.iterator();
    }
}
