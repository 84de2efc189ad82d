package unnamed;

/**
 * Factory for {@link AdSessionFactory} instances.
 */
public interface AdPresenterFactory {
    /**
     * Creates the {@link AdSessionFactory} for the given context.
     */
    AdSessionFactory create(AdContext ctx);
}
