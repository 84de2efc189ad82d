package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The social SDK's app-event logger of one application context: each logged event is queued with
 * its parameters until the events are flushed to the SDK's server (UsageStatisticsRunnable logs
 * "Subscribed" through it).
 */
public final class EventLoggerImpl {
    /** One queued app event: its name and parameters (null: none). */
    public static final class AppEvent {
        public final String name;
        public final Bundle parameters;

        public AppEvent(String name, Bundle parameters) {
            this.name = name;
            this.parameters = parameters;
        }
    }

    public final Context context;
    /** The events logged and not yet flushed, oldest first. */
    public final List<AppEvent> pendingEvents = new ArrayList<>();

    public EventLoggerImpl(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Queues the event with the given name and parameters. */
    public final synchronized void logEvent(Bundle parameters, String eventName) {
        pendingEvents.add(new AppEvent(eventName, parameters));
    }
}
