package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The known token scopes, each registered under its name when it is made.
 */
public final class TokenRegistry {
    public static final Map<String, TokenRegistry> byName = new HashMap<>();
    /** The scopes a token may carry that the app knows; the same map as byName. */
    public static final Map<String, TokenRegistry> KNOWN_SCOPES = byName;

    public final String name;

    public TokenRegistry(String name) {
        this.name = name;
        synchronized (byName) {
            byName.put(name, this);
        }
    }
}
