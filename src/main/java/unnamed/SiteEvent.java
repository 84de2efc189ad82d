package unnamed;

/** What happened to a suggested site, as reported in statistics. */
public enum SiteEvent {
    OPENED,
    REMOVED,
    DISMISSED,
    UPDATED,
    REPLACED
}
