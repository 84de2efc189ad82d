package unnamed;

/**
 * The language of the active tab's page as the translate controller reads it: pageLanguage is
 * null while unknown; onChange is told when it changes (the controller then refreshes its state).
 */
public final class PageLanguageSource {
    public final Runnable onChange;
    public String pageLanguage;
    /** The URL of the page the language belongs to. */
    public String url;

    public PageLanguageSource(Runnable onChange) {
        this.onChange = onChange;
    }

    /** The active tab's page is now at url. */
    public void setUrl(String url) {
        this.url = url;
    }
}
