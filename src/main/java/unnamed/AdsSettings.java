package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * The ads configuration the ads server sends: the ad unit of the feed, how many ads may load at
 * once, and where ads go in the feed (fixed positions, then repeating slots). update() replaces
 * it from the server's JSON.
 */
public final class AdsSettings {
    public AdUnit adUnit;
    public ConcurrencySettings config;
    public Placement placement;
    /** The address the server saw this device at when it sent the configuration. */
    public String lastIpAddress;
    /** The frequency-capped interstitial ad unit; null when the server sends none. */
    public AdsConfigEntry interstitial;
    /** The ids of the ad providers the server enables. */
    public Set<String> providers = Collections.emptySet();

    /** Reads the configuration from the server's JSON; false (and nothing changed) when it cannot be read. */
    public final boolean update(String json, BaseAdsSettings base) {
        try {
            JSONObject root = new JSONObject(json);
            JSONObject unit = root.optJSONObject("ad_unit");
            AdUnit newUnit = unit != null ? AdsRequestOptions.read(new AdUnit(), unit) : null;
            JSONObject limits = root.optJSONObject("concurrency");
            ConcurrencySettings newConfig = limits != null ? ConcurrencySettings.read(limits) : null;
            JSONObject place = root.optJSONObject("placement");
            Placement newPlacement = place != null ? Placement.read(place) : null;
            JSONObject inter = root.optJSONObject("interstitial");
            AdsConfigEntry newInterstitial = inter != null ? AdsConfigEntry.read(inter) : null;
            JSONArray ids = root.optJSONArray("providers");
            Set<String> newProviders = new HashSet<>();
            if (ids != null) {
                for (int i = 0; i < ids.length(); i++) {
                    newProviders.add(ids.getString(i));
                }
            }
            this.adUnit = newUnit;
            this.config = newConfig;
            this.placement = newPlacement;
            this.lastIpAddress = root.optString("ip_address", null);
            this.interstitial = newInterstitial;
            this.providers = newProviders;
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    /** Whether the feed's ad unit has the id (any id for an empty one) and passes the filter. */
    public final boolean matches(String adUnitId, PreloadFilter filter) {
        AdUnit unit = this.adUnit;
        if (unit == null) {
            return false;
        }
        return (adUnitId.isEmpty() || adUnitId.equals(unit.adUnitId)) && filter.test(unit);
    }

    /** What every ad request names: its ad unit, the provider serving it, and its slot and source. */
    public static class AdRequestOptions {
        public String adUnitId = "";
        public String providerId = "";
        public int slot;
        public String source = "";
    }

    /** A request's options: the formats and networks it accepts, how many ads and of what quality. */
    public static class AdsRequestOptions extends AdRequestOptions {
        public String name = "";
        public String placementId = "";
        public String requestTag = "";
        public OrdinalCode adType;
        public SortedSet<AdFormat> formats = Collections.emptySortedSet();
        public SortedSet<AdNetwork> networks = AdNetwork.ALL;
        public int size;
        public int limit = 1;
        /** 1 normal, 2 high (dropped to normal on a slow network). */
        public int quality = 1;

        static <T extends AdsRequestOptions> T read(T options, JSONObject json) throws JSONException {
            options.adUnitId = json.optString("ad_unit_id", options.adUnitId);
            options.providerId = json.optString("provider_id", options.providerId);
            options.slot = json.optInt("slot", options.slot);
            options.source = json.optString("source", options.source);
            options.name = json.optString("name", options.name);
            options.placementId = json.optString("placement_id", options.placementId);
            options.requestTag = json.optString("request_tag", options.requestTag);
            options.size = json.optInt("size", options.size);
            options.limit = json.optInt("limit", options.limit);
            options.quality = json.optInt("quality", options.quality);
            JSONArray formats = json.optJSONArray("formats");
            if (formats != null) {
                TreeSet<AdFormat> set = new TreeSet<>();
                for (int i = 0; i < formats.length(); i++) {
                    for (AdFormat format : AdFormat.values()) {
                        if (format.key.equals(formats.getString(i))) {
                            set.add(format);
                        }
                    }
                }
                options.formats = set;
            }
            JSONArray networks = json.optJSONArray("networks");
            if (networks != null) {
                TreeSet<AdNetwork> set = new TreeSet<>();
                for (int i = 0; i < networks.length(); i++) {
                    try {
                        set.add(AdNetwork.valueOf(networks.getString(i).toUpperCase(java.util.Locale.US)));
                    } catch (IllegalArgumentException e) {
                        // A network the app does not know is left out.
                    }
                }
                options.networks = set;
            }
            return options;
        }
    }

    /** The feed's own ad unit. */
    public static final class AdUnit extends AdsRequestOptions {
    }

    /** Options of an ad requested from outside the feed (a placement another screen owns). */
    public static class ExternalOptions extends AdsRequestOptions {
    }

    /** Options of an ad the user asked for. */
    public static class ManualOptions extends AdsRequestOptions {
    }

    /** A frequency-capped ad unit: how often, how many a day, and after how many shown ads. */
    public static final class AdsConfigEntry extends AdsRequestOptions {
        public final int minShownCount;
        public final int intervalMinutes;
        public final int maxPerDay;
        public final boolean interstitialOnly;

        public AdsConfigEntry(int slot, String adUnitId, int minShownCount, int intervalMinutes, int maxPerDay,
                boolean interstitialOnly, SortedSet<AdFormat> formats, SortedSet<AdNetwork> networks) {
            this.slot = slot;
            this.adUnitId = adUnitId;
            this.minShownCount = minShownCount;
            this.intervalMinutes = intervalMinutes;
            this.maxPerDay = maxPerDay;
            this.interstitialOnly = interstitialOnly;
            if (formats != null) {
                this.formats = formats;
            }
            if (networks != null) {
                this.networks = networks;
            }
        }

        static AdsConfigEntry read(JSONObject json) throws JSONException {
            AdsConfigEntry entry = new AdsConfigEntry(json.optInt("slot"), json.optString("ad_unit_id", ""),
                    json.optInt("min_shown_count"), json.optInt("interval_minutes"), json.optInt("max_per_day"),
                    json.optBoolean("interstitial_only"), null, null);
            return AdsRequestOptions.read(entry, json);
        }
    }

    /** How many ads load at once and fit a layout, and which ad unit triggers loading. */
    public static final class ConcurrencySettings {
        public int maxConcurrency = 1;
        public int maxAds = 1;
        public int maxAdsWide = 1;
        /** The largest size difference (in dp) between an ad and its slot. */
        public int maxDelta;
        public TriggerSettings trigger;
        /** Whether several ads load at once (max_concurrency above 1); keys of Facebook and ADX ads carry it (AdProviderKey). */
        public boolean enabled;

        static ConcurrencySettings read(JSONObject json) {
            ConcurrencySettings settings = new ConcurrencySettings();
            settings.maxConcurrency = json.optInt("max_concurrency", settings.maxConcurrency);
            settings.maxAds = json.optInt("max_ads", settings.maxAds);
            settings.maxAdsWide = json.optInt("max_ads_wide", settings.maxAds);
            settings.maxDelta = json.optInt("max_delta", settings.maxDelta);
            settings.enabled = settings.maxConcurrency > 1;
            JSONObject trigger = json.optJSONObject("trigger");
            if (trigger != null) {
                settings.trigger = new TriggerSettings(trigger.optString("ad_unit_id"));
            }
            return settings;
        }
    }

    /** The ad unit whose ads start the loading of others. */
    public static final class TriggerSettings {
        public final String adUnitId;

        public TriggerSettings(String adUnitId) {
            this.adUnitId = adUnitId;
        }
    }

    /** Where ads go in the feed: items at fixed positions, then slots that repeat after them. */
    public static final class Placement {
        public List<Item> primaryItems = new ArrayList<>();
        public Secondary secondary;
        /** Whether a fixed item at a window's end index still counts (GroupedRangeIndex.inclusiveEnd). */
        public boolean totalCount;

        static Placement read(JSONObject json) throws JSONException {
            Placement placement = new Placement();
            JSONArray primary = json.optJSONArray("primary");
            if (primary != null) {
                for (int i = 0; i < primary.length(); i++) {
                    JSONObject item = primary.getJSONObject(i);
                    Item read = AdsRequestOptions.read(new Item(), item);
                    read.position = item.getInt("position");
                    placement.primaryItems.add(read);
                }
            }
            JSONObject secondary = json.optJSONObject("secondary");
            if (secondary != null) {
                Secondary read = new Secondary();
                read.start = secondary.optInt("start");
                JSONArray entries = secondary.optJSONArray("entries");
                if (entries != null) {
                    for (int i = 0; i < entries.length(); i++) {
                        read.entries.add(AdsRequestOptions.read(new Entry(), entries.getJSONObject(i)));
                    }
                }
                placement.secondary = read;
            }
            placement.totalCount = json.optBoolean("total_count");
            return placement;
        }
    }

    /** An ad at a fixed position of the feed. */
    public static final class Item extends AdsRequestOptions {
        public int position;
    }

    /** The repeating slots: they start after the fixed items, every start + 1 items. */
    public static final class Secondary {
        public int start;
        public final List<Entry> entries = new ArrayList<>();
    }

    /** One repeating slot. */
    public static final class Entry extends AdsRequestOptions {
    }
}
