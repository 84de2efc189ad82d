package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Static logging entry points serialized on the class lock. Failures are recorded through
 * CrashGuard and never thrown to callers.
 */
public final class EventLogger {

    public static final int NONE;

    /** The social SDK's app-event logger behind this logger (null for the measurement logger). */
    public final EventLoggerImpl impl;

    public EventLogger() {
        this.impl = null;
    }

    /** A logger of the social SDK's app events for the given context. */
    public EventLogger(android.content.Context context) {
        this.impl = new EventLoggerImpl(context);
    }

    public static final synchronized void logEvent(EventKey eventkey, EventValue eventvalue) {
        // Does nothing once CrashGuard has disabled this class.
        if(CrashGuard.isDisabled(EventLogger.class))
            return;

        try
        {
            int state = EventChecks.NONE;
            EventBatch eventbatch = EventBatchFactory.create();
            // Each call submits a one-event batch immediately.
            eventbatch.add(eventkey, eventvalue.getValue());
            EventBatchFactory.submit(eventbatch);
            return;
        }
        catch(Throwable throwable)
        {
            CrashGuard.recordError(EventLogger.class, throwable);
            return;
        }
    }

    public static final synchronized void logEvents(HashMap<EventKey, EventValue> events) {
        if(CrashGuard.isDisabled(EventLogger.class))
            return;

        try
        {
            int state = EventChecks.NONE;
            EventBatch eventbatch = EventBatchFactory.create();
            Set keys;
            synchronized(events)
            {
                // The keys are copied while the map is locked; each value lookup also locks the map.
                keys = new HashSet<EventKey>(events.keySet());
            }
            for(EventKey eventkey : (Set<EventKey>) keys){
                EventValue eventvalue;
                synchronized(events)
                {
                    eventvalue = events.get(eventkey);
                }
                // A key mapped to null aborts the whole batch. The error is recorded and nothing
                // is submitted.
                if(eventvalue == null)
                    throw new IllegalStateException("Required value was null.".toString());

                eventbatch.add(eventkey, eventvalue.getValue());
            }
            EventBatchFactory.submit(eventbatch);
            return;
        }
        catch(Throwable throwable)
        {
            CrashGuard.recordError(EventLogger.class, throwable);
            return;
        }
    }

    /** Logs a measurement event of the origin (e.g. "auto") with its parameters; the events have no sink here. */
    public final void logEvent(String origin, String name, android.os.Bundle params) {
    }

    static
    {
        NONE = 0;
        new EventLogger();
    }

}
