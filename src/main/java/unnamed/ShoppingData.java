package unnamed;

/**
 * The shopping offers the app shows, as one value of its live data (ResultRouter kind 18 posts
 * it); no reader takes anything out of it yet.
 */
public final class ShoppingData {
}
