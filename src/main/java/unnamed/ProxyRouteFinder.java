package unnamed;

import okhttp3.Address;

/**
 * Finds the routes to an address's server (okhttp's route selector): the proxies to try come from
 * the address's proxy selector unless the address names its own proxy (ProxySelectorLambda).
 */
public final class ProxyRouteFinder {
    public final Address address;

    public ProxyRouteFinder(Address address) {
        this.address = address;
    }
}
