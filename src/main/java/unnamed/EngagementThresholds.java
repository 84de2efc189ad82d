package unnamed;

/** Least load time (seconds) and time in the viewport that make a page view engaged; null for none. */
public final class EngagementThresholds {
    public final Integer minLoadSeconds;
    public final Integer minTimeInViewport;

    public EngagementThresholds(Integer minLoadSeconds, Integer minTimeInViewport) {
        this.minLoadSeconds = minLoadSeconds;
        this.minTimeInViewport = minTimeInViewport;
    }
}
