package unnamed;

/** What the user did in the main menu, as it is handled and reported. */
public enum MainMenuAction {
    AD_BLOCK_TOGGLE,
    BOOKMARKS,
    CLEAR_CACHE,
    CLEAR_DATA,
    DATA_SAVINGS,
    DATA_SAVINGS_TOGGLE,
    DNS,
    DOWNLOADS,
    FLOW,
    HISTORY,
    NIGHT_MODE_SETTINGS,
    NIGHT_MODE_TOGGLE,
    OPEN_DIALOG,
    OPEN_FEATURE,
    OPEN_PAGE,
    PRIVACY,
    READING_LIST,
    SHARE,
    SYNC,
    VPN,
    VPN_SETTINGS,
    VPN_TOGGLE,
    WALLET
}
