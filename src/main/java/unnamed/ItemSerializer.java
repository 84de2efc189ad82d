package unnamed;

import java.util.List;

/**
 * Writes a page menu item for the stored menu order (PageMenuOrderStore, kind 0): the item's name,
 * with ":hidden" after it when the item is among the hidden ones.
 */
public final class ItemSerializer implements MapFunction<ReloadReason, String> {
    public final List<ReloadReason> hiddenItems;
    public final int kind;

    public ItemSerializer(List<ReloadReason> hiddenItems, int kind) {
        this.hiddenItems = hiddenItems;
        this.kind = kind;
    }

    @Override
    public final String apply(ReloadReason item) {
        return this.hiddenItems.contains(item) ? item.name() + ":hidden" : item.name();
    }
}
