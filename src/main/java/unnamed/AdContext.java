package unnamed;

/**
 * What an {@link AdPresenterFactory} is given to make its {@link AdSessionFactory}. Its callers read
 * nothing from it.
 */
public final class AdContext {
}
