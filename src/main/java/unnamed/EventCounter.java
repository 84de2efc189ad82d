package unnamed;

import android.util.LongSparseArray;

import java.util.List;

/**
 * Counts the usage-history events of a time window: a subclass reads the events with their
 * records (keyed by event id) and returns what it counted.
 */
public abstract class EventCounter {
    public final TimeRange window;
    public final long timeMillis;

    public EventCounter(TimeRange window, long timeMillis) {
        this.window = window;
        this.timeMillis = timeMillis;
    }

    /** What the subclass counted over the events and their records, at timeMillis. */
    public abstract Object countMatches(List list, LongSparseArray array, long timeMillis);

    /** An event counts only when it is there and has the time it happened. */
    public static boolean isRelevant(HistoryEvent event) {
        return event != null && event.timeMillis > 0;
    }
}
