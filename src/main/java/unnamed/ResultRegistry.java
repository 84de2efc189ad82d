package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The animation loads in flight, by cache key. A load's listener (ResultCallback) removes its key
 * once the load has a result.
 */
public final class ResultRegistry {
    public static final Map<String, Object> pendingTasks = new HashMap<>();

    private ResultRegistry() {
    }
}
