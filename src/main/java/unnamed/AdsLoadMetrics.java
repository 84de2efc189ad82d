package unnamed;

/**
 * The timings of the current ads load (AdsManager2.ConfigStore.metrics): when it started, how long
 * its provider config took and whether that config came from the cache.
 */
public final class AdsLoadMetrics {
    /** One load's timings; a time of -1 is not recorded yet. */
    public static final class Entry {
        public long startTime;
        public long configLoadTime = -1L;
        public boolean configCached;
    }

    /** The load being measured; null when none is. */
    public Entry current;

    /** Hands on what was recorded; nothing reads the timings here, so this does nothing. */
    public final void flush() {
    }
}
