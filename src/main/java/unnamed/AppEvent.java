package unnamed;

/** A statistics report the app sends, by its subject id (carried in the delayed sync intent). */
public enum AppEvent {
    ANALYTICS(0),
    REQUESTS(1),
    BEHAVIOR(2);

    public final int subject;

    AppEvent(int subject) {
        this.subject = subject;
    }

    /** The report with the subject id, or null. */
    public static AppEvent fromId(int subject) {
        for (AppEvent event : values()) {
            if (event.subject == subject) {
                return event;
            }
        }
        return null;
    }
}
