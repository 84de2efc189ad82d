package unnamed;

/**
 * The tracker blocking row of the privacy settings: how many trackers were blocked, the row's
 * text (a string resource), whether blocking is on and whether the count is shown.
 */
public final class TrackerBlockingState {
    public final int blockedCount;
    public final int textRes;
    public final boolean enabled;
    public final boolean showCount;

    public TrackerBlockingState(int blockedCount, int textRes, boolean enabled, boolean showCount) {
        this.blockedCount = blockedCount;
        this.textRes = textRes;
        this.enabled = enabled;
        this.showCount = showCount;
    }
}
