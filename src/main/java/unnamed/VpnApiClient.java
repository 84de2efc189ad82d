package unnamed;

import android.net.Uri;

/**
 * The VPN backend's client: the current session (the backend's base URL and the user's API token;
 * an empty token means no session, and VpnLocationStore then asks for nothing) and the HTTP client
 * its requests are made with.
 */
public final class VpnApiClient {
    public final Provider4<Session> session;
    public final Provider4<ClientConfig> httpClient;

    public VpnApiClient(Provider4<Session> session, Provider4<ClientConfig> httpClient) {
        this.session = session;
        this.httpClient = httpClient;
    }

    /** Where the backend is and the token its requests carry ("Authorization: Token <token>"). */
    public static final class Session {
        public final Uri baseUrl;
        public final String token;

        public Session(Uri baseUrl, String token) {
            this.baseUrl = baseUrl;
            this.token = token == null ? "" : token;
        }
    }
}
