package unnamed;

import android.net.Uri;

/**
 * STAND-IN for the VPN backend's session (an outside server): the backend's base URL and the
 * sign-in token it hands out. No backend is reachable here, so there is no session: an empty URL
 * and no token (the callers then send no request).
 */
public final class VpnBackendStub {
    private VpnBackendStub() {
    }

    /** The current backend session: base URL (uri) and token (title). */
    public static ProviderPair.UriAndTitle session() {
        return new ProviderPair.UriAndTitle(Uri.EMPTY, null);
    }
}
