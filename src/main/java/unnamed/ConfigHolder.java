package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The news backend's prefetch settings, handed to its Prefetcher when the backend is built; the
 * tag language's getValue (GetValueFunction) reads its values by group and key.
 */
public final class ConfigHolder {
    /** Configuration values by group: each group maps its keys to string values (getValue reads them). */
    public final Map<String, Map<String, String>> values = new HashMap<>();
}
