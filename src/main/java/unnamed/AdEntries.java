package unnamed;

/** The entries of an ads response: an ad's creative (with the result of its load) and an ad item. */
public final class AdEntries {
    private AdEntries() {
    }

    /** An ad's creative; result is what its load gave (RouteHandler kind 1 sets it). */
    public static final class AdCreative {
        public Long result;
    }

    /** One ad item of a list of loaded ads. */
    public static final class AdItem {
    }
}
