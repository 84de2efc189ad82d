package unnamed;

import com.opera.android.vpn.VpnLocationStore;

import java.util.HashMap;
import java.util.Map;

/**
 * The headers the VPN service sends to the VPN backend: the client's token and language, read
 * from the location store's backend client on every ask (as SupplierTask2 kind 6 builds them for
 * the locations request). VpnController makes it with kind 5, the only kind made.
 */
public final class SubscriptionFetcher implements ValueProvider<Map<String, String>> {
    public final VpnLocationStore store;
    public final int kind;

    public SubscriptionFetcher(VpnLocationStore store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public final Map<String, String> getValue() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept-Language", VpnLocationStore.getLocaleTag());
        ProviderPair.UriAndTitle session = store.cache.uris.get();
        String token = session == null || session.title == null ? "" : session.title;
        // Without a token no Authorization header is sent.
        if (!token.isEmpty()) {
            headers.put("Authorization", "Token " + token);
        }
        return headers;
    }
}
