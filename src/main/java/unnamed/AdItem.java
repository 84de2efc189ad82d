package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;
import java.util.Map;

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
    /** The advertiser's domain, as the ad layouts show it. */
    public String domain;
    /** The image the small-image layout loads (its url). */
    public String image;
    /** Whether the layouts show the call-to-action button. */
    public boolean showCallToAction;
    public String creative;
    public String adChoicesUrl;
    public double price;
    public AdFormat format;
    public AdAsset nativeAsset;
    public boolean destroyed;

    // The texts and answers of the interactive formats (poll, survey, leads).
    public String description;
    public String summary;
    public boolean actionEnabled;
    public String actionText;
    public boolean linkEnabled;
    public String linkText;
    /** The page the ad's link opens. */
    public String linkUrl;
    public String submitButtonText;
    public String thankYouText;
    /** How a leads ad shows its disclaimer (0 unset). */
    public int disclaimerType;
    /** A poll's choices. */
    public List<String> options;
    /** A survey's questions. */
    public List<SurveyQuestion> questions;
    /** A poll's votes by choice index ("0", "1", ...). */
    public Map<String, Integer> voteCounts;
    /** Where a survey's answers are posted. */
    public List<String> responseUrls;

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

    /** Opens the ad's link through the item's URL handler; an ad without a link opens nothing. */
    public void openLink() {
        if (urlHandler != null && !TextUtils.isEmpty(linkUrl)) {
            urlHandler.handle(linkUrl);
        }
    }

    /** Drops the listener; the item reports nothing after this. */
    public void destroy() {
        destroyed = true;
        eventDispatcher = null;
    }
}
