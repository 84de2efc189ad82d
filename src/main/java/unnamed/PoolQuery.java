package unnamed;

/**
 * What an ad is asked from the item pool for (ItemPool.countMatching/takeBest, the format filter of
 * DelegatingCallback3 kind 3): the placement key its items are pooled under, the ad format (the
 * creative type) they must have and the time the request was made (pooled items must be from
 * within 10 s of it).
 */
public class PoolQuery {
    public final String key;
    public final AdFormat format;
    public final long timestamp;

    public PoolQuery(String key, AdFormat format, long timestamp) {
        this.key = key;
        this.format = format;
        this.timestamp = timestamp;
    }
}
