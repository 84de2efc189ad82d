/*
 * Holds an owner, a list of items and the part of an effective list that also appears in a
 * requested collection.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class FilteredItems {
    public final LabelKey owner;
    public final Collection<ItemKey> items;
    public final Collection<ItemKey> effectiveItems;
    public final ArrayList matchingItems;

    public FilteredItems(LabelKey owner, List items, List effectiveItems, Collection requestedItems) {
        this.owner = owner;
        this.items = items;
        ArrayList list = new ArrayList();
        // When effectiveItems is null, items is used instead. The result keeps order and
        // duplicates, so effective [a, b, a] with requested {a} gives [a, a]. requestedItems must
        // be non-null unless that list is empty.
        for (ItemKey obj : this.effectiveItems = effectiveItems != null ? effectiveItems : items) {
            if (requestedItems.contains(obj)) {
                list.add(obj);
            }
        }
        this.matchingItems = list;
    }
}
