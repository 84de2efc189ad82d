package unnamed;

/** How browsing data is cleared: the time range, 2 being all time. */
public final class ClearOptions {
    public final int timeRange;

    public ClearOptions(int timeRange) {
        this.timeRange = timeRange;
    }
}
