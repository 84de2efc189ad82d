package unnamed;

import java.util.Objects;

/**
 * An entry of a server list kept on the device: a VPN endpoint (address, port, protocol and
 * where it stands) or a suggested site (title, URL, icon and score); both have an id and a
 * weight to order them by, and the time they were last updated.
 */
public final class CachedEndpoint {
    public final String id;
    public final String address;
    public final int port;
    public final String protocol;
    public final double weight;
    public final String region;
    public final String country;
    public final String city;
    public final int flags;

    public String title;
    public String url;
    public String domain;
    public String iconUrl;
    public int score;
    /** When the entry's URL stops being good (ms since the epoch); then fallbackHost is used. */
    public long expiresAt;
    public String fallbackHost;
    public long lastUpdated;

    public CachedEndpoint(String id, String address, int port, String protocol, double weight, String region,
            String country, String city, int flags) {
        this.id = id;
        this.address = address;
        this.port = port;
        this.protocol = protocol;
        this.weight = weight;
        this.region = region;
        this.country = country;
        this.city = city;
        this.flags = flags;
        this.lastUpdated = System.currentTimeMillis();
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof CachedEndpoint)) {
            return false;
        }
        CachedEndpoint other = (CachedEndpoint) obj;
        return Objects.equals(id, other.id) && Objects.equals(address, other.address) && port == other.port
                && Objects.equals(protocol, other.protocol) && Objects.equals(url, other.url);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(id, address, port, protocol, url);
    }
}
