package unnamed;

/**
 * Watches an ItemStore through LifecycleCallback2, which reports each change here.
 */
public class StoreWatcher {
    public static void onStoreChanged(StoreWatcher watcher) {
        // Nothing is kept per change: no user of the watcher reads one.
    }
}
