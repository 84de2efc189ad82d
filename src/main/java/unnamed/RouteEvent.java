package unnamed;

/** What the main menu's promotion list did: refreshed, loaded, came out empty or with items. */
public enum RouteEvent {
    REFRESH,
    LOADED,
    EMPTY,
    NOT_EMPTY
}
