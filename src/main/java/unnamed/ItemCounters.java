package unnamed;

/**
 * The usage counters of one item (UsageRecorder.storeItems): its id, how often it was used, its
 * weight, and when it was first and last seen.
 */
public final class ItemCounters {
    public final long id;
    public final int count;
    public final double weight;
    public final long firstSeen;
    public final long lastSeen;

    public ItemCounters(long id, int count, double weight, long firstSeen, long lastSeen) {
        this.id = id;
        this.count = count;
        this.weight = weight;
        this.firstSeen = firstSeen;
        this.lastSeen = lastSeen;
    }
}
