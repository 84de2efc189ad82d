package unnamed;

import java.util.Collection;
import java.util.Locale;

/** Matches host names against a list of domains. */
public final class HostMatcher {
    private HostMatcher() {
    }

    /**
     * Whether any of the hosts is one of the domains or lies under one of them: "ads.example.com"
     * is in "example.com", "badexample.com" is not. Case is ignored.
     */
    public static boolean isHostInDomains(Collection<String> domains, Collection<String> hosts) {
        for (String host : hosts) {
            String h = host.toLowerCase(Locale.US);
            for (String domain : domains) {
                String d = domain.toLowerCase(Locale.US);
                if (h.equals(d) || h.endsWith("." + d)) {
                    return true;
                }
            }
        }
        return false;
    }
}
