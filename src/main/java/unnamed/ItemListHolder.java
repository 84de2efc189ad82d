package unnamed;

import com.google.common.collect.g;

public final class ItemListHolder implements ItemHolderBase {
    public final g<ItemGroup.Section.Entry> items;

    /**
     * The given collection reference is kept as passed; no copy is made here.
     */
    public ItemListHolder(final g<ItemGroup.Section.Entry> collection) {
        items = collection;
    }
}
