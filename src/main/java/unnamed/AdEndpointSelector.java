package unnamed;

import java.util.Collection;

/**
 * Picks the ads server the SDK talks to: an endpoint named by the loaded ads config is taken only
 * when its domain lies in these allowed domains (AddressListObserver's config listener).
 */
public final class AdEndpointSelector {
    public final Collection<String> allowedHosts;

    public AdEndpointSelector(Collection<String> allowedHosts) {
        this.allowedHosts = allowedHosts;
    }
}
