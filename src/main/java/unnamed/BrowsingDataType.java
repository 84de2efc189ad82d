package unnamed;

/** The kinds of browsing data that clearing can remove. */
public enum BrowsingDataType {
    HISTORY, CACHE, COOKIES, PASSWORDS, FORM_DATA, SITE_SETTINGS, DOWNLOADS, TABS
}
