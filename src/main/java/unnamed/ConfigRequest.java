package unnamed;

/** A request for the ads configuration. */
public final class ConfigRequest {
    private ConfigRequest() {
    }

    /** Receives the ads configuration: its text, the URL it came from and the settings read from it. */
    public interface Callback {
        void onResult(String config, String fullUrl, BaseAdsSettings baseAdsSettings);
    }
}
