package unnamed;

import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Decides how the purchases made in the app are looked up for logging, and files what a lookup
 * found: the purchase history is read at most once a day (current purchases otherwise), and the
 * purchases found are put in the billing wrapper's cache.
 */
public final class PurchaseUtils {
    public static final PurchaseUtils INSTANCE = new PurchaseUtils();

    /** How long after a history lookup the next one waits. */
    public static final long HISTORY_INTERVAL_MILLIS = TimeUnit.DAYS.toMillis(1);

    /** When the history was last looked up (0: not yet in this process). */
    private static long lastHistoryQueryMillis;

    private PurchaseUtils() {
    }

    /**
     * Whether the purchase history should be looked up now: true when it was not in the last day,
     * and the lookup time is then recorded.
     */
    public static synchronized boolean isEnabled() {
        long now = System.currentTimeMillis();
        if (lastHistoryQueryMillis != 0 && now - lastHistoryQueryMillis < HISTORY_INTERVAL_MILLIS) {
            return false;
        }
        lastHistoryQueryMillis = now;
        return true;
    }

    /** Puts the entries found by a lookup into the cache (none when there is no cache). */
    public static <K, V> void copyCache(Map<K, V> pending, Map<K, V> cache) {
        if (cache == null) {
            return;
        }
        cache.putAll(pending);
    }
}
