package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Records the app's histogram samples: the number of samples and their sum per histogram name,
 * kept for this run of the app.
 */
public final class Histograms {
    /** Per histogram: {count, sum}. */
    private static final Map<String, long[]> SAMPLES = new HashMap<>();

    private Histograms() {
    }

    private static synchronized void record(String name, long sample) {
        long[] entry = SAMPLES.get(name);
        if (entry == null) {
            entry = new long[2];
            SAMPLES.put(name, entry);
        }
        entry[0]++;
        entry[1] += sample;
    }

    public static void recordTime(long millis, String name) {
        record(name, millis);
    }

    public static void recordCount(int count, String name) {
        record(name, count);
    }

    public static void recordBoolean(String name, boolean value) {
        record(name, value ? 1 : 0);
    }
}
