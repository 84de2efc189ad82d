package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * The app-wide coroutine scope (on the main thread; one failed job leaves the others running)
 * and the dispatchers work is sent to.
 */
public final class Dependencies {
    private static CoroutineScope scope;
    private static DispatcherHolder dispatchers;

    private Dependencies() {
    }

    public static synchronized CoroutineScope getScope() {
        if (scope == null) {
            scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));
        }
        return scope;
    }

    public static synchronized DispatcherHolder getDispatchers() {
        if (dispatchers == null) {
            dispatchers = new DispatcherHolder();
        }
        return dispatchers;
    }
}
