package unnamed;

/**
 * The ads' tracking params that follow the news feed (AdsNewsParamsTracker): the feed's label and
 * the current news label's name and value. Changes take effect on commit(), which keeps a copy as
 * the committed params.
 */
public final class TrackingParams {
    public String feedLabel;
    public String labelName;
    public String labelValue;
    /** The params as last committed; null until the first commit. */
    public TrackingParams committed;

    public void commit() {
        TrackingParams copy = new TrackingParams();
        copy.feedLabel = feedLabel;
        copy.labelName = labelName;
        copy.labelValue = labelValue;
        committed = copy;
    }
}
