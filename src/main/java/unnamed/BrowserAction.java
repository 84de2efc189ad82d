package unnamed;

/** The page menu's actions, as the analytics report them. */
public enum BrowserAction {
    RELOAD, TRANSLATE, FIND, SHARE, SPEED_DIAL, BOOKMARK, READING_LIST, HOME_SCREEN, FULLSCREEN,
    COOKIE_REPORT, SAVE_PDF, PRINT, FLOW, SNAPSHOT, WEB3, OPEN_IN_APP
}
