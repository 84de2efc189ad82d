package unnamed;

/** The state of app event checks: none pending. */
public final class EventChecks {
    public static final int NONE = 0;
}
