/*
 * Holds process-wide ad settings as public static mutable fields: app, placement and ad unit
 * identifiers, logging and test switches, retry and pool limits, the base URL and the accepted ad
 * formats. Nothing here validates or synchronizes access, and unset strings stay null, booleans
 * false and ints zero.
 */
package unnamed;

import java.util.EnumSet;
import java.util.HashMap;

public final class AdConfig {
    public static String sdkVersion;
    public static String region;

    /**
     * Starts equal to the PRIMARY endpoint's url but is a separate field, so reassigning it leaves
     * the enum unchanged.
     */
    public static String defaultBaseUrl = "https://api.primary.example/";

    /**
     * The two fixed hosts, each pairing a base URL with its bare domain.
     */
    public enum Endpoint {
        PRIMARY("https://api.primary.example/", "primary.example"),
        BACKUP("https://api.backup.example/", "backup.example");

        public final String url;
        public final String domain;

        Endpoint(String url, String domain) {
            this.url = url;
            this.domain = domain;
        }
    }

    public static int logLevel = 1;
    public static boolean testMode;
    public static boolean debugMode;
    public static String bundleId;
    public static String appId;
    public static String appKey;
    public static String placementId;
    public static String adUnitId;
    /** The platform (cookie path), advertising id and app secret the ad requests carry. */
    public static String platformId;
    public static String advertisingId;
    public static String appSecret;
    /** Whether ads may be personalized (the user setting, with ad tracking not limited). */
    public static boolean personalizedAds;
    /**
     * Raw map created with capacity equal to the number of endpoints, two.
     */
    public static final HashMap endpointCache = new HashMap<>(Endpoint.values().length);
    /**
     * Built from a fixed list of nineteen formats; copyOf yields a mutable EnumSet, so the final
     * field still lets formats be added or removed.
     */
    public static final EnumSet<AdFormat> supportedFormats = EnumSet.copyOf(EnumSet.of(AdFormat.BIG_CARD, AdFormat.BIG_CARD_800x700, AdFormat.DISPLAY_HTML_300x250, AdFormat.DISPLAY_HTML_320x480, AdFormat.LEADS, AdFormat.NATIVE_INTERSTITIAL, AdFormat.NATIVE_NEWSFLOW_1_IMAGE, AdFormat.NATIVE_NEWSFLOW_3_IMAGES, AdFormat.POLL, AdFormat.PREBID_INTERSTITIAL, AdFormat.PREBID_NATIVE, AdFormat.PREBID_BANNER, AdFormat.SURVEY_FEW_QUESTIONS, AdFormat.SURVEY_MULTIPLE_CHOICE, AdFormat.SURVEY_SINGLE_CHOICE, AdFormat.VAST_3_URL, AdFormat.VAST_3_XML, AdFormat.NATIVE_VAST, AdFormat.VIDEO_16x9));
    public static int maxRetries = 2;
    /** The fewest ads the pool keeps (a fetch config's minAdNumInCache). */
    public static int maxReserve;
    public static boolean analyticsEnabled;
}
