package unnamed;

/**
 * What the browser activity hands out as its feed pages provider (PagesProviderImpl): the page
 * sources of the news feed's page strip. Callers reach the sources through the implementation.
 */
public interface PagesProvider {
}
