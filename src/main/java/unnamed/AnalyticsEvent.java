package unnamed;

/** A user action reported to analytics. */
public enum AnalyticsEvent {
    DELETE,
    HIDE,
    BADGES_LINK
}
