package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The process's usage metrics: counts of named samples. Nothing is recorded until the level is
 * raised above 0 (the main process does so when it attaches its context).
 */
public final class MetricsRecorder {
    public static final MetricsRecorder instance = new MetricsRecorder();

    private final Map<String, Integer> counts = new HashMap<>();
    private volatile int level;

    private MetricsRecorder() {
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }

    /** Counts one sample of the named metric, when recording is on. */
    public synchronized void record(String name) {
        if (level <= 0) {
            return;
        }
        Integer count = counts.get(name);
        counts.put(name, count == null ? 1 : count + 1);
    }

    public synchronized int getCount(String name) {
        Integer count = counts.get(name);
        return count == null ? 0 : count;
    }
}
