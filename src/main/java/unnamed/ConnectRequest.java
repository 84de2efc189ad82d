package unnamed;

import java.util.Objects;

/**
 * A VPN server to connect to and how: the protocol (1 IKEv2, 2 OpenVPN over TCP, 3 OpenVPN over
 * UDP; also read as kind and type), the credentials, the server address and its location.
 */
public final class ConnectRequest {
    public final String username;
    public final int protocol;
    public final int kind;
    public final int type;
    public final String password;
    public final String server;
    public final String locationId;
    /** The OpenVPN profile, where the server gave one. */
    public String profile;
    public String countryCode;
    public String locationName;

    public ConnectRequest(String username, int protocol, String password, String server, String locationId) {
        this.username = username;
        this.protocol = protocol;
        this.kind = protocol;
        this.type = protocol;
        this.password = password;
        this.server = server;
        this.locationId = locationId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectRequest)) {
            return false;
        }
        ConnectRequest other = (ConnectRequest) obj;
        return protocol == other.protocol && Objects.equals(username, other.username)
                && Objects.equals(password, other.password) && Objects.equals(server, other.server)
                && Objects.equals(locationId, other.locationId);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(username, protocol, password, server, locationId);
    }
}
