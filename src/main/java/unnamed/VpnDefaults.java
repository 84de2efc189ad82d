package unnamed;

import java.util.Collections;
import java.util.Set;

/**
 * The VPN's built-in settings. No DNS servers are configured by default, so the tunnel uses the
 * ones the VPN server supplies.
 */
public final class VpnDefaults {
    public static final Set<String> dnsServers = Collections.emptySet();
}
