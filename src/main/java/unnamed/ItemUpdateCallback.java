/*
 * Applies one incoming item update to a fixed position of a controller's item list, checked
 * against the snapshot's source at that position. A changed tournament forces a full refresh;
 * otherwise the rebuilt model replaces just that entry.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class ItemUpdateCallback implements Consumer3 {
    public final ItemStateController controller;
    public final ItemStateController.Snapshot snapshot;
    public final int index;

    public ItemUpdateCallback(ItemStateController controller, ItemStateController.Snapshot snapshot, int index) {
        this.controller = controller;
        this.snapshot = snapshot;
        this.index = index;
    }

    @Override
    public final void accept(Object obj) {
        ItemFeed.VersionedItemData info = (ItemFeed.VersionedItemData) obj;
        ItemStateController controller = this.controller;
        controller.getClass();
        List list = this.snapshot.sources;
        // index must be valid in both the snapshot sources and the current state list, or get
        // throws IndexOutOfBoundsException.
        int i = this.index;
        ItemFeed.VersionedItemData matchInfo = (ItemFeed.VersionedItemData) list.get(i);
        if (matchInfo.id == info.id) {
            if (matchInfo.tournamentId != info.tournamentId) {
                controller.refresh();
                return;
            }
            MutableState mutableState = controller.itemsState;
            ImmutableList items = (ImmutableList) mutableState.getValue();
            ItemModel itemModel = (ItemModel) items.get(i);
            // Takes the incoming data but keeps the existing model's tournament and index.
            ItemModel createItem = ItemStateController.toItemModel(info, itemModel.tournament, itemModel.index);
            // An equal model leaves the state unassigned.
            if (createItem.equals(itemModel)) {
                return;
            }
            // Example with five items and i 2: items 0 and 1, then the new model, then items 3 and
            // 4.
            ImmutableList.Builder builder = new ImmutableList.Builder();
            builder.addAll(items.subList(0, i));
            builder.add(createItem);
            builder.addAll(items.subList(i + 1, items.size()));
            mutableState.setValue(builder.build());
        }
    }
}
