package unnamed;

import java.util.ArrayList;
import java.util.EnumMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the parts of a fetched ad (the "adParts" of an ad in NewsFetcher's response) into ad
 * units: each part's creative, id, event trackers, priority, label (the package it advertises),
 * click URL, price and kind.
 */
public final class AdParser {
    /** The creative type key each ad format is sent and received under. */
    public static final EnumMap<AdFormat, String> typeMap = new EnumMap<>(AdFormat.class);

    static {
        for (AdFormat format : AdFormat.values()) {
            typeMap.put(format, format.key);
        }
    }

    private AdParser() {
    }

    public static ArrayList parseAdParts(JSONArray partsJson, AdRequestParams.Settings settings) throws JSONException {
        ArrayList<NativeAdData.AdUnit> units = new ArrayList<>(partsJson.length());
        for (int i = 0; i < partsJson.length(); i++) {
            JSONObject part = partsJson.getJSONObject(i);
            JSONObject creativeJson = part.optJSONObject("creative");
            AdFormat format = AdFormat.ILLEGAL;
            String creativeType = creativeJson != null ? creativeJson.optString("creativeType") : "";
            for (AdFormat candidate : AdFormat.values()) {
                if (candidate.key.equals(creativeType)) {
                    format = candidate;
                    break;
                }
            }
            NativeAdData.AdCreative creative = parseCreative(format, creativeJson != null ? creativeJson : new JSONObject());
            ArrayList<NativeAdData.ImpressionTrackers> trackers = new ArrayList<>();
            JSONArray trackersJson = part.optJSONArray("eventTrackers");
            if (trackersJson != null) {
                for (int t = 0; t < trackersJson.length(); t++) {
                    JSONObject trackerJson = trackersJson.getJSONObject(t);
                    String eventType = trackerJson.optString("eventType");
                    AdEvent2 event = AdEvent2.ILLEGAL;
                    for (AdEvent2 candidate : AdEvent2.values()) {
                        if (candidate.eventName.equalsIgnoreCase(eventType)) {
                            event = candidate;
                            break;
                        }
                    }
                    ArrayList<String> urls = new ArrayList<>();
                    JSONArray urlsJson = trackerJson.optJSONArray("urls");
                    if (urlsJson != null) {
                        for (int u = 0; u < urlsJson.length(); u++) {
                            urls.add(urlsJson.getString(u));
                        }
                    }
                    trackers.add(new NativeAdData.ImpressionTrackers(event, urls));
                }
            }
            NativeAdData.AdUnit unit = new NativeAdData.AdUnit(creative, part.optString("id"), trackers,
                    part.optInt("priority"), part.optString("label"), part.optString("clickUrl"),
                    part.optDouble("price", 0.0d), null, format);
            if (AdPartKind.BUMPER.name().equalsIgnoreCase(part.optString("kind"))) {
                unit.kind = AdPartKind.BUMPER;
            }
            units.add(unit);
        }
        return units;
    }

    private static NativeAdData.AdCreative parseCreative(AdFormat format, JSONObject json) {
        switch (format) {
            case DISPLAY_HTML_300x250:
            case DISPLAY_HTML_320x480:
                return new NativeAdData.AdCreative(format, json.optString("htmlContent"));
            case NATIVE_INTERSTITIAL:
                return new NativeAdData.AdCreative(format, json.optString("subtitle"));
            case NATIVE_NEWSFLOW_1_IMAGE:
                return new NativeAdData.AdCreative(format, json.optString("title"), json.optString("subtitle"),
                        json.optString("finalUrl"), json.optString("description"), json.optString("brand"),
                        json.optBoolean("isExpanded"), json.optString("creativeId"));
            case VIDEO_16x9:
                return new NativeAdData.AdCreative(format, json.optString("title"), json.optString("subtitle"),
                        json.optString("mediaUrl"), json.optString("description"), json.optString("brand"),
                        json.optBoolean("isExpanded"), json.optString("creativeId"));
            default:
                return new NativeAdData.AdCreative(format, json.optString("title"), json.optString("headline"),
                        json.optString("body"), json.optString("callToAction"), json.optString("description"),
                        json.optString("brand"), json.optString("finalUrl"), json.optBoolean("isExpanded"),
                        json.optString("creativeId"));
        }
    }
}
