package unnamed;

/**
 * The values an ad request goes out with: the ad unit and the rounded location. Built from a
 * {@link Builder} that the ad item keeps (AdxAdsProvider.AdxRequest.loadAd).
 */
public final class AdRequestParams {
    public final String adUnitId;
    public final double latitude;
    public final double longitude;

    public AdRequestParams(Builder builder) {
        this.adUnitId = builder.adUnitId;
        this.latitude = builder.latitude;
        this.longitude = builder.longitude;
    }

    public static final class Builder {
        public String adUnitId;
        /** NaN while no location is known. */
        public double latitude = Double.NaN;
        public double longitude = Double.NaN;
    }
}
