package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** The process's registry of cached feed values by key; the news back end clears it on reset. */
public final class CacheRegistry {
    public static final CacheRegistry instance = new CacheRegistry();

    public final Map<String, Object> entries = java.util.Collections.synchronizedMap(new LinkedHashMap<>());

    private CacheRegistry() {
    }
}
