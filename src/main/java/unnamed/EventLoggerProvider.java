package unnamed;

import kotlinx.coroutines.CoroutineScope;

/**
 * The event logger a {@link BrowserComponent} logs through, with the scope its logging work runs
 * in.
 */
public final class EventLoggerProvider {
    public final CoroutineScope scope;
    public final EventLogger eventLogger;

    public EventLoggerProvider(CoroutineScope scope, EventLogger eventLogger) {
        this.scope = scope;
        this.eventLogger = eventLogger;
    }
}
