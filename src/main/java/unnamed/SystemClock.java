package unnamed;

import com.opera.android._ads.FrequencyCache;

/**
 * The clock FrequencyCache keeps; the cache reads the time itself from System.currentTimeMillis
 * and only checks that a clock is set. kind is the app's clock number (9 for the ads cache).
 */
public final class SystemClock implements FrequencyCache.ShowClock {
    public final int kind;

    public SystemClock(int kind) {
        this.kind = kind;
    }
}
