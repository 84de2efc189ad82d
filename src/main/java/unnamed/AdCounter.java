package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Counts the ads seen by key (AdCounterIncrement): counts, the time each key was first seen, the
 * time the current count started (firstSeen), and the measurement that logs an overflow.
 */
public final class AdCounter {
    public final Object measurement;
    public final CountMap counts = new CountMap();
    public final Map<String, Long> timestamps = new HashMap<>();
    public long firstSeen;

    public AdCounter(Object measurement) {
        this.measurement = measurement;
    }

    /** Drops stale keys before a count. */
    public void expire() {
    }
}
