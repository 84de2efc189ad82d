/*
 * Mutable holder for IP lookup results: address, provider, city, country, coordinates, country
 * code and a protection flag, all nullable. The no-argument constructor starts every field as
 * null, and the setters fill them in. Gson maps the flag from the JSON key "protected". Equality
 * and hashing cover all eight fields, with the coordinates compared through areDoublesEqual.
 */
package bridavex.com.clientapisdk.ip.entities;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ObjectUtils;
import com.google.gson.annotations.SerializedName;

public class IpInsights {

    private Double latitude;
    private Double longitude;
    private String ip;
    private String isp;
    private String city;
    private String country;
    private String countryCode;
    /**
     * protected is a Java keyword, so the field has another name and this annotation binds it to
     * the JSON key.
     */
    @SerializedName("protected")
    private Boolean isProtected;

    public IpInsights() {
        // 255 sets all eight low mask bits, so every field starts null.
        this((String) null, (String) null, (String) null, (String) null, (Double) null, (Double) null, (String) null, (Boolean) null, 255, (DefaultConstructorMarker) null);
    }

    public IpInsights(String ip, String isp, String city, String country, Double latitude, Double longitude, String countryCode, Boolean isProtected) {
        this.ip = ip;
        this.isp = isp;
        this.city = city;
        this.country = country;
        this.latitude = latitude;
        this.longitude = longitude;
        this.countryCode = countryCode;
        this.isProtected = isProtected;
    }

    // Kotlin default-argument constructor: each set bit of mask leaves the matching field null
    public IpInsights(String ip, String isp, String city, String country, Double latitude, Double longitude, String countryCode, Boolean isProtected, int mask, DefaultConstructorMarker marker) {
        // Bits follow the parameter order: 1 ip, 2 isp, 4 city, 8 country, 16 latitude, 32
        // longitude, 64 countryCode, 128 isProtected. For example, mask 48 nulls only the two
        // coordinates and keeps the rest.
        this(
                (mask & 1) != 0 ? (String) null : ip,
                (mask & 2) != 0 ? (String) null : isp,
                (mask & 4) != 0 ? (String) null : city,
                (mask & 8) != 0 ? (String) null : country,
                (mask & 16) != 0 ? (Double) null : latitude,
                (mask & 32) != 0 ? (Double) null : longitude,
                (mask & 64) != 0 ? (String) null : countryCode,
                (mask & 128) != 0 ? (Boolean) null : isProtected
        );
    }

    public final String getCity() {
        return this.city;
    }

    public final String getCountry() {
        return this.country;
    }

    public final String getCountryCode() {
        return this.countryCode;
    }

    public final String getIp() {
        return this.ip;
    }

    public final String getIsp() {
        return this.isp;
    }

    public final Double getLatitude() {
        return this.latitude;
    }

    public final Double getLongitude() {
        return this.longitude;
    }

    public final Boolean isProtected() {
        return this.isProtected;
    }

    public final void setCity(String city) {
        this.city = city;
    }

    public final void setCountry(String country) {
        this.country = country;
    }

    public final void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public final void setIp(String ip) {
        this.ip = ip;
    }

    public final void setIsp(String isp) {
        this.isp = isp;
    }

    public final void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public final void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public final void setProtected(Boolean isProtected) {
        this.isProtected = isProtected;
    }

    @Override
    public boolean equals(Object other) {
        // instanceof is false for null, so equals(null) returns false without reaching the field
        // comparisons.
        if (!(other instanceof IpInsights)) {
            return false;
        }
        IpInsights insights = (IpInsights) other;
        return ObjectUtils.areEqual(insights.ip, ip) &&
                ObjectUtils.areEqual(insights.isp, isp) &&
                ObjectUtils.areEqual(insights.city, city) &&
                ObjectUtils.areEqual(insights.country, country) &&
                ObjectUtils.areDoublesEqual(insights.latitude, latitude) &&
                ObjectUtils.areDoublesEqual(insights.longitude, longitude) &&
                ObjectUtils.areEqual(insights.countryCode, countryCode) &&
                ObjectUtils.areEqual(insights.isProtected, isProtected);
    }

    @Override
    public int hashCode() {
        // 527 is 17 * 31, the seed after the first multiply step. Each field is then folded in
        // with factor 31, and a null field adds 0. Because the setters change fields that feed the
        // hash, an instance mutated while stored in a HashSet, or used as a HashMap key, will no
        // longer be found there.
        int result = 527 + (ip == null ? 0 : ip.hashCode());
        result = 31 * result + (isp == null ? 0 : isp.hashCode());
        result = 31 * result + (city == null ? 0 : city.hashCode());
        result = 31 * result + (country == null ? 0 : country.hashCode());
        result = 31 * result + (latitude == null ? 0 : latitude.hashCode());
        result = 31 * result + (longitude == null ? 0 : longitude.hashCode());
        result = 31 * result + (countryCode == null ? 0 : countryCode.hashCode());
        result = 31 * result + (isProtected == null ? 0 : isProtected.hashCode());
        return result;
    }
}
