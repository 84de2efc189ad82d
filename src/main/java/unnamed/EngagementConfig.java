package unnamed;

/**
 * The thresholds that decide when a page counts as engaged; null thresholds leave the trackers'
 * defaults in place.
 */
public final class EngagementConfig {
    public static EngagementConfig instance;

    public volatile EngagementThresholds thresholds;
}
