package unnamed;

/** The cache step of an ad fetch chain. */
public final class CachingFetcher {
    private CachingFetcher() {
    }

    /**
     * Tried first for the ad item (AdxRequest.loadAd). No ad cache for the item is told anywhere,
     * so it holds none and hands every request on to its next step.
     */
    public static final class Loader extends AdFetcher {
        public final AdItem adItem;

        public Loader(AdItem adItem) {
            this.adItem = adItem;
        }
    }
}
