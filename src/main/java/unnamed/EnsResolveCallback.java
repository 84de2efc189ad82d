package unnamed;

import android.net.Uri;

import com.opera.android.ethereum.Ipfs;

/**
 * Ends an ipfs address whose host is an ENS name: the name's resolved content id takes the host's
 * place in the gateway URL, the path after the host stays. An unresolved name gives null.
 */
public final class EnsResolveCallback implements ResolveNameListener {
    public final Ipfs.Callback2 callback;
    public final String gateway;
    public final Uri uri;
    public final String path;

    public EnsResolveCallback(Ipfs.Callback2 callback, String gateway, Uri uri, String path) {
        this.callback = callback;
        this.gateway = gateway;
        this.uri = uri;
        this.path = path;
    }

    @Override
    public final void onResolved(String value) {
        if (value == null || value.isEmpty()) {
            callback.onResult(null);
            return;
        }
        // path is the host followed by the rest of the address; the rest carries its own slash.
        String host = uri.getHost();
        String rest = path.startsWith(host) ? path.substring(host.length()) : "";
        callback.onResult(Ipfs.buildGatewayUrl(gateway, "ipfs", value + rest, path));
    }

    @Override
    public final void onFailed() {
        callback.onResult(null);
    }
}
