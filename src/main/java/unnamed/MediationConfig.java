package unnamed;

/**
 * A provider configuration served through mediation: the network and its placement, format, tag,
 * storage and priority, by which the ads cache keys it (AdProviderKey leaves out the ad type).
 */
public final class MediationConfig extends AdProviderConfig {
    public final AdNetwork provider;
    public final String placementId;
    public final String format;
    public final String tag;
    public final StorageInfo storage;
    public final int priority;

    public MediationConfig(String partnerId, String placementId2, String token, AdProviderType kind,
            int minZoomLevel, int maxZoomLevel, int backoffSeconds, AdNetwork provider, String placementId,
            String format, String tag, StorageInfo storage, int priority) {
        super(partnerId, placementId2, token, kind, minZoomLevel, maxZoomLevel, backoffSeconds);
        this.provider = provider;
        this.placementId = placementId;
        this.format = format;
        this.tag = tag;
        this.storage = storage;
        this.priority = priority;
    }
}
