package unnamed;

/**
 * Holds the latest saved snapshot of feature usage. The snapshot reference is read and replaced
 * under the shared LOCK; a snapshot itself is not changed once published.
 */
public final class UsageStorage {
    public static final Object LOCK = new Object();

    /** The latest snapshot, or null before the first one is loaded. */
    public UsageHistoryImpl.Snapshot snapshot;
}
