package unnamed;

/**
 * One page of a PageListSource, as the omnibox state holds it.
 */
public interface PageEntry {
}
