package unnamed;

/**
 * One event logged to the analytics SDK, by its name: the name is what the deprecated-event
 * settings (DeprecatedEvents) match on. (AppEvent is the app's own statistics report subject.)
 */
public final class AppEvent2 {
    public final String name;

    public AppEvent2(String name) {
        this.name = name;
    }
}
