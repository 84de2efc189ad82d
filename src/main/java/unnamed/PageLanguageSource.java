package unnamed;

/**
 * The language of the active tab's page as the translate controller reads it: pageLanguage is
 * null while unknown; onChange is told when it changes (the controller then refreshes its state).
 */
public final class PageLanguageSource {
    public final Runnable onChange;
    public String pageLanguage;

    public PageLanguageSource(Runnable onChange) {
        this.onChange = onChange;
    }
}
