package unnamed;

/**
 * A synced item as an ItemSyncer sees it: whether it is enabled and attached, and its kind.
 */
public class SyncItem {
    public boolean enabled;
    public boolean attached;
    public int kind;
}
