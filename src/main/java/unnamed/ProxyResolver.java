package unnamed;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URI;

/** The proxy the system would use for a URI: the default selector's first HTTP proxy. */
public final class ProxyResolver {
    public static final class ProxyResult {
        public final String host;
        public final int port;

        public ProxyResult(String host, int port) {
            this.host = host;
            this.port = port;
        }
    }

    /** Null when the URI goes direct. */
    public static ProxyResult resolve(URI uri) {
        for (Proxy proxy : ProxySelector.getDefault().select(uri)) {
            if (proxy.type() == Proxy.Type.HTTP && proxy.address() instanceof InetSocketAddress) {
                InetSocketAddress address = (InetSocketAddress) proxy.address();
                return new ProxyResult(address.getHostString(), address.getPort());
            }
        }
        return null;
    }
}
