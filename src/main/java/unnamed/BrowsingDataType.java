package unnamed;

/** The kinds of browsing data that clearing can remove. */
public enum BrowsingDataType {
    HISTORY, CACHE, COOKIES, PASSWORDS, FORM_DATA, SITE_SETTINGS, DOWNLOADS, TABS, SAVED_PAGES, BOOKMARKS,
    NEWS_DATA, SPEED_DIALS, SEARCH_HISTORY
}
