/*
 * Models parsed ad data as nested holders. NativeAdData holds an id, a list of AdItems and
 * VideoSettings. Each AdItem groups AdUnits of one format with a timestamp and its request
 * parameters. Each AdUnit pairs one AdCreative with impression trackers, priority, price and
 * bidder. AdCreative has many constructors, each filling the fields of particular formats and
 * leaving the rest null, false or 0. One of them also submits a network request for a video URL
 * when it is built. Its mutable cache fields back isCached, which checks a downloaded file on
 * disk.
 */
package unnamed;

import android.text.TextUtils;
import android.webkit.URLUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class NativeAdData {
    public final int id;
    public final List<AdItem> items;
    public final VideoSettings videoSettings;

    /**
     * The list is stored as given, not copied.
     */
    public NativeAdData(int id, ArrayList items, VideoSettings videoSettings) {
        this.id = id;
        this.items = items;
        this.videoSettings = videoSettings;
    }

    public static final class VideoSettings {
        public final boolean audioEnabled;
        public final String url;
        public final AutoPlayMode autoPlayMode;
        public final int width;
        public final int height;

        /**
         * The parameter order (width, url, audio, height, mode) differs from the field order.
         * Example: modeCode 2 gives NEVER_AUTO_PLAY, and modeCode 7 matches no value and keeps
         * AUTO_PLAY_WIFI.
         */
        public VideoSettings(int width, String url, boolean audioEnabled, int height, int modeCode) {
            this.width = width;
            this.height = height;
            AutoPlayMode[] values = AutoPlayMode.values();
            int length = values.length;
            // Fallback mode, kept only when no enum value equals modeCode. The first match replaces it.
            AutoPlayMode mode = AutoPlayMode.AUTO_PLAY_WIFI;
            for (int i = 0; i < length; ++i) {
                AutoPlayMode candidate = values[i];
                if (candidate.value == modeCode) {
                    mode = candidate;
                    break;
                }
            }
            this.autoPlayMode = mode;
            this.audioEnabled = audioEnabled;
            this.url = url;
        }
    }

    public static final class ImpressionTrackers {
        public final AdEvent2 header;
        public final List<String> urls;

        /**
         * Pairs one event with the tracker URLs to call for it; the list is stored as given.
         */
        public ImpressionTrackers(AdEvent2 adEvent2, ArrayList list) {
            this.header = adEvent2;
            this.urls = list;
        }
    }

    public static final class AdCreative {
        /**
         * Only the format is final; every other field stays writable after construction.
         */
        public final AdFormat adType;
        public int index;
        public String title;
        public String description;
        public String brand;
        public String subtitle;
        public String advertiser;
        public String videoUrl;
        public String imageUrl;
        public String iconUrl;
        public String clickUrl;
        public List<MediaItem> mediaList;
        public List<String> imageUrls;
        public boolean hasVideo;
        public String posterUrl;
        public String trackingId;
        public AdPayload payload;
        public String htmlContent;
        public String sourceHtml;
        public String landingUrl;
        public String headline;
        public String body;
        public String callToAction;
        public String finalUrl;
        public boolean isExpanded;
        public String creativeId;
        public String mediaUrl;
        public List<String> extraUrls;
        public Map<String, Integer> counts;
        public List<ExtraInfo> extras;
        public File cacheFile;
        public long cacheLength;
        public String cachePath;
        public String tag;

        /**
         * Covers the full set of native text, image and media fields; the HTML, payload, cache and
         * click-through fields stay null.
         */
        public AdCreative(AdFormat adFormat, int index, String title, String description, String brand, String subtitle,
                String advertiser, String videoUrl, String imageUrl, String iconUrl, String clickUrl,
                ArrayList mediaList, ArrayList imageUrls, boolean hasVideo, String posterUrl, String trackingId) {
            this.adType = adFormat;
            this.index = index;
            this.title = title;
            this.description = description;
            this.brand = brand;
            this.subtitle = subtitle;
            this.advertiser = advertiser;
            this.videoUrl = videoUrl;
            this.imageUrl = imageUrl;
            this.iconUrl = iconUrl;
            this.clickUrl = clickUrl;
            this.mediaList = mediaList;
            this.imageUrls = imageUrls;
            this.hasVideo = hasVideo;
            this.posterUrl = posterUrl;
            this.trackingId = trackingId;
        }

        /**
         * Only the format and payload are set; every text field stays null.
         */
        public AdCreative(AdFormat adFormat, AdPayload payload) {
            this.adType = adFormat;
            this.payload = payload;
        }

        /**
         * description and brand start as "". s goes to htmlContent for the two HTML display
         * formats, to subtitle for NATIVE_INTERSTITIAL, and is dropped for any other format.
         */
        public AdCreative(AdFormat adFormat, String s) {
            this.description = "";
            this.brand = "";

            this.adType = adFormat;
            if (adFormat == AdFormat.DISPLAY_HTML_300x250 || adFormat == AdFormat.DISPLAY_HTML_320x480) {
                this.htmlContent = s;
            } else if (adFormat == AdFormat.NATIVE_INTERSTITIAL) {
                this.subtitle = s;
            }
        }

        public AdCreative(AdFormat adFormat, String subtitle, String htmlContent) {
            this.description = "";
            this.brand = "";

            this.adType = adFormat;
            this.subtitle = subtitle;
            this.htmlContent = htmlContent;
        }

        /**
         * Only sourceHtml and landingUrl are kept, besides the empty description and brand.
         */
        public AdCreative(AdFormat adFormat, String sourceHtml, String extra, String landingUrl) {
            this.description = "";
            this.brand = "";

            this.adType = adFormat;
            this.sourceHtml = sourceHtml;
            this.landingUrl = landingUrl;
        }

        public AdCreative(AdFormat adFormat, String title, String headline, String body, String callToAction,
                String description, String brand, String finalUrl, boolean isExpanded, String creativeId) {
            this.adType = adFormat;
            this.title = title;
            this.headline = headline;
            this.body = body;
            this.callToAction = callToAction;
            this.description = description;
            this.brand = brand;
            this.finalUrl = finalUrl;
            this.isExpanded = isExpanded;
            this.creativeId = creativeId;
        }

        public AdCreative(AdFormat adFormat, String title, String subtitle, String url, String description,
                String brand, boolean isExpanded, String creativeId) {
            this.adType = adFormat;
            this.title = title;
            this.subtitle = subtitle;
            // For NATIVE_NEWSFLOW_1_IMAGE the URL becomes finalUrl, for VIDEO_16x9 it becomes
            // mediaUrl, and for any other format it is dropped.
            if (adFormat == AdFormat.NATIVE_NEWSFLOW_1_IMAGE) {
                this.finalUrl = url;
            } else if (adFormat == AdFormat.VIDEO_16x9) {
                this.mediaUrl = url;
                CreativeListener listener = new CreativeListener(this, 1);
                StubListener errorListener = new StubListener(6);
                // A request is sent only for a non-empty http or https URL. Its response goes to a
                // CreativeListener holding this partly built creative, so the callback may run
                // after the constructor returns.
                if (!TextUtils.isEmpty(url) && URLUtil.isNetworkUrl(url)) {
                    RequestDispatcher2.instance.submit(new UrlRequest2(0, url, errorListener, listener));
                }
            }
            this.description = description;
            this.brand = brand;
            this.isExpanded = isExpanded;
            this.creativeId = creativeId;
        }

        /**
         * Same shape as the next constructor: a String eighth argument selects this one
         * (trackingId), a HashMap selects the next one (counts).
         */
        public AdCreative(AdFormat adFormat, String title, String description, String brand, String advertiser,
                ArrayList extraUrls, ArrayList imageUrls, String trackingId, boolean isExpanded, String creativeId) {
            this.adType = adFormat;
            this.title = title;
            this.description = description;
            this.brand = brand;
            this.advertiser = advertiser;
            this.extraUrls = extraUrls;
            this.imageUrls = imageUrls;
            this.trackingId = trackingId;
            this.isExpanded = isExpanded;
            this.creativeId = creativeId;
        }

        public AdCreative(AdFormat adFormat, String title, String description, String brand, String advertiser,
                ArrayList extraUrls, ArrayList imageUrls, HashMap counts, boolean isExpanded, String creativeId) {
            this.adType = adFormat;
            this.title = title;
            this.description = description;
            this.brand = brand;
            this.advertiser = advertiser;
            this.extraUrls = extraUrls;
            this.imageUrls = imageUrls;
            this.counts = counts;
            this.isExpanded = isExpanded;
            this.creativeId = creativeId;
        }

        /**
         * brand is always "" here, whatever the caller's data.
         */
        public AdCreative(AdFormat adFormat, String title, String description, String advertiser, String trackingId,
                ArrayList imageUrls, boolean isExpanded, String creativeId, ArrayList extras) {
            this.adType = adFormat;
            this.title = title;
            this.description = description;
            this.brand = "";
            this.advertiser = advertiser;
            this.trackingId = trackingId;
            this.imageUrls = imageUrls;
            this.isExpanded = isExpanded;
            this.creativeId = creativeId;
            this.extras = extras;
        }

        public AdCreative(AdFormat adFormat, String title, String subtitle, String description, String brand,
                boolean isExpanded, String creativeId, String tag) {
            this.adType = adFormat;
            this.title = title;
            this.subtitle = subtitle;
            this.description = description;
            this.brand = brand;
            this.isExpanded = isExpanded;
            this.creativeId = creativeId;
            this.tag = tag;
        }

        /**
         * Returns false for a null or empty path. The File is created once and then reused, so
         * cachePath should not change after the first call.
         */
        public final boolean isCached() {
            if (TextUtils.isEmpty(this.cachePath)) {
                return false;
            }

            if (this.cacheFile == null) {
                this.cacheFile = new File(this.cachePath);
            }

            // The size must match exactly. Example: cacheLength 5000 with a 4096-byte file gives
            // false, which treats a partial download as not cached.
            if (!this.cacheFile.exists() || this.cacheFile.length() != this.cacheLength) {
                return false;
            }

            return true;
        }
    }

    public static final class AdUnit {
        public final AdCreative creative;
        public final String id;
        public final List<ImpressionTrackers> trackers;
        public final int priority;
        public final String label;
        public final String clickUrl;
        public final double price;
        public final AccountRequest bidder;
        public final AdFormat format;
        /** The part's kind (main or bumper); set by AdParser from the part's JSON. */
        public AdPartKind kind = AdPartKind.MAIN;

        public AdUnit(AdCreative adCreative, String id, ArrayList trackers, int priority, String label, String clickUrl, double price, AccountRequest bidder, AdFormat format) {
            this.creative = adCreative;
            this.id = id;
            this.trackers = trackers;
            this.priority = priority;
            this.label = label;
            this.clickUrl = clickUrl;
            this.price = price;
            this.bidder = bidder;
            this.format = format;
        }
    }

    public static final class AdItem {
        public final AdFormat type;
        public boolean complete;
        public final List<AdUnit> items;
        public final long timestamp;
        public final AdRequestParams request;
        /**
         * Starts as AUTO_PLAY_WIFI; callers may overwrite it after construction.
         */
        public AutoPlayMode autoPlayMode = AutoPlayMode.AUTO_PLAY_WIFI;

        public AdItem(AdFormat adFormat, ArrayList items, long timestamp, AdRequestParams request) {
            this.type = adFormat;
            this.items = items;
            this.timestamp = timestamp;
            this.request = request;
        }

        public final AdUnit firstItem() {
            // Throws IndexOutOfBoundsException on an empty list; check hasNoItems first.
            return this.items.get(0);
        }

        public final boolean hasNoItems() {
            return this.items.isEmpty();
        }

        public final boolean isVideo() {
            AdFormat adFormat = AdFormat.VIDEO_16x9;

            if (this.type == adFormat) {
                return true;
            }

            return false;
        }
    }

    public enum AutoPlayMode {
        AUTO_PLAY_WIFI(0),
        AUTO_PLAY_ALWAYS(1),
        NEVER_AUTO_PLAY(2);

        /**
         * The code that VideoSettings matches against its modeCode argument.
         */
        public final int value;

        private AutoPlayMode(int value) {
            this.value = value;
        }
    }
}
