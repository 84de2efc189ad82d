package unnamed;

/**
 * What a page says about itself for sharing: the tab's title and the page's description meta
 * (og:, then twitter:, then the plain description tag; possibly empty).
 */
public final class PageDescription {
    public final String title;
    public final String description;

    public PageDescription(String title, String description) {
        this.title = title;
        this.description = description;
    }
}
