package unnamed;

/** Why a feed startup metrics session ended (StartupMetrics.finish). */
public enum MetricsEvent {
    /** The feed page was paused before the session ended. */
    PAUSED
}
