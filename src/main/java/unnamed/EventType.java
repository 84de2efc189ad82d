package unnamed;

/** What happened in a reported app event. */
public enum EventType {
    RESUMED
}
