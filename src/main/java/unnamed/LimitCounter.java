package unnamed;

import com.opera.android._ads.FrequencyLimiter;

/**
 * The ad frequency limiter's clock (AdsFacade hands it to ShowGate as kind 10): the wall clock in milliseconds.
 */
public final class LimitCounter implements FrequencyLimiter.TimeSource {
    public final int kind;

    public LimitCounter(int kind) {
        this.kind = kind;
    }

    @Override
    public final long now() {
        return System.currentTimeMillis();
    }
}
