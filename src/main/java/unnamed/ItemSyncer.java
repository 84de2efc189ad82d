package unnamed;

/** Decides which synced items are shown; reports through its host. */
public abstract class ItemSyncer {
    public final GraphCallback host;

    public ItemSyncer(GraphCallback host) {
        this.host = host;
    }

    public abstract boolean isVisible(SyncItem item);
}
