package unnamed;

/**
 * A {@link BookmarkItem} that has a URL.
 */
public interface UrlProvider2 extends BookmarkItem {

    /**
     * Return the URL that this item represents.
     */
    AdLoadListener2 getUrl();
}
