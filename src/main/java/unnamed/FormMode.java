package unnamed;

/** What the browser opens on start, as the start-up report names it. */
public enum FormMode {
    START_PAGE,
    LAST_SESSION,
    NEW_TAB
}
