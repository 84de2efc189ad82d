package unnamed;

/**
 * Names the ad slot a loader fills: the ids every ad it makes is keyed by (Ad2.AdKey) and how
 * many minutes such an ad stays usable (0: it does not expire).
 */
public final class AdIdentifier {
    public final String id;
    public final String tag;
    public final String extra;
    public final int expiryMinutes;

    public AdIdentifier(String id, String tag, String extra, int expiryMinutes) {
        this.id = id;
        this.tag = tag;
        this.extra = extra;
        this.expiryMinutes = expiryMinutes;
    }
}
