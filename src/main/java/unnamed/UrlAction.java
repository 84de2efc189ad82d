package unnamed;

/** What a message template's action did with its URL: opened it in a tab, handed it to another app, or failed. */
public enum UrlAction {
    OPEN_IN_TAB,
    OPEN_EXTERNAL,
    ERROR
}
