package unnamed;

/**
 * The content carousel's timing config: how often it polls for new content and how long fetched
 * content stays valid, both as durations (Durations).
 */
public final class CarouselConfig {
    public final long pollInterval;
    public final long validity;

    public CarouselConfig(long pollInterval, long validity) {
        this.pollInterval = pollInterval;
        this.validity = validity;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CarouselConfig)) {
            return false;
        }
        CarouselConfig config = (CarouselConfig) other;
        return pollInterval == config.pollInterval && validity == config.validity;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(pollInterval) * 31 + Long.hashCode(validity);
    }
}
