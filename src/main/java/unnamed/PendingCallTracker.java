package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The API calls of a connection whose tasks are still open, each with whether a listener was
 * registered for it. A call leaves the map when its task completes (TaskRemovalListener); the map
 * holds its keys weakly, so an abandoned source does not stay alive through it.
 */
public final class PendingCallTracker {
    public final Map<TaskCompletionSource<?>, Boolean> pendingCalls =
            Collections.synchronizedMap(new WeakHashMap<>());
}
