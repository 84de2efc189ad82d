package unnamed;

import java.util.Map;

/** Install attribution as the attribution service reports it (its conversion data). */
public final class AttributionApi {
    private AttributionApi() {
    }

    /** Receives the install's attribution data. */
    public interface Listener {
        void onAttributionData(AttributionData data);
    }

    /** The fields of the conversion data the app reads, by their names in it. */
    public enum AttributionKey {
        ATTRIBUTE_CAMPAIGN("campaign"),
        MEDIA_SOURCE("media_source"),
        AF_SITEID("af_siteid"),
        ADGROUP_ID("adgroup_id"),
        AF_ADSET_ID("af_adset_id"),
        AF_ADSET("af_adset"),
        AF_AD("af_ad"),
        ADGROUP("adgroup"),
        ADSET("adset"),
        FACEBOOK_AD_ID("ad_id"),
        FACEBOOK_CAMPAIGN_ID("campaign_id"),
        FACEBOOK_ADSET_ID("adset_id");

        public final String key;

        AttributionKey(String key) {
            this.key = key;
        }
    }

    /** The conversion data; null values when the service had none. */
    public static final class AttributionData {
        public final Map<String, Object> values;

        public AttributionData(Map<String, Object> values) {
            this.values = values;
        }

        /** The field's value as text, or null when it is missing. */
        public final String get(AttributionKey key) {
            Object value = this.values == null ? null : this.values.get(key.key);
            return value == null ? null : value.toString();
        }
    }
}
