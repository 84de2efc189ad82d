package unnamed;

/** A device location and when it was taken; NONE, with no time, stands for no location. */
public final class GeoLocation {
    public static final GeoLocation NONE = new GeoLocation(0.0, 0.0, 0L);

    public final double latitude;
    public final double longitude;
    public final long timestamp;

    public GeoLocation(double latitude, double longitude, long timestamp) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.timestamp = timestamp;
    }
}
