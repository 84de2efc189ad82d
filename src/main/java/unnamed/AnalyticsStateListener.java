/*
 * Bundles an ad item, an ad request, an event forwarder and a name as a StateTracker listener; all
 * four are set once in the constructor and exposed as public final fields.
 */
package unnamed;

public final class AnalyticsStateListener implements StateTracker.Listener {
    public final AdxAdsProvider.AdxRequest request;
    public final AdxAdsProvider.AdEventForwarder forwarder;
    public final AdItem adItem;
    public final String name;

    public AnalyticsStateListener(AdItem adItem, AdxAdsProvider.AdEventForwarder forwarder, AdxAdsProvider.AdxRequest request, String name) {
        this.request = request;
        this.forwarder = forwarder;
        this.adItem = adItem;
        this.name = name;
    }
}
