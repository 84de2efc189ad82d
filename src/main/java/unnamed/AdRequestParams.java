package unnamed;

import java.util.EnumSet;

/**
 * The values an ad request goes out with: the ad unit and the rounded location. Built from a
 * {@link Builder} that the ad item keeps (AdxAdsProvider.AdxRequest.loadAd). As a pool query it
 * carries the placement key its ads are pooled under, their format and the time it was made
 * (ItemPool, NewsFetcher); NewsFetcher also sends its bidder token and duration, and keeps only
 * the ads of the creative types in its settings.
 */
public final class AdRequestParams extends PoolQuery {
    public final String adUnitId;
    public final double latitude;
    public final double longitude;
    public final String bidderToken;
    public final long duration;
    public final Settings settings;

    public AdRequestParams(Builder builder) {
        super(builder.placementKey, builder.format, builder.timestamp);
        this.adUnitId = builder.adUnitId;
        this.latitude = builder.latitude;
        this.longitude = builder.longitude;
        this.bidderToken = builder.bidderToken;
        this.duration = builder.duration;
        this.settings = builder.settings;
    }

    /** The creative types a request accepts (NewsFetcher drops ads of other types). */
    public static final class Settings {
        public final EnumSet<AdFormat> creativeTypes;

        public Settings(EnumSet<AdFormat> creativeTypes) {
            this.creativeTypes = creativeTypes;
        }
    }

    public static final class Builder {
        public String adUnitId;
        /** NaN while no location is known. */
        public double latitude = Double.NaN;
        public double longitude = Double.NaN;
        public String placementKey;
        public AdFormat format;
        public long timestamp;
        public String bidderToken;
        public long duration;
        /** The request accepts the creative types the ad requests announce (AdConfig.supportedFormats). */
        public Settings settings = new Settings(AdConfig.supportedFormats);
    }
}
