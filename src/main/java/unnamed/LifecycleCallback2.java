/*
 * Store listener that forwards every ItemStore change to StoreWatcher.onStoreChanged for its
 * owner.
 */
package unnamed;

public final class LifecycleCallback2 implements ItemStore.Listener {
    public final StoreWatcher owner;

    public LifecycleCallback2(StoreWatcher owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(ItemStore store) {
        StoreWatcher.onStoreChanged(this.owner);
    }
}
