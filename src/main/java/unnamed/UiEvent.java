package unnamed;

/** A use of a screen or sheet the browser reports (the default browser settings opened, the cookie blocker sheet cancelled). */
public enum UiEvent {
    DEFAULT_BROWSER_SETTINGS,
    COOKIE_BLOCKER_SHEET_CANCELLED
}
