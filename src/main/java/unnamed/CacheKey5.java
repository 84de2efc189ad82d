package unnamed;

import java.util.Map;

/**
 * What an ad made from a response is kept under (ClickableAd.createAd): the ad's parts and a key
 * string naming it; also fills the feedback URL template.
 */
public final class CacheKey5 {
    public final GbSdkAdProvider.AdClickHandler clickHandler;
    public final Creative creative;
    public final Map eventTrackers;
    public final Object sdkVersion;
    public final String clickUrl;
    public final String adChoiceUrl;
    public final int placement;
    public final long loadTime;
    /** The ad's key: its click URL, placement and load time. */
    public final String key;

    public CacheKey5(GbSdkAdProvider.AdClickHandler clickHandler, Creative creative, Map eventTrackers,
            Object sdkVersion, String clickUrl, String adChoiceUrl, int placement, long loadTime) {
        this.clickHandler = clickHandler;
        this.creative = creative;
        this.eventTrackers = eventTrackers;
        this.sdkVersion = sdkVersion;
        this.clickUrl = clickUrl;
        this.adChoiceUrl = adChoiceUrl;
        this.placement = placement;
        this.loadTime = loadTime;
        this.key = clickUrl + "#" + placement + "#" + loadTime;
    }

    /** The template with the "{choiceId}" placeholder at index replaced by value. */
    public static String replaceSegment(int index, String template, String value) {
        return template.substring(0, index) + value + template.substring(index + "{choiceId}".length());
    }
}
