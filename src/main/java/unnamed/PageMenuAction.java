package unnamed;

/**
 * A page menu action, for the statistics.
 */
public enum PageMenuAction {
    DESKTOP_SITE,
    READER_MODE
}
