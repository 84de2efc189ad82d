package unnamed;

/**
 * What the browser activity hands out as its feed pages provider (PagesProviderImpl): the page
 * sources of the news feed's page strip.
 */
public interface PagesProvider {
    PageSource getGatedSource();

    PageSource getStaticSource();

    void syncSelection(java.util.ArrayList activeItems, java.util.ArrayList selectedItems);
}
