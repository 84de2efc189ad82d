package unnamed;

import java.util.List;
import java.util.Map;

/**
 * The ad an ads response carries (AdResponse.result): its format and content, where the content
 * holds the creative (what the ad shows), its event trackers, placement, click URL and meta data.
 */
public final class AdPayload {
    private AdPayload() {
    }

    /** An ads response's result: the ad's format and content, and the key it is cached under, if any. */
    public static final class Response {
        public final AdFormat format;
        public final Content content;
        public final String cacheKey;

        public Response(AdFormat format, Content content, String cacheKey) {
            this.format = format;
            this.content = content;
            this.cacheKey = cacheKey;
        }

        /** No ad: no format or no content. */
        public final boolean isEmpty() {
            return format == null || content == null;
        }

        public final Content getContent() {
            return content;
        }

        public final boolean hasCacheKey() {
            return cacheKey != null;
        }
    }

    /** One ad's content. */
    public static final class Content {
        public Creative creative;
        public List<Event> events;
        public AdPlacement placement;
        public String clickUrl;
        public String impressionId;
        public long expiry;
        public Map<String, String> meta;
    }

    /** What an ad shows, by format: texts, images, video, app details or a VAST ad. */
    public static final class Creative {
        public String placementId;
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
    }

    /** An event tracker of an ad (a URL reported when the event happens). */
    public static final class Event {
        public final String type;
        public final String url;

        public Event(String type, String url) {
            this.type = type;
            this.url = url;
        }
    }
}
