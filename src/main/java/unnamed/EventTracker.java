package unnamed;

/** The ad manager's event tracker; the stand-in records nothing. */
public final class EventTracker {
}
