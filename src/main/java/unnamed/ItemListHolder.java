package unnamed;

import com.google.common.collect.ImmutableList;

public final class ItemListHolder implements ItemHolderBase {
    public final ImmutableList<ItemGroup.Section.Entry> items;

    /**
     * The given collection reference is kept as passed; no copy is made here.
     */
    public ItemListHolder(final ImmutableList<ItemGroup.Section.Entry> collection) {
        items = collection;
    }
}
