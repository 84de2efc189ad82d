package unnamed;

/** What the session tracker is told happened in the startup session (AdsEventLogger: the first ad shown). */
public enum SessionEvent {
    /** The first ad of the session was shown. */
    AD_SHOWN
}
