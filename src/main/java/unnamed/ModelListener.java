/*
 * Forwards each ModelItem change to the owner's onItemChanged, together with the payload fixed at
 * construction.
 */
package unnamed;

public final class ModelListener implements ModelItem.Listener {
    public final ModelOwner owner;
    public final Object payload;

    public ModelListener(ModelOwner modelOwner, Object obj) {
        this.owner = modelOwner;
        this.payload = obj;
    }

    @Override
    public final void onChanged(ModelItem modelItem, ItemChange itemChange) {
        this.owner.onItemChanged(this.payload, modelItem, itemChange);
    }
}
