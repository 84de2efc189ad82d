/*
 * Value type for a latitude and longitude pair, both nullable, with equality and hashing defined
 * over the two coordinates.
 */
package bridavex.com.clientapisdk.servers.entities;

import unnamed.ObjectUtils;

public class Location {
    private Double latitude;
    private Double longitude;

    public Location(Double latitude, Double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public Location(Double latitude) {
        this(latitude, null);
    }

    public Location() {
        this(null);
    }

    /**
     * Compares both coordinates through ObjectUtils.equal; any object that is not a Location, null
     * included, gives false.
     */
    public boolean equals(Object other) {
        if (other instanceof Location) {
            return ObjectUtils.equal(((Location) other).latitude, latitude) &&
                    ObjectUtils.equal(((Location) other).longitude, longitude);
        }
        return false;
    }

    public final Double getLatitude() {
        return latitude;
    }

    public final void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public final Double getLongitude() {
        return longitude;
    }

    public final void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    /**
     * Starts from 527 (17 times 31) plus the latitude hash, then multiplies by 31 and adds the
     * longitude hash, with a null coordinate counting as 0; two null coordinates give 527 * 31 =
     * 16337.
     */
    public int hashCode() {
        Double value = latitude;
        int i = 0;
        int hashCode = (value == null ? 0 : value.hashCode()) + 527;
        value = longitude;
        if (value != null) {
            i = value.hashCode();
        }
        return (hashCode * 31) + i;
    }
}
