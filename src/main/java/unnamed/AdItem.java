package unnamed;

import android.content.Context;

/**
 * One ad of the ad exchange, from its request to its display: made for a placement in a context
 * (AdxAdsProvider.AdxRequest.loadAd), it keeps the request's builder, the listener of its events
 * and, once loaded, the ad's content (texts, creative, price, format, ad choices link).
 */
public class AdItem {
    public final Context context;
    public final String placementId;
    public final AdRequestParams.Builder requestBuilder = new AdRequestParams.Builder();
    public boolean autoLoad;
    public EventDispatcher eventDispatcher;
    public UrlFilter urlHandler;
    public GeoListener geoListener;

    public String identifier;
    public String title;
    public String body;
    public String callToAction;
    public String iconUrl;
    public String imageUrl;
    public String creative;
    public String adChoicesUrl;
    public double price;
    public AdFormat format;
    public AdAsset nativeAsset;
    public boolean destroyed;

    public AdItem(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
        this.requestBuilder.adUnitId = placementId;
    }

    /** Tells the item's listener of a click or an impression; other events are not its. */
    public void report(AdEvent2 event) {
        EventDispatcher dispatcher = eventDispatcher;
        if (dispatcher == null || destroyed) {
            return;
        }
        if (event == AdEvent2.CLICK) {
            dispatcher.onAdClicked();
        } else if (event == AdEvent2.IMPRESSION) {
            dispatcher.onAdShown();
        }
    }

    public void reportEvent(AdEvent2 event) {
        report(event);
    }

    /** Drops the listener; the item reports nothing after this. */
    public void destroy() {
        destroyed = true;
        eventDispatcher = null;
    }
}
