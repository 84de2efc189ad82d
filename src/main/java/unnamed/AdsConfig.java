package unnamed;

/**
 * The ads configuration a list of ads is made with (AdsScrollListener, AdSlotEnvironment);
 * RequestOptions are the options one ad request is made with (ConfigAdWrapper.getConfig).
 */
public final class AdsConfig {
    public AdsConfig() {
    }

    /** The options of one ad request. */
    public static final class RequestOptions {
    }
}
