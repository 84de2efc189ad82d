package unnamed;

/** What an analytics event is about. */
public enum EventCategory {
    SHEET, AUDIO, VIDEO
}
