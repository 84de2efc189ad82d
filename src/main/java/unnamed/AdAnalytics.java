package unnamed;

/** The ad analytics of a provider (AdxAdsProvider keeps its sink); nothing reports to it yet. */
public final class AdAnalytics {
    private AdAnalytics() {
    }

    /** Where a provider's ad analytics go. */
    public interface Sink {
    }
}
