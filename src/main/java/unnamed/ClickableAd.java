/*
 * Parses one clickable ad from JSON and turns it into a displayable WebAd. fromJson picks a
 * creative by type, gathers tracker URLs per event, requires click and impression trackers, and
 * normalises the optional ad-choice URL; the constructor keeps that URL only when it holds the
 * {choiceId} placeholder. createAd then builds a cache key from every field and, from the
 * placeholder, four feedback-reason URLs for the ad.
 */
package unnamed;

import com.opera.android._ads.Ad2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public final class ClickableAd extends AdResponse {
    public final Creative creative;
    /**
     * Tracker URLs per event; when built by fromJson, CLICK and IMPRESSION entries are always
     * present.
     */
    public final Map<AdEvent2, List<String>> eventTrackers;
    public final String clickUrl;
    public final String adChoiceUrl;
    public final long loadTime;

    public ClickableAd(Creative creative, HashMap eventTrackers, String clickUrl, String adChoiceUrl, long loadTime) {
        this.creative = creative;
        this.eventTrackers = eventTrackers;
        this.clickUrl = clickUrl;
        // A non-null URL without the literal {choiceId} becomes null, so createAd later offers no
        // feedback reasons for it.
        this.adChoiceUrl = adChoiceUrl == null || adChoiceUrl.indexOf("{choiceId}") >= 0 ? adChoiceUrl : null;
        this.loadTime = loadTime;
    }

    /**
     * requestId is stored as the ad's loadTime.
     */
    public static ClickableAd fromJson(long requestId, JsonObjectWrapper data) throws JSONException {
        JsonObjectWrapper creativeJson = data.getJsonObject("creative");

        Creative webAdCreative;
        // Matching is case-sensitive: "image" and "video" are lowercase but "BIG_CARD" is
        // uppercase; any other value rejects the ad.
        switch (creativeJson.getString("creativeType")) {
            case "image":
                webAdCreative = new Creative.Image(creativeJson);
                break;
            case "video":
                webAdCreative = new Creative.Video(creativeJson);
                break;
            case "BIG_CARD":
                webAdCreative = new Creative.BigCard(creativeJson);
                break;
            default:
                throw new JSONException("Unexpected creative type");
        }

        JsonArrayWrapper eventTrackersJson = data.getJsonArray("eventTrackers");
        int n = eventTrackersJson.length();

        HashMap<AdEvent2, List<String>> eventTrackers = new HashMap<>(n);

        for(int x = 0; x < n; ++x) {
            JsonObjectWrapper tracker = eventTrackersJson.getJsonObject(x);

            AdEvent2 eventType = null;
            String eventTypeName = tracker.getString("eventType");

            // Event names match case-insensitively, so two spellings that differ only in case
            // resolve to the same constant.
            for(AdEvent2 eventValue : AdEvent2.values()) {
                if(eventValue.eventName.equalsIgnoreCase(eventTypeName)) {
                    eventType = eventValue;
                    break;
                }
            }

            // Unknown event types are skipped
            if (eventType != null) {
                JsonArrayWrapper urlsJson = tracker.getJsonArray("urls");
                int count = urlsJson.length();

                List<String> urls = new ArrayList<>(count);

                for(int i = 0; i < count; ++i) {
                    urls.add(urlsJson.getString(i));
                }

                // put returns the earlier list, so a second tracker for the same event, even
                // spelled in another case, rejects the ad instead of overwriting the first.
                if (eventTrackers.put(eventType, urls) != null) {
                    throw new JSONException("Duplicate event type: " + eventType);
                }
            }
        }

        // Only presence is checked: a click tracker with an empty urls array still passes.
        if (eventTrackers.get(AdEvent2.CLICK) == null || eventTrackers.get(AdEvent2.IMPRESSION) == null) {
            throw new JSONException("Missing non-optional event type(s)");
        }

        String clickUrl = data.getString("clickUrl");

        String adChoiceUrl = null;
        if (!data.isNull("adChoiceUrl")) {
            adChoiceUrl = data.getString("adChoiceUrl");
        }

        if (adChoiceUrl != null) {
            // Undoes percent-encoding of the braces in all-upper or all-lower hex, e.g.
            // ...%7BchoiceId%7D becomes ...{choiceId}; a mixed form such as %7BchoiceId%7d is left
            // as is, and the constructor then drops the URL.
            adChoiceUrl = adChoiceUrl.replace("%7BchoiceId%7D", "{choiceId}").replace("%7bchoiceId%7d", "{choiceId}");
        }

        ClickableAd clickableAd = new ClickableAd(webAdCreative, eventTrackers, clickUrl, adChoiceUrl, requestId);
        return clickableAd;
    }

    @Override
    public final Ad2 createAd(GbSdkAdProvider.AdClickHandler adClickHandler, SdkVersion sdkVersion, int placement) {
        if (!this.creative.isSupported()) {
            throw new UnsupportedOperationException();
        } else {
            // The key combines the handler, every ad field, the SDK version and the placement;
            // only its key string reaches the WebAd.
            CacheKey5 cacheKey = new CacheKey5(
                    adClickHandler,
                    this.creative, this.eventTrackers,
                    sdkVersion,
                    this.clickUrl, this.adChoiceUrl,
                    placement, this.loadTime);

            CreativeContent options = this.creative.getContent();
            List<String> impressions = this.eventTrackers.get(AdEvent2.IMPRESSION);
            List<String> clicks = this.eventTrackers.get(AdEvent2.CLICK);

            List reasons;
            if (this.adChoiceUrl == null) {
                reasons = Collections.emptyList();
            } else {
                int choiceTemplateIndex = this.adChoiceUrl.indexOf("{choiceId}");
                if (choiceTemplateIndex == -1)
                    reasons = Collections.emptyList();
                else {
                    // Reason ids 1 to 4 are spliced in at the placeholder position, one URL per
                    // feedback kind, in a fixed order; the resulting list cannot be modified.
                    reasons = Collections.unmodifiableList(Arrays.asList(new UrlAdRequest(Ad2.Feedback.ReasonKind.NOT_RELEVANT, CacheKey5.replaceSegment(choiceTemplateIndex, this.adChoiceUrl, "1")),
                            new UrlAdRequest(Ad2.Feedback.ReasonKind.INAPPROPRIATE, CacheKey5.replaceSegment(choiceTemplateIndex, this.adChoiceUrl, "2")),
                            new UrlAdRequest(Ad2.Feedback.ReasonKind.NOT_INTERESTED, CacheKey5.replaceSegment(choiceTemplateIndex, this.adChoiceUrl, "3")),
                            new UrlAdRequest(Ad2.Feedback.ReasonKind.TOO_OFTEN, CacheKey5.replaceSegment(choiceTemplateIndex, this.adChoiceUrl, "4"))));
                }
            }

            return new WebAd(adClickHandler, options, impressions, clicks, sdkVersion, this.clickUrl, reasons, cacheKey.key, this.loadTime);
        }
    }
}
