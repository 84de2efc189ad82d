package unnamed;

import android.content.Context;

import java.util.List;
import java.util.Map;

/**
 * A request for one native ad, and the ad once its response is parsed (ChangeDispatcher kind 6):
 * the ad's format, texts, images, video, app details, VAST ad, trackers and click URL. The listener
 * hears a failure; while the ad's media loads it is a no-op listener and the load callbacks hold
 * the real one.
 */
public final class NativeAdRequest {
    public final Context context;
    public AdListener listener;
    public final AdTracker tracker;
    public boolean destroyed;

    public AdFormat format;
    public String title;
    public String body;
    public String icon;
    public String image;
    public List<String> imageUrls;
    public String videoUrl;
    public String advertiser;
    public String badgeText;
    public boolean showBadge;
    public Map<String, String> extras;
    public String callToAction;
    public String headline;
    public String subline;
    public String caption;
    public String layout;
    public String landingUrl;
    public String appName;
    public String appIcon;
    public String rating;
    public String price;
    public String store;
    public String packageName;
    public String downloads;
    public String category;
    public List<String> carousel;
    public String primaryMedia;
    public String secondaryMedia;
    public VastAd vastAd;
    public VastPreload vastPreload;
    public VideoAdLoader videoLoader;

    public List<AdPayload.Event> events;
    public String clickUrl;
    public String impressionId;
    public long expiry;
    public AdPlacement placement;
    public AdPayload.Creative creative;
    public Map<String, String> meta;
    public String cacheKey;

    public NativeAdRequest(Context context, AdListener listener, AdTracker tracker) {
        this.context = context;
        this.listener = listener;
        this.tracker = tracker;
    }
}
