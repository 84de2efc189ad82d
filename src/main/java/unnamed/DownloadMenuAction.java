package unnamed;

/** What was picked in a download's menu, as its statistics event names it. */
public enum DownloadMenuAction {
    OPEN,
    OPEN_WITH,
    COPY_LINK,
    SHARE,
    REMOVE,
    DELETE,
    PLAY_NEXT,
    ADD_TO_QUEUE
}
