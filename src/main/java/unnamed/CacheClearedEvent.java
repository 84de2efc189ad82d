package unnamed;

/** Posted on the event bus once the news cache has been cleared for a new user. */
public final class CacheClearedEvent {
}
