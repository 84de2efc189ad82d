package unnamed;

/** A navigation the browser didn't load itself, with the page it was made from. */
public final class NavigationReport {
    /** Null when the page's URL had no origin. */
    public final NavigationRecord record;
    public final PageInfo page;

    public NavigationReport(NavigationRecord record, PageInfo page) {
        this.record = record;
        this.page = page;
    }
}
