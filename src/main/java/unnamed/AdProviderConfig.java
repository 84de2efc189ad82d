package unnamed;

/**
 * The configuration of one ad provider: the partner it serves for, its placement and token, the
 * kind of provider, the zoom levels it serves and how long to back off after a failure.
 */
public abstract class AdProviderConfig {
    public final String partnerId;
    public final String placementId2;
    public final String token;
    public final AdProviderType kind;
    public final int minZoomLevel;
    public final int maxZoomLevel;
    public final int backoffSeconds;
    /** The longer back-off after repeated failures; as long as the normal one unless set. */
    public int extendedBackoffSeconds;

    public AdProviderConfig(String partnerId, String placementId2, String token, AdProviderType kind,
            int minZoomLevel, int maxZoomLevel, int backoffSeconds) {
        this.partnerId = partnerId;
        this.placementId2 = placementId2;
        this.token = token;
        this.kind = kind;
        this.minZoomLevel = minZoomLevel;
        this.maxZoomLevel = maxZoomLevel;
        this.backoffSeconds = backoffSeconds;
        this.extendedBackoffSeconds = backoffSeconds;
    }

    /** Told of the provider's results (DownloadSpec keeps one). */
    public interface Callback {
    }
}
