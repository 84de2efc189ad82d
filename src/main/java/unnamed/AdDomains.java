package unnamed;

import java.util.Collections;
import java.util.List;

/** The domains the ad measurement script is allowed on (MiscCallbacks reads them with its config). */
public final class AdDomains {
    private AdDomains() {
    }

    /** None are configured. */
    public static final List<String> domains = Collections.emptyList();
}
