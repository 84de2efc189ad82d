package unnamed;

/**
 * The ads configuration a list of ads is made with (AdsScrollListener, AdSlotEnvironment);
 * RequestOptions are the options one ad request is made with (ConfigAdWrapper.getConfig).
 */
public final class AdsConfig {
    public AdsConfig() {
    }

    /** The elapsed-realtime moment after which the config is fetched again (AdRequestLoader); 0 = at once. */
    public long refreshAt;

    /** The options of one ad request. */
    public static final class RequestOptions {
    }
}
