/*
 * Holds the immutable list of section entries that is passed to the constructor, exposed as items.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

public final class ItemListHolder implements ItemHolderBase {
    public final ImmutableList<ItemModel.Section.Entry> items;

    public ItemListHolder(final ImmutableList<ItemModel.Section.Entry> collection) {
        items = collection;
    }
}
