package unnamed;

/**
 * Usage counters of a suggested site (normalized URL and type): three counters and whether the
 * user added it.
 */
public final class SiteStats {
    public final String url;
    public final int type;
    public long impressions;
    public long clicks;
    public long lastShown;
    public boolean used;

    public SiteStats(String url, int type, long impressions, long clicks, long lastShown, boolean used) {
        this.url = url;
        this.type = type;
        this.impressions = impressions;
        this.clicks = clicks;
        this.lastShown = lastShown;
        this.used = used;
    }

    public SiteStats(SiteStats other) {
        this(other.url, other.type, other.impressions, other.clicks, other.lastShown, other.used);
    }
}
