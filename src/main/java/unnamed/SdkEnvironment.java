package unnamed;

import java.util.IdentityHashMap;
import java.util.Map;

/** The ad SDK's servers and which of them may not be fetched from. */
public final class SdkEnvironment {
    /**
     * Servers whose config fetch is turned off (true) or on (false), keyed by identity; a server
     * missing from the map counts as enabled.
     */
    public static final Map<Server, Boolean> FETCH_DISABLED = new IdentityHashMap<>();

    private SdkEnvironment() {
    }

    /** One server the SDK talks to, by its base URL. */
    public static final class Server {
        public final String baseUrl;

        public Server(String baseUrl) {
            this.baseUrl = baseUrl;
        }
    }
}
